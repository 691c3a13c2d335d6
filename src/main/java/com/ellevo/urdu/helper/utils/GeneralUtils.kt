package com.ellevo.urdu.helper.utils

import android.content.Context
import android.graphics.Color
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.color

object GeneralUtils {

    /**
     * The icon name gets the "faw-" prefix, so pass it without one. color must parse with
     * Color.parseColor, such as "#FF0000", or it throws IllegalArgumentException.
     */
    fun getIconicDrawable(context: Context, icon: String, color: String): IconicsDrawable {
        return IconicsDrawable(
            context,
            "faw-$icon"
        ).apply {
            this.color = IconicsColor.colorInt(Color.parseColor(color))
            apply {
                actionBar()
            }
        }
    }

    fun getLocalizedString(context: Context, stringId: Int): String {
        return context.resources.getString(stringId)
    }
}
