/*
 * Starts a chooser for an ACTION_SEND intent that carries text plus an image uri.
 */
package com.ellevo.urdu.helper.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Screen-to-app hand-offs.
 */
object FlowUtils {

    /**
     * Opens the system share sheet with the title and description as text and the image's uri
     * attached.
     */
    fun openShareSheetImg(context: Context, title: String, description: String, imageUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, "$title\n\n$description")
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in needs to be an activity.
        context.startActivity(Intent.createChooser(intent, title))
    }
}
