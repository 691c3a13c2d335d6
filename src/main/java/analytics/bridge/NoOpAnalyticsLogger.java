package analytics.bridge;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

/**
 * Does not send events to Firebase Analytics; used when there is no Firebase Analytics.
 */
public final class NoOpAnalyticsLogger implements EventSender {
    @Override
    public void logEvent(Bundle bundle) {
        Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }
}
