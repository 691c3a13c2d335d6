/*
 * Resolves the string through the context's resources, so an unknown id throws
 * Resources.NotFoundException before any toast appears.
 */
package util

import android.content.Context
import android.widget.Toast

/**
 * Shows a long toast with a string resource.
 */
object ToastHelper {

    @JvmStatic
    fun showToast(context: Context, stringId: Int) {
        Toast.makeText(context, context.resources.getString(stringId), Toast.LENGTH_LONG).show()
    }
}
