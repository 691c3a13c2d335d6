/*
 * Moves the YouTube detail screen's two optional items through a Bundle as Parcelables, with
 * toBundle and fromBundle using the same two keys so a round trip restores both items.
 */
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
  @JvmField public val videoItem: YoutubeVideoItem? = null,
  @JvmField public val playlistItem: YoutubePlaylistItem? = null
) : NavArgs {

  public fun toBundle(): Bundle {
    val result = Bundle()
    // Null items are still written, so the key is present with a null value.
    result.putParcelable("youtubeItem", this.videoItem)
    result.putParcelable("youtubePlaylistItem", this.playlistItem)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): FragmentYoutubeDetailArgs {
      bundle.setClassLoader(FragmentYoutubeDetailArgs::class.java.classLoader)
      // getParcelable(String) is deprecated on newer APIs, hence the suppression; an absent key
      // reads as null, matching the constructor defaults.
      val youtubeItem: YoutubeVideoItem? = bundle.getParcelable("youtubeItem")
      val youtubePlaylistItem: YoutubePlaylistItem? = bundle.getParcelable("youtubePlaylistItem")
      return FragmentYoutubeDetailArgs(youtubeItem, youtubePlaylistItem)
    }
  }
}
