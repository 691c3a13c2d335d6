package com.ellevo.urdu.helper

import android.content.Context
import android.util.Log

/**
 * The app's error log. Entries go to logcat under the caller's tag.
 */
object AppLogger {

    @JvmStatic
    fun logError(context: Context?, tag: String, method: String, message: String) {
        Log.e(tag, "$method: $message (${context?.packageName})")
    }

    @JvmStatic
    fun recordException(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}
