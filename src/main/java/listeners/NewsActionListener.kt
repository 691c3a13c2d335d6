/*
 * A news row raises these six callbacks for one WPItem; navigation and the detail sheet also
 * receive completeUrl, which may be null.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

/** Actions on a WordPress news row. */
interface NewsActionListener {
    fun onOpenPost(item: WPItem)

    fun onNavigate(item: WPItem, completeUrl: String?)

    fun onOpenDetailSheet(item: WPItem, completeUrl: String?)

    fun onLike(item: WPItem)

    fun onDislike(item: WPItem)

    fun onShare(item: WPItem)
}
