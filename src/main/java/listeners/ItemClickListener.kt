/*
 * Single-method callback interface; the implementer gets the tapped item and the tab that holds it
 * in one call.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.language.TopicItem
import com.ellevo.urdu.helper.models.retrofits.language.Tab

/** A tap on a topic item of a tab. */
interface ItemClickListener {
    fun onItemClick(topicItem: TopicItem, tab: Tab)
}
