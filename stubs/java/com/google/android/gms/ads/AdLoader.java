// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdLoader: no network; a load
// with an ad unit id hands out native ads whose headline and body name the unit (on the main
// looper, as the SDK calls back) and reports them loaded; an empty unit id reports "not loaded".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.onNativeAdLoadedListener = onNativeAdLoadedListener;
        this.adListener = adListener;
    }

    /** Runs an SDK callback later on the main looper. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Whether a load of this unit is filled: any non-empty unit id. */
    static boolean served(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    static LoadAdError notLoaded() {
        return new LoadAdError(3, "not loaded", "com.google.android.gms.ads");
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        post(() -> {
            if (!served(adUnitId)) {
                if (adListener != null) adListener.onAdFailedToLoad(notLoaded());
                return;
            }
            // Hands out exactly maxNumberOfAds ads, numbered from 1; the SDK may return fewer.
            for (int i = 1; i <= maxNumberOfAds; i++) {
                if (onNativeAdLoadedListener != null) onNativeAdLoadedListener.onNativeAdLoaded(new UnitNativeAd(adUnitId, i));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
                // Reports an impression at load time, before any view shows the ad, which the SDK
                // does not do.
                adListener.onAdImpression();
            }
        });
    }

    /**
     * Always false here, even while a posted load is pending, unlike the SDK.
     */
    public boolean isLoading() {
        return false;
    }

    /** A native ad of the stand-in: its texts name the unit and its number. */
    static final class UnitNativeAd extends NativeAd {
        private final String adUnitId;
        private final int number;

        UnitNativeAd(String adUnitId, int number) {
            this.adUnitId = adUnitId;
            this.number = number;
        }

        @Override
        public String getHeadline() {
            return "Native ad " + number;
        }

        @Override
        public String getBody() {
            return "Ad unit " + adUnitId;
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public void destroy() {
        }
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, onNativeAdLoadedListener, adListener);
        }
    }
}
