/*
 * Static helpers: one reads the draw-duration metric from a FrameMetrics record, the other tests a
 * LocaleList for equality with any object.
 */
package app.metrics;

import android.os.LocaleList;
import android.view.FrameMetrics;

public final class FrameMetricsHelper {
    public static long getDrawDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.DRAW_DURATION);
    }

    public static boolean isLocaleListEqual(Object other, LocaleList localeList) {
        return localeList.equals(other);
    }
}
