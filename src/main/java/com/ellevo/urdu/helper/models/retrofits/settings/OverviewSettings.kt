/*
 * Carries options for a list screen: whether items can be pinned, whether a grid layout is used,
 * and ad settings.
 */
package com.ellevo.urdu.helper.models.retrofits.settings

import androidx.annotation.Keep

/**
 * The recycler ad fields match those in RssSettings, minus the social media button flag.
 */
@Keep
data class OverviewSettings (
    val pinnable :Boolean,
    val recycler_admob_ads:Boolean,
    val recycler_admob_frequency :Int,
    val recycler_admob_native :Boolean,
    val recycler_facebook_ads:Boolean,
    val recycler_facebook_frequency :Int,
    val recycler_facebook_native :Boolean,
    val use_grid_layout :Boolean
    )
