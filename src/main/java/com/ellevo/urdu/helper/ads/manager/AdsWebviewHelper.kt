/*
 * Holds a Facebook banner AdView slot and a listener that only logs load success and errors;
 * nothing here creates or loads the view.
 */
package com.ellevo.urdu.helper.ads.manager

import android.content.Context
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import com.ellevo.urdu.helper.koin.DIComponent

class AdsWebviewHelper(
    val context: Context
) {

    var adView: AdView? = null
    val diComponent: DIComponent by lazy { DIComponent() }

    /**
     * To be passed when loading adView; clicks and impressions are ignored.
     */
    val adListener: AdListener = object : AdListener {
        override fun onAdLoaded(ad: Ad) {
            Log.i("TAG_ADS", "FB -> loadBannerAd: onAdLoaded")
        }

        override fun onAdClicked(ad: Ad) {
        }

        override fun onError(ad: Ad?, adError: AdError?) {
            Log.i("TAG_ADS", "FB -> loadBannerAd: onError: ${adError?.errorMessage}")
        }

        override fun onLoggingImpression(ad: Ad) {
        }
    }
}
