package ads

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ellevo.urdu.App
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Loads a banner ad (`AdView`) into a container and shows it, with
 * padding, once it has loaded.
 */
class BannerAdHolder(val context: Context) {

    var adView: AdView? = null
    var container: FrameLayout? = null
    var loading: Boolean = false
    var compact: Boolean = true

    /**
     * Starts loading a banner unless a load is already in progress.
     *
     * @param adUnitId    ad unit id for the new banner.
     * @param hasInternet when false no request is made and the
     *                    container's views are removed.
     * @param container   the `FrameLayout` the banner is shown in once loaded.
     * @param compact     `true` pads the loaded banner 25dp top / 30dp
     *                    bottom; `false` pads it 15dp top and bottom.
     */
    fun loadBanner(adUnitId: String, hasInternet: Boolean, container: FrameLayout, compact: Boolean) {
        // Container and compact mode are stored before the in-progress check, so a call made while
        // a load is pending changes where that pending banner is shown and how it is padded.
        this.container = container
        this.compact = compact
        if (loading) return

        // Without internet the loading flag stays false, so a later call can still start a
        // request.
        if (!hasInternet) {
            Log.d("TAG_ADS", "Unknown Class: checkAndLoadBanner: BannerAd Failed: Resistance occurs")
            container.removeAllViews()
            return
        }

        Log.d("TAG_ADS", "Unknown Class: checkAndLoadBanner: BannerAd Loading: Called")
        // Set before the request; only the load-failed and loaded callbacks clear it, so further
        // calls are ignored until one of them runs.
        loading = true

        val adRequest = AdRequest.Builder().build()
        val newAdView = AdView(context)
        newAdView.setAdUnitId(adUnitId)
        newAdView.setAdSize(AdSize.BANNER)
        newAdView.setAdListener(bannerAdListener)
        newAdView.loadAd(adRequest)
        adView = newAdView
    }

    /**
     * Shared by every banner this holder creates; callbacks read the current container and compact
     * fields, not the values from the call that started the load.
     */
    val bannerAdListener = object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d("TAG_ADS", "Unknown Class: bannerAdListener: onAdFailedToLoad: Called")
            // On failure the container is emptied and hidden, and the flag is cleared so the next
            // call can retry.
            container?.removeAllViews()
            container?.visibility = View.GONE
            loading = false
        }

        override fun onAdLoaded() {
            Log.d("TAG_ADS", "Unknown Class: bannerAdListener: onAdLoaded: Called")
            // Clears earlier content so the container holds only this banner.
            container?.removeAllViews()
            // Add the loaded ad to the most recently passed container.
            container?.addView(adView)
            container?.visibility = View.VISIBLE
            loading = false

            // Dp values are converted to pixels for the current density, e.g. 25dp at density 2.0
            // gives 50px; toInt drops any fraction.
            if (compact){
                container?.setPadding(0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25f,
                    App.getAppContext().resources.displayMetrics
                ).toInt(), 0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    App.getAppContext().resources.displayMetrics
                ).toInt())
            }else{
                container?.setPadding(0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    App.getAppContext().resources.displayMetrics
                ).toInt(), 0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    App.getAppContext().resources.displayMetrics
                ).toInt())
            }
            container?.let {
                // A list row and a detail page's container both have margin params; zero them.
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                // Reassigning the params applies the zeroed margins.
                it.layoutParams = params
            }

        }

        // These callbacks only log.
        override fun onAdClicked() { Log.d("TAG_ADS", "Unknown Class: bannerAdListener: onAdClicked: Called") }
        override fun onAdClosed() { Log.d("TAG_ADS", "Unknown Class: bannerAdListener: onAdClosed: Called") }
        override fun onAdOpened() { Log.d("TAG_ADS", "Unknown Class: bannerAdListener: onAdOpened: Called") }
        override fun onAdImpression() { Log.d("TAG_ADS", "Unknown Class: bannerAdListener: onAdImpression: Called") }
    }
}
