// Stand-in for Google Mobile Ads (AdMob)'s com.google.android.gms.ads.nativead.MediaView: a plain FrameLayout with the view constructors only, so layouts that
// name it inflate. It shows no ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
