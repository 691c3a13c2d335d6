/*
 * Passes each animated value to the behavior's i object by calling o on it, and does nothing while
 * i is null.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetSlideListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator that produces Float values; an animator of any other value
        // type would throw ClassCastException here.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        z7.g_2 shape = this.behavior.i;
        if (shape != null) {
            shape.o(floatValue);
        }
    }
}
