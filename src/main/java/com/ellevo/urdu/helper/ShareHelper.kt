/*
 * Builds a plain-text ACTION_SEND intent and shows it through a chooser started from the fragment.
 */
package com.ellevo.urdu.helper

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the system share sheet for a post's title and link.
 */
object ShareHelper {

    @JvmStatic
    fun share(fragment: Fragment, title: String?, url: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            // A null title or url ends up in the text as the word "null".
            putExtra(Intent.EXTRA_TEXT, "$title\n$url")
        }
        fragment.startActivity(Intent.createChooser(intent, title))
    }
}
