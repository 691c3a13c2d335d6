/*
 * Declares the single hook for passing a Bundle of event parameters onward.
 */
package analytics.bridge;

import android.os.Bundle;

/**
 * Sends an event with its parameters to analytics.
 */
public interface EventSender {
    void logEvent(Bundle bundle);
}
