/*
 * Registers back callbacks with an activity so they are removed automatically when its lifecycle
 * is destroyed.
 */
package com.ellevo.urdu.ui.activities

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

object BackPressHandler {

    /**
     * Adds the callback to the activity's back dispatcher, tied to the activity's lifecycle.
     */
    fun register(activity: ComponentActivity, callback: OnBackPressedCallback) {
        activity.onBackPressedDispatcher.addCallback(activity, callback)
    }
}
