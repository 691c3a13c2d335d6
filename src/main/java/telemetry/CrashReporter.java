/*
 * Hands caught exceptions to the crash controller's recorder, queueing each one as an
 * ExceptionEvent on recorder.e_3 instead of processing it on the caller's thread.
 */
package telemetry;

import crash.CrashController;
import crash.EventRunnable;
import crash.ExceptionEvent;

public final class CrashReporter {
    public final CrashController controller;

    public CrashReporter(CrashController controller) {
        this.controller = controller;
    }

    public final void logException(final Exception exception) {
        final com.google.firebase.crashlytics.internal.common.b_2 recorder = this.controller.recorder;
        // Thread and time are captured before submitting, so the event records when and where it
        // was logged, not when the queued task runs.
        final Thread currentThread = Thread.currentThread();
        final long currentTimeMillis = System.currentTimeMillis();
        recorder.e_3.submit(new EventRunnable(new ExceptionEvent(recorder, currentTimeMillis, exception, currentThread)));
    }
}
