/*
 * Packs a YouTube video or playlist item into the Bundle the detail screen reads, under its
 * destination id. The empty companion offers no factory, so callers build the data class directly.
 */
package home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem

/**
 * Directions from the drawer's home screen to the YouTube detail screen. The graph has no action
 * for it, so the direction names the destination id.
 */
class HomeDrawerDirections private constructor() {

  /**
   * A video or a playlist item, under the keys FragmentYoutubeDetailArgs reads; either may be null.
   */
  data class ActionFragmentHomeDrawerToFragmentYoutubeDetail(
    val youtubeItem: YoutubeVideoItem?,
    val youtubePlaylistItem: YoutubePlaylistItem?,
  ) : NavDirections {
    override val actionId: Int = R.id.fragmentYoutubeDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are always written, null or not, matching
        // FragmentYoutubeDetailArgs.fromBundle, which reads each as nullable.
        result.putParcelable("youtubeItem", this.youtubeItem)
        result.putParcelable("youtubePlaylistItem", this.youtubePlaylistItem)
        return result
      }
  }

  companion object
}
