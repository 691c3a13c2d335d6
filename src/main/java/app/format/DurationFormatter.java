/*
 * Turns a float count of seconds into an "m:ss" string; minutes are not capped, so 3700 seconds
 * gives "61:40".
 */
package app.format;

import android.annotation.SuppressLint;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DurationFormatter {
    @SuppressLint({"DefaultLocale"})
    public static final String formatDuration(float seconds) {
        float secondsPerMinute = 60;
        // Both parts are truncated toward zero: 125.7 gives 125.7/60 = 2.095, so 2, and 125.7%60 =
        // 5.7, so 5, formatted with zero padding as "2:05".
        String format = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (seconds / secondsPerMinute)), Integer.valueOf((int) (seconds % secondsPerMinute))}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
