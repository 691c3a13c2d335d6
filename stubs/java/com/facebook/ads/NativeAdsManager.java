// Stand-in for Facebook Audience Network com.facebook.ads.NativeAdsManager: loadAds makes no
// request and reports a no-fill error; it never hands out an ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        if (listener != null) {
            listener.onAdError(new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
    }

    public NativeAd nextNativeAd() {
        return null;
    }
}
