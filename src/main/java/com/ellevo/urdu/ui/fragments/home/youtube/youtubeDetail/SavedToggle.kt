/*
 * Flips a saved row between stored and removed, asking the view model first whether its id is
 * saved.
 */
package com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail

import com.ellevo.urdu.R
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.roomDatabase.viewmodel.RoomViewModel

/**
 * Saves the row when its id is not saved yet, else deletes it; onResult gets the icon for the new
 * state (ic_fav once saved, ic_fav_outline once removed), on the main thread.
 */
fun RoomViewModel.toggleSaveItem(table: SavedTable, onResult: (Int) -> Unit) {
    // The decision waits for the lookup's callback; e.g. an id already saved is deleted and the
    // outline icon is reported.
    getSavedId(table.id) { saved ->
        if (saved) {
            deleteSaved(table)
            onResult(R.drawable.ic_fav_outline)
        } else {
            insertSaved(table)
            onResult(R.drawable.ic_fav)
        }
    }
}
