/*
 * Animates a rounded-corner clip on the layout held by the helper, flattening the corners as the
 * animation advances. Each frame builds a round rectangle over the fixed bounds and redraws the
 * layout.
 */
package app.search;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/** Clips the layout to {@code bounds} with a corner radius that shrinks to zero as the animation runs. */
public final class ClipCornerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.search.e helper;
    public final float cornerRadius;
    public final Rect bounds;

    public ClipCornerAnimatorListener(com.google.android.material.search.e helper, float cornerRadius, Rect bounds) {
        this.helper = helper;
        this.cornerRadius = cornerRadius;
        this.bounds = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        com.google.android.material.search.e animationHelper = this.helper;
        // The radius falls linearly with the interpolated fraction. With cornerRadius 20, fraction
        // 0 gives 20, 0.25 gives 15 and 1 gives 0.
        float animatedFraction = (1.0f - valueAnimator.getAnimatedFraction()) * this.cornerRadius;
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = animationHelper.c;
        Rect rect = this.bounds;
        RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        // The path is created on the first frame and reset on each later one, so a single object
        // is reused for every frame.
        if (clippableRoundedCornerLayout.s == null) {
            clippableRoundedCornerLayout.s = new Path();
        }
        clippableRoundedCornerLayout.s.reset();
        clippableRoundedCornerLayout.s.addRoundRect(rectF, animatedFraction, animatedFraction, Path.Direction.CW);
        clippableRoundedCornerLayout.s.close();
        clippableRoundedCornerLayout.invalidate();
    }
}
