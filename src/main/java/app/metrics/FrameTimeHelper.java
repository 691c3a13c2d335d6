package app.metrics;

import android.icu.util.TimeZone;
import android.view.FrameMetrics;

public final class FrameTimeHelper {
    public static long getMetricFive(FrameMetrics metrics) {
        return metrics.getMetric(5);
    }

    /**
     * Returns the ICU TimeZone for "UTC", not a java.util.TimeZone.
     */
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
