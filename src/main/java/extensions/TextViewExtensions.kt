/*
 * Sets a TextView's text after HTML parsing, so tags take effect as well as entities.
 */
package extensions

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows [value] with its HTML entities decoded (YouTube titles arrive with "&#39;", "&amp;", ...).
 */
fun TextView.text(value: String) {
    text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
