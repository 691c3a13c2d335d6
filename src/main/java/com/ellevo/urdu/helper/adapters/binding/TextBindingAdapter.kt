/*
 * Binding adapters that set text and a leading compound drawable on a TextView.
 */
package com.ellevo.urdu.helper.adapters.binding

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Plain text and drawable setters used by the bindings.
 */
object TextBindingAdapter {

    @JvmStatic
    @BindingAdapter("setText")
    fun setText(view: TextView, text: String?) {
        view.text = text
    }

    /**
     * Puts the drawable at the start of the text, at its own size.
     */
    @JvmStatic
    @BindingAdapter("setDrawable")
    fun setDrawable(view: TextView, drawable: Drawable?) {
        // The relative form places the drawable at the start edge, which is the right edge in RTL
        // layouts. Passing null for the other three sides clears any drawables there.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
