// Stand-in for Facebook Audience Network com.facebook.ads.AdView: no network; a load with a
// placement id fills the view with a plain placeholder (a grey bar naming the placement) and
// reports it loaded on the main looper; an empty id reports a no-fill error.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = config == null ? null : config.listener;
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Banner ad: " + placementId);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setTextColor(Color.BLACK);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (listener != null) {
                listener.onAdLoaded(this);
                // Logs the impression right after loading, without waiting for the view to be on
                // screen as the SDK does.
                listener.onLoggingImpression(this);
            }
        });
    }

    /**
     * Does nothing here, while the SDK's no-argument loadAd starts a load.
     */
    public void loadAd() {
    }

    public void destroy() {
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
