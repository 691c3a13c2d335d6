/*
 * Fills an ad slot on a post detail screen with one of three kinds of ad, chosen by the stored
 * settings. loadAd remembers the container and gives up when offline or when the master switch or
 * the switch for the given AdType is off. Otherwise it requests a NativeAd whose adListener
 * renders it into the container, or hands the container to NativeAdsConfig or to BannerAdHolder.
 * Those two helpers are built lazily, so only the branch actually taken creates one.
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
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.natives.NativeAdsConfig
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON

class AdsDetailHelper(private val context: Context) {

    private val diComponent: DIComponent by lazy {
        DIComponent()
    }

    private val bannerAdConfig: BannerAdHolder by lazy {
        BannerAdHolder(context)
    }

    private val nativeAdsConfig: NativeAdsConfig by lazy {
        NativeAdsConfig(context)
    }

    private val settingJsonCache: String? by lazy {
        diComponent.dataStore.settingJson
    }

    /**
     * Parsed once on first use, and every access sits inside a branch where settingJsonCache is
     * already known to be non-empty.
     */
    private val settingJson: SettingJSON by lazy {
        diComponent.jsonMapper.fromJSON(settingJsonCache!!)
    }

    private var nativeAd: NativeAd? = null

    /**
     * Set at the start of each loadAd call, before any check, so the listener draws into the
     * container from the latest call.
     */
    private var adContainer: FrameLayout? = null

    /**
     * Only the success callback does work; errors are just logged and leave the container as it
     * was.
     */
    private val adListener: NativeAdListener = object : NativeAdListener {

        override fun onError(ad: Ad, adError: AdError?) {
            Log.i("TAG_ADS", "onError: " + adError?.errorMessage)
        }

        override fun onAdLoaded(ad: Ad) {
            Log.i("TAG_ADS", "onAdLoaded: called")
            if (nativeAd == null) {
                return
            }
            // The ad that loaded, which a later request may have replaced in the field.
            val nativeAd = ad as NativeAd

            val inflater = LayoutInflater.from(context)
            // Serves only as the layout argument that AdOptionsView takes.
            val adView = NativeAdLayout(context)

            // A fresh template is inflated for every loaded ad, and the container is shown and
            // emptied before the template is added, so only the newest ad remains in it.
            val binding = FacebookNativeTemplateBinding.inflate(inflater)
            adContainer?.visibility = View.VISIBLE
            adContainer?.removeAllViews()

            adContainer?.addView(binding.rootLayout)

            val optionsView = AdOptionsView(context, nativeAd, adView)
            binding.adChoicesContainer.removeAllViews()
            binding.adChoicesContainer.addView(optionsView, 0)

            val nativeAdTitle = nativeAd?.advertiserName
            binding.adTitle.text = nativeAdTitle
            binding.adBody.text = nativeAd?.adBodyText
            binding.adSocialContext.text = nativeAd?.adSocialContext
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            binding.adCallToAction.visibility = if (nativeAd?.hasCallToAction() == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.adCallToAction.text = nativeAd?.adCallToAction
            binding.adSponsoredLabel.text = nativeAd?.sponsoredTranslation

            // Only the title and the call-to-action button are registered as clickable; the media
            // and icon views are passed to the registration separately.
            val clickableViews = mutableListOf<View>()
            clickableViews.add(binding.adTitle)
            clickableViews.add(binding.adCallToAction)
            nativeAd?.registerViewForInteraction(
                binding.rootLayout,
                binding.adMedia,
                binding.adIcon,
                clickableViews
            )


        }

        override fun onLoggingImpression(ad: Ad) {

        }

        override fun onMediaDownloaded(ad: Ad) {

        }

        override fun onAdClicked(ad: Ad) {

        }

    }

    fun loadAd(
        adType: AdType,
        container: FrameLayout
    ) {
        adContainer = container
        // Offline requests stop here, after the container has already been stored.
        if (!diComponent.contextManager.isConnected()) {
            Log.i("TAG_ADS", "$adType -> loadAd: No Internet Connection")
            return
        }

        var isAdOn = settingJsonCache?.let { jsonString ->
            if (jsonString.isEmpty()) {
                false
            } else {
                // Types other than the two detail pages always count as off. So the later
                // branches, which pick yt ids for anything that is not wp_detail_page, only ever
                // reach those ids with yt_detail_page.
                when (adType) {
                    AdType.wp_detail_page -> {
                        (settingJson.app_settings.ad_settings.wp_post_ads_switch_on
                                && settingJson.app_settings.ad_settings.ads_master_switch_on)
                    }

                    AdType.yt_detail_page -> {
                        (settingJson.app_settings.ad_settings.yt_post_ads_switch_on
                                && settingJson.app_settings.ad_settings.ads_master_switch_on)
                    }

                    else -> false
                }
            }
        } ?: false

        if (!isAdOn) {
            Log.i("TAG_ADS", "$adType -> loadAd: Add off")
            return
        }

        Log.i("TAG_ADS", "$adType -> loadAd: loading")

        settingJsonCache?.let {


            // Precedence is post_fan_over_admob first, then post_native_over_banner, else a
            // banner. Example: with both flags true a NativeAd is requested and NativeAdsConfig is
            // never touched.
            if (settingJson.app_settings.ad_settings.post_fan_over_admob) {
                val adId = if (adType == AdType.wp_detail_page) {
                    context.resources.getString(R.string.wp_post_detail_native_fan)
                } else {
                    context.resources.getString(R.string.yt_post_detail_native_fan)
                }

                nativeAd = NativeAd(context, adId)
                nativeAd?.loadAd(
                    nativeAd?.buildLoadAdConfig()?.withAdListener(adListener)?.build()
                )
            } else if (settingJson.app_settings.ad_settings.post_native_over_banner) {
                val adId = if (adType == AdType.wp_detail_page) {
                    context.resources.getString(R.string.wp_post_detail_native_admob)
                } else {
                    context.resources.getString(R.string.yt_post_detail_native_admob)
                }
                // Connectivity is checked again here and passed on, rather than reusing the result
                // from the start of loadAd.
                nativeAdsConfig.checkNativeAd(
                    adId,
                    diComponent.contextManager.isConnected(),
                    container
                )

            } else {
                val adId = if (adType == AdType.wp_detail_page) {
                    context.resources.getString(R.string.wp_post_detail_banner_admob)
                } else {
                    context.resources.getString(R.string.yt_post_detail_banner_admob)
                }
                bannerAdConfig.loadBanner(
                    adId,
                    diComponent.contextManager.isConnected(),
                    container,
                    true
                )
            }

        }


    }
}

// The template's root view under the name these helpers read it by.
private val FacebookNativeTemplateBinding.rootLayout get() = root
