package com.ellevo.urdu.helper.utils

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.manager.f_2
import com.mikepenz.iconics.IconicsDrawable
import sa.d_2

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
            g(d_2(Color.parseColor(color)).a(c()))
            a {
                f_2.t(this)
            }
            a2.a_2.d(this)
        }
    }

    fun getLocalizedString(context: Context, stringId: Int): String {
        return context.resources.getString(stringId)
    }
}
