package com.ellevo.urdu.helper.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date formats shared by the screens.
 */
object TextUtils {

    /** Day, month and year of a saved row, e.g. "01 May 2024". */
    @JvmField
    val sdfThree: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH) }
}
