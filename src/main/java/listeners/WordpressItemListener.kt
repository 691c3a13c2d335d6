package listeners

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

/** Actions the WordPress post sheet passes back to the screen that opened it. */
interface WordpressItemListener {
    /** Opens the post itself. */
    fun onItemClick(wpItem: WPItem)

    /** Saves the post. */
    fun onOpenItem(wpItem: WPItem)

    fun onShareItem(wpItem: WPItem)

    /** The like was toggled on the sheet. */
    fun onCloseItem(wpItem: WPItem)

    /** The dislike was toggled on the sheet. */
    fun onDismissItem(wpItem: WPItem)

    fun onRelatedNewsClick(wpItem: WPItem)

    fun onAuthorNewsClick(wpItem: WPItem)
}
