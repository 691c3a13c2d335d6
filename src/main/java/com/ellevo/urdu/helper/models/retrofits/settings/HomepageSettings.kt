/*
 * Holds four required boolean flags for homepage display choices. None of them has a default
 * value.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

@Keep
data class HomepageSettings(
    val hide_social_media_buttons: Boolean,
    val show_author_icon: Boolean,
    val show_author_url_instead: Boolean,
    val use_wordroid_api: Boolean
)
