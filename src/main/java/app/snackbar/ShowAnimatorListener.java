/*
 * Listener that, when its animation starts, fades the content views s and t from transparent to
 * opaque, and calls snackbar.e() when the animation ends. Both fades share one timing, built from
 * the snackbar's durations c and a and the layout's interpolator u.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public ShowAnimatorListener(BaseTransientBottomBar bar) {
        snackbar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.j;
        int animationDuration = snackbar.c;
        int fadeDuration = snackbar.a;
        // Example: c = 250 and a = 150 give a 150 ms fade after a 100 ms delay, so the fade ends
        // at 250 ms.
        long duration = fadeDuration;
        // The fade ends together with the whole animation.
        long startDelay = animationDuration - fadeDuration;
        TimeInterpolator interpolator = contentLayout.u;
        contentLayout.s.setAlpha(0.0F);
        contentLayout.s.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator)
                .setStartDelay(startDelay).start();
        // t is faded only while VISIBLE. Otherwise its alpha is left as it was, so a hidden t does
        // not flash.
        if (contentLayout.t.getVisibility() == View.VISIBLE) {
            contentLayout.t.setAlpha(0.0F);
            contentLayout.t.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator)
                    .setStartDelay(startDelay).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        snackbar.e();
    }
}
