/*
 * Both callbacks receive the whole stored SearchTable row, not its position in the list.
 */
package listeners

import com.ellevo.urdu.roomDatabase.tables.SearchTable

/** Taps on a recent-search row: search it again, or remove it. */
interface SearchItemClickListener {
    fun onSearchItemClick(item: SearchTable)

    fun onSearchItemRemove(item: SearchTable)
}
