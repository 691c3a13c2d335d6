/*
 * Uses elapsedRealtime, which keeps counting through deep sleep and ignores changes to the wall
 * clock. For example, doNotAllow at 10000 ms blocks clicks until 10500 with the default pause.
 */
package topics

import android.os.SystemClock

/**
 * Holds clicks off for a short time after one was handled: doNotAllow() starts the pause,
 * isAllowed tells whether it has passed.
 */
class ClickSpamPreventer(private val pauseMillis: Long = 500L) {
    /**
     * Starts at 0, so clicks are allowed before the first doNotAllow.
     */
    private var blockedUntil = 0L

    val isAllowed: Boolean get() = SystemClock.elapsedRealtime() >= blockedUntil

    fun doNotAllow() {
        blockedUntil = SystemClock.elapsedRealtime() + pauseMillis
    }
}
