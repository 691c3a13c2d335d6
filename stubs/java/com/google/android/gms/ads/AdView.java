// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdView: no network; a load
// with an ad unit id fills the view with a plain placeholder (a grey bar naming the unit) and
// reports it loaded on the main looper; an empty unit id reports "not loaded".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Ignores the ad size, which the SDK requires to be set before loading.
     */
    public void loadAd(AdRequest adRequest) {
        AdLoader.post(() -> {
            // Without a listener, nothing loads and no placeholder appears; the SDK loads either
            // way.
            if (adListener == null) return;
            if (!AdLoader.served(adUnitId)) {
                adListener.onAdFailedToLoad(AdLoader.notLoaded());
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Banner ad: " + adUnitId);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setTextColor(Color.BLACK);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }
}
