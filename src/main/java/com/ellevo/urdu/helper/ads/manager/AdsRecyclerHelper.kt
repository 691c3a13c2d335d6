/*
 * Decides per recycler type whether an in-list ad is on, and fills a host frame with one of three
 * kinds of ad. These are a Facebook native ad from a NativeAdsManager, an AdMob native ad from the
 * NativeAdsConfig pool, or an AdMob banner. Settings flags pick the kind: the Facebook flag is
 * checked first and the banner is the fallback. loadAd prefetches ads and showAd places one,
 * storing the frame in container for the Facebook render path and for isAdEnabled. Facebook ads
 * that are not ready yet are polled on the main looper until one arrives.
 */
package com.ellevo.urdu.helper.ads.manager

import ads.BannerAdHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FacebookNativeTemplateBinding
import app.binding.NativeAdLayoutBinding
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdsManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.ellevo.urdu.App
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.natives.NativeAdsConfig
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON
import nativeads.NativeAdLogListener

class AdsRecyclerHelper(
    private val context: Context,
    val adType: AdType
) {

    private val diComponent: DIComponent by lazy { DIComponent() }
    private val bannerAdConfig: BannerAdHolder by lazy { BannerAdHolder(context) }
    /**
     * Lazy and per helper; its nativeAdsList and currentCounter hold the pool that loadAd fills
     * and showAd reads.
     */
    private val nativeAdsConfig: NativeAdsConfig by lazy { NativeAdsConfig(context) }
    /**
     * Created on the first Facebook-path loadAd and kept for later calls. The error listener
     * clears it, so the next loadAd builds a new one.
     */
    private var nativeAdsManager: NativeAdsManager? = null
    /**
     * Set by each showAd; it is the default target of renderAd and checkForLateAd.
     */
    private var container: FrameLayout? = null
    private var fullWidth: Boolean = false
    /**
     * Filled from recycler_ads_frequency whenever isAdEnabled gets past the cache check, including
     * at construction. It stays 0 when the cache is null or empty.
     */
    var adsFrequency: Int = 0
    private val settingJSONCache: String? by lazy { diComponent.dataStore.getSettingJsonCache() }

    /**
     * Besides answering, this hides the current container when the cache is empty; a null cache
     * returns false without touching it. Only yt_recycler_view and wp_recycler_view can be
     * enabled, and each also needs the master switch, so yt on with master off gives false.
     */
    fun isAdEnabled(adType: AdType): Boolean {
        settingJSONCache?.let {
            //Return if data is not available
            if (it.isEmpty()) {
                container?.visibility = View.GONE
                return false
            }
            adsFrequency =
                settingJSON.app_settings!!.ad_settings!!.recycler_ads_frequency
            when (adType) {
                AdType.yt_recycler_view -> {
                    return settingJSON.app_settings!!.ad_settings!!.yt_recycler_ads_switch_on
                            &&
                            settingJSON.app_settings!!.ad_settings!!.ads_master_switch_on
                }

                AdType.wp_recycler_view -> {
                    return settingJSON.app_settings!!.ad_settings!!.wp_recycler_ads_switch_on
                            &&
                            settingJSON.app_settings!!.ad_settings!!.ads_master_switch_on
                }

                else -> return false
            }
        }

        return false
    }

    fun showAd(adType: AdType, adContainer: FrameLayout, fullWidth: Boolean) {

        // Stored before the enable check, so that an empty cache can hide this frame.
        container = adContainer
        this.fullWidth = fullWidth

        // With no network nothing is hidden or cleared; the frame keeps whatever it showed before.
        if (diComponent.contextManager.isNetworkAvailable()) {

            if (isAdEnabled(adType)) {
                Log.i("TAG_ADS", "$adType -> loadAd: loading")
            } else {
                Log.i("TAG_ADS", "$adType -> loadAd: Add off")
                return
            }

            if (settingJSONCache == null) {
                adContainer.visibility = View.GONE
                return
            }

            // Facebook native wins over AdMob native when both flags are on; the banner is used
            // only when both are off.
            if (
                settingJSON.app_settings!!.ad_settings!!.recycler_fan_over_admob
            ) {
                // native ad from fan
                checkForLateAd()

            } else if (
                settingJSON.app_settings!!.ad_settings!!.recycler_native_over_banner
            ) {
                // native ad from admob
                val config = nativeAdsConfig
                val binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(config.context))
                // Round robin over the cached AdMob ads: with two ads and the counter at 2, it
                // resets to 0, ad 0 is shown and the counter becomes 1. An empty list also resets
                // the counter to 0, then the frame is handed to the config to wait for a late ad.
                if (config.currentCounter >= config.nativeAdsList.size) {
                    config.currentCounter = 0
                }
                if (config.nativeAdsList.isNotEmpty()) {
                    NativeAdsConfig.populateLayout(
                        adContainer,
                        binding,
                        config.nativeAdsList[config.currentCounter]
                    )
                    // fullWidth is passed through so that the config sets this frame's margins.
                    NativeAdsConfig.setAdMargins(adContainer, this.fullWidth)
                    config.currentCounter++
                } else {
                    config.checkForLateAd(adContainer, binding, this.fullWidth)
                }
            } else {
                // banner ad from admob
                val adUnit =
                    if (this.adType == AdType.wp_recycler_view)
                        // Unit selection reads the constructor's adType, not the argument:
                        // wp_recycler_view gets the wp unit and any other type gets the yt unit.
                        context.resources.getString(R.string.wp_recycler_banner_admob)
                    else context.resources.getString(R.string.yt_recycler_banner_admob)

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    App.appContext.resources.displayMetrics
                )

                // The banner is drawn into adContainer in compact form, using the current network
                // state.
                bannerAdConfig.loadBanner(
                    adUnitId = adUnit,
                    hasInternet = diComponent.contextManager.isNetworkAvailable(),
                    container = adContainer,
                    compact = true
                )
            }
        } else
            Log.i("TAG_ADS", "$adType -> loadAd: No Internet Connection")
    }

    /**
     * Prefetches without drawing, and showAd later takes from what this loaded. Repeated calls
     * send no new request while a Facebook manager exists or while the AdMob pool is non-empty.
     */
    fun loadAd(adType: AdType) {

        if (diComponent.contextManager.isNetworkAvailable()) {

            if (isAdEnabled(adType)) {
                Log.i("TAG_ADS", "$adType -> loadAd: loading")
            } else {
                Log.i("TAG_ADS", "$adType -> loadAd: Add off")
                return
            }

            settingJSONCache?.let {
                val fanNative = settingJSON.app_settings!!.ad_settings!!.recycler_fan_over_admob
                if (
                    fanNative
                ) {
                    var adUnit: String = if (this.adType == AdType.wp_recycler_view)
                        context.resources.getString(R.string.wp_recycler_native_fan)
                    else context.resources.getString(R.string.yt_recycler_native_fan)

                    if (nativeAdsManager == null) {
                        // Asks the SDK for up to two native ads under one unit; checkForLateAd
                        // later takes them with nextNativeAd.
                        nativeAdsManager = NativeAdsManager(context, adUnit, 2)
                        nativeAdsManager!!.setListener(nativeAdsManagerListener)
                        nativeAdsManager!!.loadAds()
                    }

                } else if (
                    settingJSON.app_settings!!.ad_settings!!.recycler_native_over_banner
                ) {
                    // native ad from admob
                    val adUnit =
                        if (this.adType == AdType.wp_recycler_view)
                            context.resources.getString(R.string.wp_recycler_native_admob)
                        else context.resources.getString(R.string.yt_recycler_native_admob)
                    val config = nativeAdsConfig
                    val isNetworkAvailable = diComponent.contextManager.isNetworkAvailable()
                    val configContext = config.context
                    NativeAdLayoutBinding.inflate(LayoutInflater.from(configContext))
                    // Only request new ads when none are cached
                    if (config.nativeAdsList.isEmpty()) {
                        if (isNetworkAvailable) {
                            val builder = AdLoader.Builder(configContext, adUnit)
                            // Each delivered ad is appended to the shared pool that the round
                            // robin in showAd reads.
                            builder.forNativeAd { loadedAd -> config.nativeAdsList.add(loadedAd) }
                            builder.withAdListener(NativeAdLogListener(config))
                            val adLoader = builder.build()
                            val request = AdRequest.Builder().build()
                            // On a failed load the list stays empty, so the next showAd falls back
                            // to checkForLateAd.
                            adLoader.loadAds(request, 2)
                        } else {
                            Log.d("TAG_ADS", "Unknown Class: checkNativeAd: else: called")
                        }
                    }
                }
            }
        } else {
            Log.i("TAG_ADS", "$adType -> loadAd: No Internet Connection")
        }
    }

    /**
     * The target frame must hold RecyclerView.LayoutParams, meaning it is laid out directly by a
     * RecyclerView, or the cast below throws. A null container skips the view steps, but the ad is
     * still registered against a template that is not attached.
     */
    fun renderAd(ad: NativeAd, container: FrameLayout? = this.container) {
        context.run {
            val inflater = LayoutInflater.from(this)
            val adView = NativeAdLayout(this)
            val binding = FacebookNativeTemplateBinding.inflate(inflater)

            // Clearing first makes a re-render replace the previous ad in a recycled frame.
            container?.visibility = View.VISIBLE
            container?.removeAllViews()
            container?.addView(binding.rootLayout)

            // Attach the AdOptionsView
            val adChoicesView = AdOptionsView(this, ad, adView)
            binding.adChoicesContainer.removeAllViews()
            binding.adChoicesContainer.addView(adChoicesView, 0)

            // Setting the Text.
            binding.adTitle.text = ad.advertiserName
            binding.adBody.text = ad.adBodyText
            binding.adSocialContext.text = ad.adSocialContext
            // INVISIBLE keeps the button's space when the ad has no call to action.
            binding.adCallToAction.visibility =
                if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            binding.adCallToAction.text = ad.adCallToAction
            binding.adSponsoredLabel.text = ad.sponsoredTranslation

            // Only the title and the call to action take clicks; the media and icon views go to
            // the SDK separately.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(binding.adTitle)
            clickableViews.add(binding.adCallToAction)


            ad.registerViewForInteraction(
                binding.rootLayout,
                binding.adMedia,
                binding.adIcon,
                clickableViews
            )


            // The 12 dp bottom margin is converted to pixels and truncated, so at density 2.75 it
            // is 33 px. The params object is changed in place and then set again, so the view
            // requests a new layout.
            container?.run adContainer@{
                //Apply the margin spacing between the bottom adapter.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    App.appContext.resources.displayMetrics
                ).toInt().let { margin ->
                    (this.layoutParams as RecyclerView.LayoutParams).run {
                        setMargins(0, 0, 0, margin)
                        this@adContainer.layoutParams = this
                    }
                }
            }
        }
    }

    private val nativeAdsManagerListener: NativeAdsManager.Listener =
        object : NativeAdsManager.Listener {
            // Loaded ads are not drawn here; a waiting checkForLateAd chain picks them up on its
            // next tick.
            override fun onAdsLoaded() {
                Log.i("TAG_ADS", "$adType -> nativeAdsManagerListener: onAdsLoaded")
            }

            override fun onAdError(error: AdError?) {
                Log.i("TAG_ADS", "$adType -> nativeAdsManagerListener: onAdError -> $error")
                // No ad will come, so the waiting checkForLateAd chains end.
                nativeAdsManager = null
            }
        }

    /**
     * Re-posts itself every 500 ms on the main looper until nextNativeAd returns an ad. It returns
     * at once when no manager exists.
     * A failed load drops the manager, which ends the chain. Each chain draws into the container of
     * the showAd call that started it.
     */
    private fun checkForLateAd(container: FrameLayout? = this.container) {
        nativeAdsManager?.let { manager ->
            manager.nextNativeAd()?.let { renderAd(it, container) } ?: Handler(Looper.getMainLooper())
                .postDelayed({
                    checkForLateAd(container)
                }, 500)
        }
    }


    /**
     * The !! means this must not be reached with a null cache. isAdEnabled and loadAd rule that
     * out by checking the cache before reading it.
     */
    private val settingJSON: SettingJSON by lazy {
        diComponent.jsonMapper.toSettingJSON(settingJSONCache!!)
    }

    /**
     * Runs at construction so adsFrequency is filled before any ad is shown. container is still
     * null here, so an empty cache hides nothing.
     */
    init {
        isAdEnabled(adType)
    }
}

// The template's root view under the name these helpers read it by.
private val FacebookNativeTemplateBinding.rootLayout get() = root

// The application context under the name read here.
private val App.Companion.appContext get() = App.getAppContext()
