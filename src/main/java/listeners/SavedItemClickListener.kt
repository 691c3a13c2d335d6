/*
 * Both callbacks receive the whole SavedTable row rather than its position.
 */
package listeners

import com.ellevo.urdu.roomDatabase.tables.SavedTable

/** Taps on a saved row: open it, or delete it. */
interface SavedItemClickListener {
    fun onDeleteClick(savedTable: SavedTable)

    fun onItemClick(savedTable: SavedTable)
}
