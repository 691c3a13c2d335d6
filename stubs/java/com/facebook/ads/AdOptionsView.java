// Stand-in for Facebook Audience Network com.facebook.ads.AdOptionsView: an empty LinearLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    /**
     * Ignores the ad and layout and shows no AdChoices icon, unlike the SDK.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
