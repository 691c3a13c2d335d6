/*
 * Forwards each bundle to the analytics object's method f, together with "clx" and the event name
 * "_ae".
 */
package analytics.bridge;

import android.os.Bundle;

/**
 * Logs events to Firebase Analytics.
 */
public final class CrashlyticsAnalyticsLogger implements EventSender {
    public final t8.a_2 analytics;

    public CrashlyticsAnalyticsLogger(t8.a_2 analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(Bundle bundle) {
        analytics.f("clx", bundle, "_ae");
    }
}
