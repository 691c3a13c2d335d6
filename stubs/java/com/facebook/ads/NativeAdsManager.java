// Stand-in for Facebook Audience Network com.facebook.ads.NativeAdsManager: no network; loadAds
// with a placement id makes the requested number of native ads (texts naming the placement) and
// reports them loaded on the main looper; an empty id reports a no-fill error. nextNativeAd hands
// them out in turn.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final Context context;
    private final String placementId;
    private final int numAdsRequested;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.context = context;
        this.placementId = placementId;
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onAdError(new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                return;
            }
            // Always delivers every requested ad; the SDK may deliver fewer than asked.
            for (int i = 0; i < numAdsRequested; i++) ads.add(new NativeAd(context, placementId));
            if (listener != null) listener.onAdsLoaded();
        });
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) return null;
        return ads.get(next++ % ads.size());
    }
}
