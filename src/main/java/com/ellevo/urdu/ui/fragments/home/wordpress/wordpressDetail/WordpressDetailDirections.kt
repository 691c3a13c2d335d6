/*
 * Lets the detail screen's click handlers build their WordPress list direction by a shorter name,
 * forwarding all three arguments unchanged to the detail screen's directions class.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail

import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

/** The detail screen's route to a WordPress list, under the name the click handlers use. */
object WordpressDetailDirections {
    @Suppress("FunctionName")
    fun ActionBrowse(wpItem: WPItem?, caseType: WordpressBrowsingType, completeUrl: String) =
        WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWordpress(wpItem, caseType, completeUrl)
}
