// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.nativead.NativeAd: the assets a
// loaded native ad offers; the stand-in AdLoader hands out ones whose texts name the ad unit.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Image getIcon();

    public abstract String getCallToAction();

    public abstract void destroy();
}
