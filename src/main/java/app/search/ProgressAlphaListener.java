/*
 * Forwards each animation frame to a target chosen by the action code. Code 0 sets progress from
 * the animated fraction, and any other code sets an alpha.
 */
package app.search;

import android.animation.ValueAnimator;

import app.ui.handlers.n_2;

/** Animator listener shared by several animations; {@code action} selects what is updated on {@code target}. */
public final class ProgressAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public ProgressAlphaListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((h.d_2) obj).setProgress(valueAnimator.getAnimatedFraction());
                return;
            default:
                n_2 delegate = (d8.e) obj;
                // The animator must produce Float values, as ValueAnimator.ofFloat does. An int
                // animator makes this cast throw ClassCastException.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                delegate.d.setAlpha(floatValue);
                return;
        }
    }
}
