/*
 * Listener that, when its animation starts, fades the content views s and t from opaque to
 * transparent, and calls snackbar.d() when the animation ends. Both fades share the snackbar's
 * duration b and the layout's interpolator u, and start with no delay, so they run in step with
 * each other.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public HideAnimatorListener(BaseTransientBottomBar bar, int i) {
        snackbar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.j;
        long duration = snackbar.b;
        long startDelay = 0;
        TimeInterpolator interpolator = contentLayout.u;
        contentLayout.s.setAlpha(1.0F);
        contentLayout.s.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator)
                .setStartDelay(startDelay).start();
        // t is faded only while VISIBLE, so a hidden or gone t keeps its alpha unchanged.
        if (contentLayout.t.getVisibility() == View.VISIBLE) {
            contentLayout.t.setAlpha(1.0F);
            contentLayout.t.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator)
                    .setStartDelay(startDelay).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        snackbar.d();
    }
}
