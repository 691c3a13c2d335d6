/*
 * Packages each navigation action that leaves the home screen as a NavDirections object, pairing a
 * fixed action resource id with a Bundle of its arguments. Callers go through the companion's
 * factory functions, which build one of the private data classes. The Bundle is built fresh each
 * time arguments is read, so the objects hold only their constructor values and share no state.
 * For object arguments, the class of the declared type decides at runtime whether the value goes
 * in as a Parcelable or as a Serializable.
 */
package com.ellevo.urdu.ui.fragments.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so the companion functions are
 * the only way in.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same caseType compare equal, and this holds for every
   * action below.
   */
  private data class ActionFragmentHomeToFragmentNewsLanguage(
    val caseType: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentHome_to_fragmentNewsLanguage

    /**
     * A new Bundle is built on each read, so changing the returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("caseType", this.caseType)
        return result
      }
  }

  private data class ActionFragmentHomeToFragmentTopics(
    val caseType: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentHome_to_fragmentTopics

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("caseType", this.caseType)
        return result
      }
  }

  /**
   * completeUrl has no default and is not nullable, so a search action always carries a URL
   * string.
   */
  private data class ActionFragmentHomeToFragmentSearch(
    val completeUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentHome_to_fragmentSearch

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * wpItem may be null, and putParcelable or putSerializable then stores null under "wpItem"
   * instead of leaving the key out.
   */
  private data class ActionFragmentHomeToFragmentWebView(
    val completeUrl: String,
    val wpItem: WPItem? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentHome_to_fragmentWebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made against WPItem's class, not against the value, so the same branch is
        // taken on every call. If WPItem were neither Parcelable nor Serializable, no "wpItem" key
        // would be written at all.
        if (Parcelable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putParcelable("wpItem", this.wpItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putSerializable("wpItem", this.wpItem as Serializable?)
        }
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * Every parameter has a default, so actionFragmentHomeToFragmentWordpress() with no arguments
   * gives a null item, WordpressBrowsingType.NORMAL and an empty URL.
   */
  private data class ActionFragmentHomeToFragmentWordpress(
    val wpItem: WPItem? = null,
    val caseType: WordpressBrowsingType = WordpressBrowsingType.NORMAL,
    val completeUrl: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentHome_to_fragmentWordpress

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This action stores the item under "wordpressNewsItem", whereas the web-view and detail
        // actions use "wpItem".
        if (Parcelable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putParcelable("wordpressNewsItem", this.wpItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putSerializable("wordpressNewsItem", this.wpItem as Serializable?)
        }
        // caseType is not nullable, so the cast has no null case here. An enum is Serializable on
        // the JVM, so the second branch applies unless the enum also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          result.putParcelable("caseType", this.caseType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          result.putSerializable("caseType", this.caseType as Serializable)
        }
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * Both items are optional and are stored on their own, so a caller can pass a video, a playlist,
   * both or neither.
   */
  private data class ActionFragmentHomeToFragmentYoutubeDetail(
    val youtubeItem: YoutubeVideoItem? = null,
    val youtubePlaylistItem: YoutubePlaylistItem? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentHome_to_fragmentYoutubeDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(YoutubeVideoItem::class.java)) {
          result.putParcelable("youtubeItem", this.youtubeItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(YoutubeVideoItem::class.java)) {
          result.putSerializable("youtubeItem", this.youtubeItem as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(YoutubePlaylistItem::class.java)) {
          result.putParcelable("youtubePlaylistItem", this.youtubePlaylistItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(YoutubePlaylistItem::class.java)) {
          result.putSerializable("youtubePlaylistItem", this.youtubePlaylistItem as Serializable?)
        }
        return result
      }
  }

  /**
   * Unlike the web-view action, wpItem is required here, so the Bundle always carries a non-null
   * item.
   */
  private data class ActionFragmentHomeToFragmentWordpressDetail(
    val wpItem: WPItem,
    val completeUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentHome_to_fragmentWordpressDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putParcelable("wpItem", this.wpItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putSerializable("wpItem", this.wpItem as Serializable)
        } else {
          throw UnsupportedOperationException(WPItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * Each factory copies its parameters and defaults one for one into the matching private class
   * and returns it typed only as NavDirections.
   */
  public companion object {
    public fun actionFragmentHomeToFragmentNewsLanguage(caseType: Int = 0): NavDirections =
        ActionFragmentHomeToFragmentNewsLanguage(caseType)

    public fun actionFragmentHomeToFragmentTopics(caseType: Int = 0): NavDirections =
        ActionFragmentHomeToFragmentTopics(caseType)

    public fun actionFragmentHomeToFragmentSearch(completeUrl: String): NavDirections =
        ActionFragmentHomeToFragmentSearch(completeUrl)

    public fun actionFragmentHomeToFragmentWebView(completeUrl: String, wpItem: WPItem? = null):
        NavDirections = ActionFragmentHomeToFragmentWebView(completeUrl, wpItem)

    public fun actionFragmentHomeToFragmentWordpress(
      wpItem: WPItem? = null,
      caseType: WordpressBrowsingType = WordpressBrowsingType.NORMAL,
      completeUrl: String = ""
    ): NavDirections = ActionFragmentHomeToFragmentWordpress(wpItem, caseType, completeUrl)

    public fun actionFragmentHomeToFragmentYoutubeDetail(
      youtubeItem: YoutubeVideoItem? = null,
      youtubePlaylistItem: YoutubePlaylistItem? = null
    ): NavDirections = ActionFragmentHomeToFragmentYoutubeDetail(youtubeItem, youtubePlaylistItem)

    public fun actionFragmentHomeToFragmentWordpressDetail(wpItem: WPItem, completeUrl: String):
        NavDirections = ActionFragmentHomeToFragmentWordpressDetail(wpItem, completeUrl)
  }
}
