/*
 * Turns raw API strings into display text at bind time. Timestamps become spans relative to the
 * device clock, HTML-encoded titles are decoded, and plain text passes through unchanged.
 */
package com.ellevo.urdu.helper.adapters.binding

import android.text.format.DateUtils
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date, title and count texts of the news and video rows.
 */
object DateBindingAdapter {

    /**
     * Shows a GMT timestamp such as "2024-05-01T10:00:00" (WordPress date_gmt, or a YouTube
     * publishedAt with a trailing "Z") as a time relative to now, e.g. "2 hours ago". A text that
     * does not parse is shown as it is.
     */
    @JvmStatic
    @BindingAdapter("setDate")
    fun setDate(view: TextView, date: String?) {
        // Null and empty both clear the view, so a recycled row never keeps an old date.
        if (date.isNullOrEmpty()) {
            view.text = ""
            return
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. GMT is
        // forced because the trimmed text carries no offset.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        val time = try {
            // take(19) keeps exactly yyyy-MM-ddTHH:mm:ss and drops a trailing Z or fraction. A
            // shorter string fails to parse and the raw text is shown instead.
            format.parse(date.take(19))?.time
        } catch (e: Exception) {
            null
        }
        // MINUTE_IN_MILLIS is the smallest unit shown, so seconds are never displayed.
        view.text = if (time == null) date else DateUtils.getRelativeTimeSpanString(
            time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        )
    }

    /**
     * Titles come HTML-encoded (e.g. "&#8217;"), so they are decoded for display.
     */
    @JvmStatic
    @BindingAdapter("setTitleText")
    fun setTitleText(view: TextView, title: String?) {
        view.text = HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    @BindingAdapter("setText")
    fun setText(view: TextView, text: String?) {
        view.text = text
    }
}
