/*
 * Sends every error to two sinks at once, logcat and CrashLog, so it is visible locally and also
 * kept by the crash logger.
 */
package com.ellevo.urdu.helper

import android.content.Context
import android.util.Log
import crashlog.CrashLog

/**
 * The app's error log. Entries go to logcat under the caller's tag and to the crash logger
 * (Crashlytics on a device; its stand-in CrashLog here).
 */
object AppLogger {

    @JvmStatic
    fun logError(context: Context?, tag: String, method: String, message: String) {
        // The package name is added only to the logcat line. A null context is printed as the text
        // "null".
        Log.e(tag, "$method: $message (${context?.packageName})")
        CrashLog.log("$tag: $method: $message")
    }

    @JvmStatic
    fun recordException(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
        CrashLog.recordException(throwable)
    }
}
