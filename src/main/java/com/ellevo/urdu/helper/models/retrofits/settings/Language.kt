/*
 * One language choice; unique_id defaults to empty and only isSelected can change after
 * construction.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

@Keep
data class Language (
    val unique_id :String="",
    val img:String,
    val title:String,
    val url:String,
    var isSelected :Boolean = false
)
