/*
 * Static helpers that read the sync-duration metric from FrameMetrics and return the ICU time zone
 * for UTC.
 */
package app.metrics;

import android.icu.util.TimeZone;
import android.view.FrameMetrics;

public final class FrameTimeHelper {
    public static long getSyncDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.SYNC_DURATION);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
