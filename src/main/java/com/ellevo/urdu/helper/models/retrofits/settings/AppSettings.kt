/*
 * Top-level settings value that nests the ad, news language and WordPress settings. Only
 * force_update has a default, which is false.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

@Keep
data class AppSettings(
    val force_update: Boolean = false,
    val unique_id_topics: String,
    val ad_settings: AdSettings,
    val news_language: NewsLanguage,
    val wordpress_settings: WordpressSettings
)
