/*
 * Holds one animation segment: start and end values, the frame range they span, and either one
 * interpolator or separate x and y interpolators. getStartProgress and getEndProgress turn that
 * frame range into fractions of the composition's k-to-l frame span. They cache each result in
 * startProgress and endProgress, where Float.MIN_VALUE marks a value not yet computed. A keyframe
 * without a composition always reports the range 0 to 1.
 */
package app.animation;

import a3.h_2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Keyframe class containing a value for that keyframe along with optional interpolators if the animation is
 * curvilinear in nature.
 */
public class Keyframe<T> {
  public final h_2 composition;
  public final T startValue;
  /**
   * Not final, unlike startValue, so endValue and endFrame can be changed after construction.
   */
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startFrame;
  public Float endFrame;

  public float cachedStartValue = -3.9876458E06F;
  public float cachedEndValue = -3.9876458E06F;
  public int cachedStartInt = 784923401;
  public int cachedEndInt = 784923401;
  /**
   * Float.MIN_VALUE means not yet computed; the progress getters fill these on first call and
   * return the cached value afterwards.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  public PointF startPoint = null;
  public PointF endPoint = null;

  public Keyframe(h_2 composition, T startValue, T endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(h_2 composition, T startValue, T endValue,
      Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Sets the single interpolator and the x and y interpolators together; the PointF values are
   * cast to T without a check.
   */
  public Keyframe(h_2 composition, PointF startValue,
      PointF endValue, Interpolator interpolator,
      Interpolator xInterpolator,
      Interpolator yInterpolator, float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Creates a static keyframe holding a single value.
   */
  public Keyframe(T value) {
    // With no composition the progress getters return 0 and 1, so this keyframe spans the whole
    // animation; the frame bounds are set to the float extremes.
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Like the single-value constructor, but with distinct start and end values cast to T unchecked;
   * with no composition or interpolators it also spans 0 to 1.
   */
  public Keyframe(h3.d_2 startValue, h3.d_2 endValue) {
    this.composition = null;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * True only when all three interpolators are null, as for the static and two-value constructors.
   */
  public final boolean hasNoInterpolators() {
    return xInterpolator == null && yInterpolator == null && interpolator == null;
  }

  /**
   * Return the normalized frame line [0, 1] where the keyframe starts within the whole animation.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    // Example: startFrame 15 with composition.k 0 and composition.l 60 gives (15 - 0) / 60 = 0.25.
    if (startProgress == Float.MIN_VALUE) {
      float compositionStart = composition.k;
      startProgress = (startFrame - compositionStart) / (composition.l - compositionStart);
    }
    return startProgress;
  }

  /**
   * Return the normalized frame line [0, 1] where the keyframe ends within the whole animation.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        // A null end frame yields 1.
        endProgress = 1f;
      } else {
        // The start fraction plus the segment's share of the span; continuing the example,
        // endFrame 45 adds (45 - 15) / 60 = 0.5, giving 0.75.
        float startProgress = getStartProgress();
        float durationFrames = (endFrame - startFrame) / (composition.l - composition.k);
        endProgress = startProgress + durationFrames;
      }
    }
    return endProgress;
  }

  @Override
  public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
