/*
 * A closed set of ad placement keys. Their lowercase names and their declaration order fix name()
 * and ordinal.
 */
package com.ellevo.urdu.helper.enums.ads

/**
 * The ad placements; each helper picks its settings switches and ad unit ids by this type.
 */
enum class AdType {
    wp_recycler_view,
    yt_recycler_view,
    wp_detail_page,
    yt_detail_page,
    dynamic,
    dynamic_section,
    facebook_banner_webview
}
