/*
 * Logs native ad load success and failure under the TAG_ADS tag without changing any view. Both
 * callbacks first require the config's context to be non-null and throw otherwise. The failure
 * callback appends the error message to its log line.
 */
package nativeads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ellevo.urdu.helper.ads.natives.NativeAdsConfig;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLogListener extends AdListener {
    public final NativeAdsConfig adsConfig;

    public NativeAdLogListener(NativeAdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "loadAdError.message");
        Intrinsics.checkNotNullParameter(adsConfig.context, "context");
        Log.d("TAG_ADS", "Unknown Class: checkNativeAd: onAdFailedToLoad: " + message);
    }

    @Override
    public final void onAdLoaded() {
        Intrinsics.checkNotNullParameter(adsConfig.context, "context");
        Log.d("TAG_ADS", "Unknown Class: checkNativeAd: onAdLoaded: loaded");
    }
}
