/*
 * Wraps a lambda as an enabled back callback, which while registered replaces the default back
 * handling.
 */
package handlers

import androidx.activity.OnBackPressedCallback

/**
 * An always-enabled back callback that hands every back press to [onBackPressed].
 */
class BackPressCallback(private val onBackPressed: () -> Unit) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        onBackPressed()
    }
}
