package app.home;

import androidx.viewpager2.widget.ViewPager2;

import core.ResetState;

/**
 * Page-change callback whose onPageSelected(int) only reads ResetState.enabled.
 */
public final class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
        boolean enabled = ResetState.enabled;
    }
}
