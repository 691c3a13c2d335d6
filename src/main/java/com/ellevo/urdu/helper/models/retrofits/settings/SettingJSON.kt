/*
 * Top-level settings payload that wraps a single AppSettings object.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

@Keep
data class SettingJSON(
    val app_settings: AppSettings
)
