/*
 * Animator listener that calls snackbar.e() when its animation ends. Android also sends the end
 * callback after a cancel, so e() is reached either way.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public DismissAnimatorListener(BaseTransientBottomBar bar) {
        snackbar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.e();
    }
}
