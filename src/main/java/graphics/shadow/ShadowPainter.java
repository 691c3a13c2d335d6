/*
 * Sets up a path and the paints for drawing shadows from one base color. The constructor derives
 * three alpha-adjusted variants of that color, gives the shadow paint the first of them and leaves
 * the fill paint transparent.
 */
package graphics.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtils;

/**
 * Holds the colors, gradient stops and paints used for drawing shadows.
 */
public final class ShadowPainter {
  public static final int[] shadowColors = new int[3];
  public static final float[] shadowPositions = new float[] {0.0f, 0.5f, 1.0f};
  public static final int[] ambientColors = new int[4];
  public static final float[] ambientPositions = new float[] {0.0f, 0.0f, 0.5f, 1.0f};

  public final Paint fillPaint;
  public final Paint shadowPaint;
  public final Paint blurPaint;
  public final Paint copyPaint;
  public final Path path;
  public int keyColor;
  public int ambientAlpha;
  public int spotAlpha;

  public ShadowPainter() {
    this(Color.BLACK);
  }

  public ShadowPainter(int shadowColor) {
    this.path = new Path();
    this.fillPaint = new Paint();
    this.shadowPaint = new Paint();
    // setBaseColor has to run after shadowPaint exists, because it sets that paint's color. The
    // no-argument constructor passes Color.BLACK here.
    setBaseColor(shadowColor);
    this.fillPaint.setColor(Color.TRANSPARENT);
    this.blurPaint = new Paint(Paint.DITHER_FLAG);
    this.blurPaint.setStyle(Paint.Style.FILL);
    // copyPaint starts as a copy of blurPaint, so both draw with dithering and the fill style.
    this.copyPaint = new Paint(this.blurPaint);
  }

  /**
   * May be called again to recolor. keyColor, ambientAlpha and spotAlpha are the base color run
   * through ColorUtils.withAlpha with 68, 20 and 0, and only keyColor reaches shadowPaint.
   */
  public final void setBaseColor(int baseColor) {
    this.keyColor = ColorUtils.withAlpha(baseColor, 68);
    this.ambientAlpha = ColorUtils.withAlpha(baseColor, 20);
    this.spotAlpha = ColorUtils.withAlpha(baseColor, 0);
    this.shadowPaint.setColor(this.keyColor);
  }
}
