/*
 * Data-binding adapters that turn a Kotlin () -> Unit into the platform click and long-click
 * listeners of a view.
 */
package com.ellevo.urdu.helper.adapters.binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Click and long-click actions given to views by the bindings as Kotlin () -> Unit actions.
 */
object ClickBindingAdapter {

    @JvmStatic
    @BindingAdapter("onClick")
    fun setClickListener(view: View, onClick: () -> Unit) {
        // Each binding call replaces the view's earlier click listener, and the View passed to the
        // listener is dropped.
        view.setOnClickListener { onClick() }
    }

    /**
     * The long click is always consumed, so no click follows it.
     */
    @JvmStatic
    @BindingAdapter("onLongClick")
    fun setOnLongClick(view: View, onLongClick: () -> Unit) {
        view.setOnLongClickListener {
            onLongClick()
            true
        }
    }
}
