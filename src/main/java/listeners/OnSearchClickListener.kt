/*
 * The implementer receives the Tab that owns the tapped search box in a single call.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.language.Tab

/** A tap on the search box of a dynamic page. */
interface OnSearchClickListener {
    fun onSearchClick(tab: Tab)
}
