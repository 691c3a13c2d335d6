/*
 * Forwards each animation frame to a target chosen by the action code. Code 0 passes the animated
 * fraction to a, and any other code scales a view.
 */
package app.search;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.handlers.n_2;

/** Animator listener shared by several animations; {@code action} selects what is updated on {@code target}. */
public final class ProgressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public ProgressScaleListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                r7.e progressTarget = (r7.e) obj;
                progressTarget.a(valueAnimator.getAnimatedFraction());
                return;
            default:
                n_2 delegate = (d8.e) obj;
                // Needs an animator that produces Float values. The same value goes to both axes,
                // so the view scales uniformly around its pivot; for example, 0.5 halves its width
                // and height.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                View view = delegate.d;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
        }
    }
}
