/*
 * Carries the total result count of a YouTube list response, which defaults to 0.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.channels

import androidx.annotation.Keep

@Keep
data class PageInfo(
    val totalResults: Int = 0
)
