/*
 * Receives a loaded native ad and hands it to NativeAdsConfig's companion helpers. populateLayout
 * fills the binding's views for the container. setAdMargins then adjusts that container using the
 * compact flag. The null checks at the start throw before any layout work if a captured value is
 * missing.
 */
package nativeads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ellevo.urdu.helper.ads.natives.NativeAdsConfig;

import app.binding.NativeAdLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdsConfig adsConfig;
    public final FrameLayout adContainer;
    public final NativeAdLayoutBinding binding;
    /**
     * Only forwarded to setAdMargins; nothing else in this class reads it.
     */
    public final boolean compact;

    public NativeAdLoadedListener(NativeAdsConfig adsConfig, FrameLayout adContainer, NativeAdLayoutBinding binding, boolean compact) {
        this.adsConfig = adsConfig;
        this.adContainer = adContainer;
        this.binding = binding;
        this.compact = compact;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(adsConfig, "this$0");
        FrameLayout frameLayout = adContainer;
        Intrinsics.checkNotNullParameter(frameLayout, "$flAdContainer");
        NativeAdLayoutBinding nativeAdLayoutBinding = binding;
        Intrinsics.checkNotNullParameter(nativeAdLayoutBinding, "$binding");
        // The ad is placed into the container first, and the margins are applied afterwards to
        // that same container.
        NativeAdsConfig.Companion.populateLayout(frameLayout, nativeAdLayoutBinding, nativeAd);
        NativeAdsConfig.Companion.setAdMargins(frameLayout, compact);
    }
}
