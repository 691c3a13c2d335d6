/*
 * Turns API timestamps into the date text used by saved rows, parsing each as GMT and formatting
 * it with the shared sdfThree pattern.
 */
package com.ellevo.urdu.helper.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A GMT timestamp such as a YouTube publishedAt ("2024-05-01T10:00:00Z") as "01 May 2024" (the
 * saved rows' format). A text that does not parse is returned as it is, null as "".
 */
fun TextUtils.formatDate(date: String?): String {
    if (date.isNullOrEmpty()) return ""
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    val parsed = try {
        // Only the first 19 characters are parsed, so "2024-05-01T10:00:00.000Z" loses its
        // fraction and zone and still matches the pattern.
        format.parse(date.take(19))
    } catch (e: Exception) {
        null
    }
    return if (parsed == null) date else sdfThree.value.format(parsed)
}

/** The same date under the name the YouTube detail screen calls. */
fun TextUtils.getFormatDate(date: String?): String = formatDate(date)
