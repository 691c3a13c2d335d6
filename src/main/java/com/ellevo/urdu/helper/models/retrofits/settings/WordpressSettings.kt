/*
 * Holds the single boolean flag of this settings section.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

@Keep
data class WordpressSettings(
    val recycler_social_media_buttons: Boolean
)
