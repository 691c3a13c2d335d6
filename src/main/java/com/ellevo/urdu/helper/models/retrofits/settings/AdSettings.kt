/*
 * Groups the ad configuration into one immutable value: on/off switches, network and format
 * preferences, and two integer settings. No property has a default, so every one must be supplied.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its snake_case properties, so
 * anything that reads them by name still matches.
 */
@Keep
data class AdSettings(
    val ads_master_switch_on: Boolean,
    val wp_recycler_ads_switch_on: Boolean,
    val yt_recycler_ads_switch_on: Boolean,
    val interstitial_ads_switch_on: Boolean,
    val open_app_ads_switch_on: Boolean,
    val wp_post_ads_switch_on: Boolean,
    val yt_post_ads_switch_on: Boolean,
    val webview_ads_switch_on: Boolean,
    val recycler_fan_over_admob: Boolean,
    val recycler_native_over_banner: Boolean,
    val recycler_ads_frequency: Int,
    val interstitial_ads_counter: Int,
    val post_fan_over_admob: Boolean,
    val post_native_over_banner: Boolean,


    val dynamic_ads_switch_on: Boolean,
    val dynamic_fan_over_admob: Boolean,
    val dynamic_native_over_banner: Boolean
)
