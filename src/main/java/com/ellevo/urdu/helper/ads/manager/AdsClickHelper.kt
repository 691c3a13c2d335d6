/*
 * Loads one interstitial ad at a time when the stored settings switch interstitials on, and keeps
 * the next one coming. loadInterstitial checks the interstitial and master switches and records
 * the configured interstitialAdsCounter. It then creates a fresh InterstitialAd whose listener
 * clears isLoading when the load ends. The listener calls loadInterstitial again once an
 * impression is logged, so each shown ad starts loading its replacement.
 */
package com.ellevo.urdu.helper.ads.manager

import android.content.Context
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON

class AdsClickHelper(private val context: Context) {

    private val diComponent: DIComponent by lazy {
        DIComponent()
    }

    var interstitialAd: InterstitialAd? = null

    var adState: Int = 1

    /**
     * Stays 0 until loadInterstitial runs with non-empty settings, which copies
     * interstitial_ads_counter into it.
     */
    var interstitialAdsCounter = 0

    /**
     * Guards against overlapping requests: set before a request starts and cleared only by onError
     * or onAdLoaded.
     */
    private var isLoading = false

    private val settingJsonCache: String? by lazy {
        diComponent.dataStore.settingJson
    }

    private val settingJson: SettingJSON by lazy {
        // Only read inside the non-empty branch of loadInterstitial, so the non-null assertion
        // holds wherever it is used.
        diComponent.jsonMapper.fromJSON(settingJsonCache!!)
    }

    fun loadInterstitial() {
        Log.i("TAG_ADS", "Interstitial -> loading")
        var isInterstitial = settingJsonCache?.let { jsonString ->

            if (jsonString.isEmpty()) {
                false
            } else {
                interstitialAdsCounter = settingJson.app_settings.ad_settings.interstitial_ads_counter

                (settingJson.app_settings.ad_settings.interstitial_ads_switch_on
                        && settingJson.app_settings.ad_settings.ads_master_switch_on)
            }

        } ?: false
        if (!isInterstitial) {
            Log.i("TAG_ADS", "Interstitial -> Switch off")
            return
        }

        if (isLoading) {
            Log.i("TAG_ADS", "Interstitial -> Ad is loading")
            return
        }
        isLoading = true
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {}
            override fun onInterstitialDismissed(ad: Ad) {}
            override fun onError(ad: Ad, adError: AdError?) {
                Log.i("TAG_ADS", "Interstitial -> onError: " + adError?.errorMessage)
                isLoading = false
            }

            override fun onAdLoaded(ad: Ad) {
                Log.i("TAG_ADS", "Interstitial -> onAdLoaded: called")
                isLoading = false
            }

            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {
                Log.i("TAG_ADS", "Interstitial -> onLoggingImpression: called")
                loadInterstitial()
            }
        }

        val interstitialId = context.resources.getString(R.string.interstitial_fan)
        // Each call replaces the previous interstitialAd instance with a newly built one.
        interstitialAd = InterstitialAd(context, interstitialId)

        interstitialAd?.loadAd(
            interstitialAd?.buildLoadAdConfig()?.withAdListener(interstitialAdListener)?.build()
        )
    }


}
