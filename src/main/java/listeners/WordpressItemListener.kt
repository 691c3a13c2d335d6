/*
 * Seven callbacks, each given the WPItem the sheet is showing; the implementing screen decides
 * what opening, saving, sharing, rating and following related or author news do.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

/** Actions the WordPress post sheet passes back to the screen that opened it. */
interface WordpressItemListener {
    /** Opens the post itself. */
    fun onItemClick(wpItem: WPItem)

    /** Saves the post. */
    fun onSaveItem(wpItem: WPItem)

    fun onShareItem(wpItem: WPItem)

    /** The like was toggled on the sheet. */
    fun onLikeItem(wpItem: WPItem)

    /** The dislike was toggled on the sheet. */
    fun onDislikeItem(wpItem: WPItem)

    fun onRelatedNewsClick(wpItem: WPItem)

    fun onAuthorNewsClick(wpItem: WPItem)
}
