package com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem
import kotlin.jvm.JvmStatic

/**
 * Arguments of the YouTube detail screen, under the keys the directions to it write: a video
 * (channel, live or search lists) or a playlist item; either may be null.
 */
public data class FragmentYoutubeDetailArgs(
  public val searchData: YoutubeVideoItem? = null,
  public val youtubeData: YoutubePlaylistItem? = null
) : NavArgs {
  /** The same items under the names the Java click switches read. */
  @JvmField public val videoItem: YoutubeVideoItem? = searchData
  @JvmField public val playlistItem: YoutubePlaylistItem? = youtubeData

  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("youtubeItem", this.searchData)
    result.putParcelable("youtubePlaylistItem", this.youtubeData)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): FragmentYoutubeDetailArgs {
      bundle.setClassLoader(FragmentYoutubeDetailArgs::class.java.classLoader)
      val youtubeItem: YoutubeVideoItem? = bundle.getParcelable("youtubeItem")
      val youtubePlaylistItem: YoutubePlaylistItem? = bundle.getParcelable("youtubePlaylistItem")
      return FragmentYoutubeDetailArgs(youtubeItem, youtubePlaylistItem)
    }
  }
}
