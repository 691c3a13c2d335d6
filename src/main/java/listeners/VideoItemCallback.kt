/*
 * A video row raises these three callbacks, and each one passes the whole YoutubeVideoItem: share
 * it, show its sheet, or open its detail screen.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem

/** Taps on a YouTube video row. */
interface VideoItemCallback {
    fun shareVideo(youtubeVideoItem: YoutubeVideoItem)

    fun showDetailSheet(youtubeVideoItem: YoutubeVideoItem)

    fun navigateToDetail(youtubeVideoItem: YoutubeVideoItem)
}
