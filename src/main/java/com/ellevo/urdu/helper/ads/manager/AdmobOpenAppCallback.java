package com.ellevo.urdu.helper.ads.manager;

import a5.a_2;
import a5.j_2;

/**
 * Clears the stored open-app ad when a() is called and starts loading a new one; b and c do
 * nothing.
 */
public final class AdmobOpenAppCallback extends j_2 {
    public final AdmobOpenApp appOpenApp;

    public AdmobOpenAppCallback(AdmobOpenApp appOpenApp) {
        this.appOpenApp = appOpenApp;
    }

    @Override
    public final void a() {
        AdmobOpenApp admobOpenApp = appOpenApp;
        // The reference is cleared before loadAd runs, so the new request starts with no old ad
        // held.
        admobOpenApp.appOpenAd = null;
        // Request a fresh ad once the current one has been dismissed.
        admobOpenApp.loadAd();
    }

    @Override
    public final void b(a_2 adError) {
    }

    @Override
    public final void c() {
    }
}
