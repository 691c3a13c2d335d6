/*
 * Builds the navigation step from the YouTube detail screen to the player, carrying the video id
 * in a Bundle under "videoId"; callers get it only through the companion factory.
 */
package com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ellevo.urdu.R

/**
 * Directions from the YouTube detail screen. The graph has no action to the player activity, so
 * the direction names its destination id.
 */
public class FragmentYoutubeDetailDirections private constructor() {
  private data class ActionFragmentYoutubeDetailToYoutubePlayer(
    public val videoId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.youtubePlayer

    /**
     * A fresh Bundle is built on each read, so changing one does not affect the next.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        return result
      }
  }

  public companion object {
    public fun actionFragmentYoutubeDetailToYoutubePlayer(videoId: String): NavDirections =
        ActionFragmentYoutubeDetailToYoutubePlayer(videoId)
  }
}
