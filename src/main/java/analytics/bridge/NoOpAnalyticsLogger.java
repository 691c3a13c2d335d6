package analytics.bridge;

import android.os.Bundle;

/**
 * Does not send events to Firebase Analytics; used when there is no Firebase Analytics.
 */
public final class NoOpAnalyticsLogger implements EventSender {
    @Override
    public void logEvent(Bundle bundle) {
        z8.e.c.b("Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }
}
