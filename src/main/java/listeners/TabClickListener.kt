/*
 * Single-method callback that hands back both the Tab object and its index.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.language.Tab

/** A tap on a navigation tab tile, with its position in the list. */
interface TabClickListener {
    fun onTabClick(tab: Tab, position: Int)
}
