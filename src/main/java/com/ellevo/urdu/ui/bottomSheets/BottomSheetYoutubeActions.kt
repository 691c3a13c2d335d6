/*
 * Builds a saved row from whichever item the sheet holds and hands it to the shared save toggle,
 * or builds share text with the item's watch link.
 */
package com.ellevo.urdu.ui.bottomSheets

import android.widget.TextView
import com.ellevo.urdu.helper.ShareHelper
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.toggleSaveItem

// The YouTube item sheet's save and share, for its video item (else its playlist item), as the
// detail screen saves and the lists share.

/** Saves the item under its etag, or removes it when saved; the row's icon shows the new state. */
internal fun BottomSheetYoutubeDetail.toggleSaved(row: TextView) {
    // A video item wins when both are set; the type string and the named item argument differ per
    // kind, the etag (required non-null here) becomes the row id, and with neither item the call
    // returns without saving.
    val table = videoItem?.let { SavedTable(it.etag!!, System.currentTimeMillis(), "youtubeItem", youtubeItem = it) }
        ?: playlistItem?.let { SavedTable(it.etag!!, System.currentTimeMillis(), "youtubePlaylistItem", youtubePlaylistItem = it) }
        ?: return
    DIComponent().roomViewModel.toggleSaveItem(table) { row.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
}

/** Shares the item's title and its watch link. */
internal fun BottomSheetYoutubeDetail.shareItem() {
    val title = videoItem?.snippet?.title ?: playlistItem?.snippet?.title ?: ""
    val videoId = videoItem?.id?.videoId ?: playlistItem?.snippet?.resourceId?.videoId
    ShareHelper.share(this, title, "https://www.youtube.com/watch?v=$videoId")
}
