/*
 * Wraps the list of Language entries as a single object.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

@Keep
data class NewsLanguage (
    val languages: List<Language>
)
