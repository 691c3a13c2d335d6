package com.ellevo.urdu.helper.ads.manager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the stored open-app ad when it is dismissed and starts loading a new one; a failed show
 * and a shown ad do nothing.
 */
public final class AdmobOpenAppCallback extends FullScreenContentCallback {
    public final AdmobOpenApp appOpenApp;

    public AdmobOpenAppCallback(AdmobOpenApp appOpenApp) {
        this.appOpenApp = appOpenApp;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The reference is cleared before loadAd runs, so the new request starts with no old ad
        // held.
        appOpenApp.appOpenAd = null;
        // Request a fresh ad once the current one has been dismissed.
        appOpenApp.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
