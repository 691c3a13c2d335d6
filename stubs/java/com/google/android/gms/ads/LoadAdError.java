// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.LoadAdError: the error every
// stand-in loads report for an empty ad unit id.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
