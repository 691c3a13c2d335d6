// Stand-in for the crash logger (Firebase Crashlytics) that AppLogger reports to: Firebase is not
// set up here (no google-services config, no firebase-common), so the recorded exceptions and
// log lines are kept in memory, in order, and written to the log under the tag "CrashLog".
package crashlog;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CrashLog {

    /**
     * Grows without limit and is never uploaded, unlike Crashlytics, which caps its log at 64 kB.
     */
    private static final List<String> entries = new ArrayList<>();

    private CrashLog() {
    }

    public static synchronized void recordException(Throwable throwable) {
        entries.add("exception: " + throwable);
        Log.e("CrashLog", "recorded exception", throwable);
    }

    public static synchronized void log(String message) {
        entries.add("log: " + message);
        Log.i("CrashLog", message);
    }

    /** What was recorded so far, oldest first. */
    public static synchronized List<String> entries() {
        return new ArrayList<>(entries);
    }
}
