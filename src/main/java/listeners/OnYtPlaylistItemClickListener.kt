/*
 * A playlist row raises these three callbacks, and each one passes the whole YoutubePlaylistItem:
 * open its detail screen, share it, or show its detail sheet.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem

/** Taps on a YouTube playlist row. */
interface OnYtPlaylistItemClickListener {
    fun navigateToPlaylistDetail(youtubePlaylistItem: YoutubePlaylistItem)

    fun sharePlaylistItem(youtubePlaylistItem: YoutubePlaylistItem)

    fun showPlaylistDetailSheet(youtubePlaylistItem: YoutubePlaylistItem)
}
