/*
 * A single-field wrapper matching the JSON object that holds a post's rendered HTML.
 */
package com.ellevo.urdu.helper.models.retrofits.wordPressNews.detailContent

import androidx.annotation.Keep

@Keep
data class Content(
    val rendered: String
)
