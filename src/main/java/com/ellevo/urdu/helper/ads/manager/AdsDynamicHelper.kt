/*
 * Decides from a cached settings JSON whether the dynamic-section ad is switched on, and renders a
 * Facebook Audience Network native ad into a host frame. Callers set nativeAd and container. The
 * listener, once passed to a load, fills a template on success and clears and hides the frame on
 * error. The settings string is read and parsed lazily, at most once per instance.
 */
package com.ellevo.urdu.helper.ads.manager

import ads.BannerAdHolder
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.FacebookNativeTemplateBinding
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.ellevo.urdu.helper.ads.natives.NativeAdsConfig
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON

class AdsDynamicHelper(
    val context: Context,
    adType: AdType
) {

    private val diComponent: DIComponent by lazy { DIComponent() }
    val bannerAds: BannerAdHolder by lazy { BannerAdHolder(context) }
    val nativeAdsConfig: NativeAdsConfig by lazy { NativeAdsConfig(context) }
    var nativeAd: NativeAd? = null
    var container: FrameLayout? = null
    /**
     * Read once from the data store on first access. A null or empty value means no settings are
     * available, and the check below treats that as ads off.
     */
    val settingJSONCache: String? by lazy { diComponent.dataStore.getSettingJsonCache() }
    /**
     * Parsed on first use. It is only reached after the cache was found non-null and non-empty,
     * since the !! would throw on a null cache.
     */
    val settingJSON: SettingJSON by lazy {
        diComponent.jsonMapper.toSettingJSON(settingJSONCache!!)
    }


    /**
     * True only for AdType.dynamic_section when both the dynamic switch and the master switch are on. A
     * null or empty cache, or any other type, gives false.
     */
    fun shouldShowAd(adType: AdType): Boolean {
        // The whole decision runs inside let, so a null cache skips to the final false without
        // touching settingJSON.
        settingJSONCache?.let {
            //Return if data is not available
            if (it.isEmpty()) return false

            when (adType) {
                AdType.dynamic_section -> {
                    Log.d(
                        "TAG_ADS",
                        "showAd:a ${
                            settingJSON.app_settings!!.ad_settings!!.dynamic_ads_switch_on
                        }"
                    )
                    Log.d(
                        "TAG_ADS",
                        "showAd:b ${
                            settingJSON.app_settings!!.ad_settings!!.ads_master_switch_on
                        }"
                    )

                    // Both flags must hold: with the dynamic switch on and the master switch off,
                    // the result is false.
                    return settingJSON.app_settings!!.ad_settings!!.dynamic_ads_switch_on
                            &&
                            settingJSON.app_settings!!.ad_settings!!.ads_master_switch_on
                }
                else -> return false
            }
        }

        return false
    }

    /**
     * Nothing here starts a load; this object has to be handed to the native ad's load call.
     */
    val nativeAdListener: NativeAdListener = object : NativeAdListener {
        override fun onMediaDownloaded(ad: Ad) {
        }

        override fun onAdLoaded(ad: Ad) {
            context.run {
                Log.i("TAG_ADS", "onAdLoaded: called")

                // Renders the stored nativeAd field, not the ad passed to this callback, and does
                // nothing when that field was never set.
                val currentNativeAd = nativeAd ?: return
                val inflater = LayoutInflater.from(context)
                val adView = NativeAdLayout(context)
                val binding = FacebookNativeTemplateBinding.inflate(inflater)

                // The frame is cleared before the new template goes in, so a repeated load
                // replaces the old ad instead of stacking a second one.
                container?.visibility = View.VISIBLE
                container?.removeAllViews()
                container?.addView(binding.root)


                // The options view is tied to a fresh NativeAdLayout that is never added to the
                // hierarchy; the options view itself goes into the template's own slot at index 0.
                val adChoicesView = AdOptionsView(context, currentNativeAd, adView)
                binding.adChoicesContainer.removeAllViews()
                binding.adChoicesContainer.addView(adChoicesView, 0)

                // Setting the Text.
                binding.adTitle.text = currentNativeAd.advertiserName
                binding.adBody.text = currentNativeAd.adBodyText
                binding.adSocialContext.text = currentNativeAd.adSocialContext
                binding.adSponsoredLabel.text = currentNativeAd.sponsoredTranslation

                // You can toggle the visibility or cusomize its appearance
                binding.adCallToAction.visibility =
                    if (currentNativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE

                // INVISIBLE above keeps the button's space, so the layout does not shift when an
                // ad has no call to action.
                binding.adCallToAction.text = currentNativeAd.adCallToAction

                // Only the title and the button take clicks; the media and icon views are handed
                // to the SDK separately below.
                val clickableViews: MutableList<View> = ArrayList()
                clickableViews.add(binding.adTitle)
                clickableViews.add(binding.adCallToAction)

                currentNativeAd.registerViewForInteraction(
                    binding.root,
                    binding.adMedia,
                    binding.adIcon,
                    clickableViews
                )

            }
        }

        override fun onAdClicked(ad: Ad) {
        }

        override fun onLoggingImpression(ad: Ad) {
        }

        // GONE, unlike INVISIBLE, makes the failed frame take no space.
        override fun onError(ad: Ad?, adError: AdError?) {
            Log.i("TAG_ADS", "onError: ${adError?.errorMessage}")
            container?.removeAllViews()
            container?.visibility = View.GONE
        }
    }

    /**
     * Triggers the lazy cache read at construction, and the parse too when adType is
     * dynamic_section and the cache is non-empty.
     */
    init {
        shouldShowAd(adType = adType)
    }
}
