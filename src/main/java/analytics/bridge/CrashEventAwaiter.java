/*
 * Sends an "_ae" event through the wrapped logger and blocks the caller until this same object,
 * acting as analytics listener, sees an "_ae" event come back, or until the timeout runs out. The
 * lock lets only one sender wait at a time, so a single latch exists at once. The listener side
 * counts the latch down without taking the lock. A timeout or an interrupt is only logged, and the
 * method then returns normally.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs events to Firebase Analytics and waits on a latch until the analytics listener reports that the event has been logged.
 */
public final class CrashEventAwaiter implements AnalyticsListener, EventSender {
    public final Object lock = new Object();
    public final CrashlyticsAnalyticsLogger crashlyticsLogger;
    public final int timeout;
    public final TimeUnit timeUnit;
    /**
     * This is non-null only while logEvent is waiting, so listener events that arrive outside a
     * wait are ignored.
     */
    public CountDownLatch exceptionLatch;

    public CrashEventAwaiter(CrashlyticsAnalyticsLogger crashlyticsLogger, int timeout, TimeUnit timeUnit) {
        this.crashlyticsLogger = crashlyticsLogger;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void onAnalyticsEvent(Bundle bundle, String name) {
        // A local copy is used because logEvent sets the field back to null when its wait ends.
        CountDownLatch latch = this.exceptionLatch;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            // The app exception event has been logged, so unblock the waiting thread.
            latch.countDown();
        }
    }

    @Override
    public void logEvent(Bundle bundle) {
        synchronized (lock) {
            z8.e.c.e("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is created before the event is sent, so a callback that arrives during
            // crashlyticsLogger.logEvent still counts it down.
            exceptionLatch = new CountDownLatch(1);
            crashlyticsLogger.logEvent(bundle);
            z8.e.c.e("Awaiting app exception callback from Analytics...");
            try {
                if (exceptionLatch.await(timeout, timeUnit)) {
                    z8.e.c.e("App exception callback received from Analytics listener.");
                } else {
                    z8.e.c.f("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                z8.e.c.c("Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // The field is cleared so a later "_ae" event cannot count down a latch nobody waits
            // on.
            exceptionLatch = null;
        }
    }
}
