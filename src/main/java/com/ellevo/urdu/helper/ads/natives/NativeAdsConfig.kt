/*
 * Loads native ads into a FrameLayout and renders them there. checkNativeAd either starts an ad
 * request or clears and hides the container. When it starts a request, it hands this instance, the
 * container and a fresh binding to the loaded and error listeners. checkForLateAd polls
 * nativeAdsList and shows the entry at currentCounter. The companion methods fill the layout and
 * set the container's bottom margin.
 */
package com.ellevo.urdu.helper.ads.natives

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.ellevo.urdu.App
import app.binding.NativeAdLayoutBinding
import nativeads.NativeAdErrorListener
import nativeads.NativeAdLoadedListener

class NativeAdsConfig(context: Context) {
    @JvmField val context: Context
    /**
     * Read by checkForLateAd; nothing in this class adds to it.
     */
    val nativeAdsList = ArrayList<NativeAd>()
    /**
     * Index of the next ad to show: -1 blocks checkForLateAd from showing anything, and each ad it
     * shows advances the index by one.
     */
    var currentCounter = 0
    fun checkNativeAd(
        adUnitId: String,
        showNativeAd: Boolean,
        adContainer: FrameLayout,
    ) {
        // A new binding is made on every call, and it goes unused when showNativeAd is false.
        @SuppressLint("InflateParams") val binding = NativeAdLayoutBinding.inflate(
            LayoutInflater.from(context)
        )
        if (showNativeAd) {
            val adLoader =
                AdLoader.Builder(context, adUnitId).forNativeAd(NativeAdLoadedListener(this, adContainer, binding, false)).withAdListener(NativeAdErrorListener(this, adContainer)).build()
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            Log.d("TAG_ADS", "Unknown Class: checkNativeAd: else: called")
            // Any earlier ad is removed before the container collapses, so the container takes no
            // space.
            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
        }
    }

    fun checkForLateAd(adContainer: FrameLayout, binding: NativeAdLayoutBinding, compact: Boolean) {
        // Retry every 500 ms until at least one ad has been loaded
        Handler(Looper.getMainLooper()).postDelayed({
            if (nativeAdsList.isNotEmpty()) {
                // A non-empty list with the counter at -1 or past the end stops polling without
                // showing anything; for example, size 2 with counter 2 shows nothing.
                if (currentCounter != -1 && currentCounter < nativeAdsList.size) {
                    populateLayout(
                        adContainer, binding, nativeAdsList[currentCounter]
                    )
                    setAdMargins(adContainer, compact)
                    currentCounter++
                }
            } else {
                // Only an empty list reschedules the check, so polling never ends while no ad has
                // arrived.
                checkForLateAd(adContainer, binding, compact)
            }
        }, 500)
    }

    companion object {
        fun populateLayout(
            adContainer: FrameLayout,
            binding: NativeAdLayoutBinding,
            nativeAd: NativeAd,
        ) {
            Log.d("Magic", "populateLayout: $nativeAd")

            binding.adView.mediaView = binding.mediaView
            binding.adView.headlineView = binding.titleView
            binding.adView.bodyView = binding.bodyView
            binding.adView.iconView = binding.iconView
            binding.adView.advertiserView = binding.adLabel
            binding.adView.callToActionView = binding.actionButton

            // The asset views are assigned first, so they are in place when the ad is attached.
            binding.adView.setNativeAd(nativeAd)

            binding.titleView!!.text = nativeAd.headline
            binding.bodyView!!.text = nativeAd.body

            // A missing icon or call to action hides its view instead of leaving it blank.
            if (nativeAd.icon != null) {
                binding.iconView!!.setImageDrawable(nativeAd.icon!!.drawable)
            } else {
                binding.iconView!!.visibility = View.GONE
            }

            if (nativeAd.callToAction != null) {
                binding.actionButton!!.text = nativeAd.callToAction
            } else {
                binding.actionButton!!.visibility = View.GONE
            }
            adContainer.visibility = View.VISIBLE
            // Clearing first leaves this ad view as the container's only child.
            adContainer.removeAllViews()
            adContainer.addView(binding.adView)
        }

        fun setAdMargins(adContainer: FrameLayout, compact: Boolean) {
            val marginInDp = if (compact) 1f else 12f // Default is 12dp
            // Converts dp to pixels using the display density; for example, 12dp at density 2.0
            // gives 24px, and toInt drops any fraction.
            val marginInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginInDp,
                App.appContext.resources.displayMetrics
            ).toInt()
            // The cast requires the container's layout params to be MarginLayoutParams; only the
            // bottom margin is set, and the other three become zero.
            val layoutParams = adContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, marginInPx)
            // Reassigning the params makes the container apply the new margin.
            adContainer.layoutParams = layoutParams
        }
    }

    init {
        this.context = context
    }
}

// The application context under the name read here.
private val App.Companion.appContext get() = App.getAppContext()
