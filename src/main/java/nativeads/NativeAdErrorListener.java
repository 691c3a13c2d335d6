/*
 * Handles the outcome of a native ad load. Each outcome is logged under the TAG_ADS tag. On
 * failure, the container the ad would fill is also emptied and hidden. Both callbacks first
 * require the config's context to be non-null and throw before logging if it is null.
 */
package nativeads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ellevo.urdu.helper.ads.natives.NativeAdsConfig;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdErrorListener extends AdListener {
    public final NativeAdsConfig adsConfig;
    public final FrameLayout adContainer;

    public NativeAdErrorListener(NativeAdsConfig adsConfig, FrameLayout adContainer) {
        this.adsConfig = adsConfig;
        this.adContainer = adContainer;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "loadAdError.message");
        Intrinsics.checkNotNullParameter(adsConfig.context, "context");
        Log.d("TAG_ADS", "Unknown Class: checkNativeAd: onAdFailedToLoad: " + message);
        // Clearing the children before setting GONE leaves no partial ad views behind, and GONE
        // keeps the empty container from taking layout space.
        this.adContainer.removeAllViews();
        this.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        Intrinsics.checkNotNullParameter(adsConfig.context, "context");
        Log.d("TAG_ADS", "Unknown Class: checkNativeAd: onAdLoaded: loaded");

    }
}
