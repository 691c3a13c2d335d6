/*
 * Builds the navigation requests that the WordPress list screen hands to the navigation
 * controller. Each class pairs a destination or action id with a Bundle of arguments, and that
 * Bundle is built from its fields each time it is read. The companion functions create one of
 * three directions: the detail screen, the web view, or the same list again with a browsing case.
 * The item travels under the key wpItem, or wordpressNewsItem for browsing, and the URL travels
 * under completeUrl, so the receiving screens must read those exact keys. The class has a private
 * constructor and is never instantiated.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import java.io.Serializable

class WordpressFragmentDirections private constructor() {
  /**
   * Carries a required item and URL to the detail screen; as a data class, two instances with
   * equal fields compare equal.
   */
  data class ActionFragmentWordpressToFragmentWordpressDetail(
    public val wpItem: WPItem,
    public val completeUrl: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragmentWordpress_to_fragmentWordpressDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle writer at runtime from WPItem's class, trying Parcelable first and then
        // Serializable; if WPItem is neither, reading arguments throws rather than leaving the
        // item out.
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
   * Like the detail action, except that wpItem is optional and defaults to null, so the web view
   * can open from a URL alone.
   */
  data class ActionFragmentWordpressToFragmentWebView(
    public val completeUrl: String,
    public val wpItem: WPItem? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentWordpress_to_fragmentWebView

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the detail action, nothing is thrown when WPItem is neither type, and the bundle
        // then carries only completeUrl; a null wpItem is stored as a null value under its key.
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
   * Opens this list again, by destination id, for related, author or topic posts; the graph has
   * no action from fragmentWordpress to itself.
   */
  data class ActionToBrowsing(
    public val wordpressNewsItem: WPItem?,
    public val caseType: WordpressBrowsingType,
    public val completeUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.fragmentWordpress

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("wordpressNewsItem", this.wordpressNewsItem)
        // Stored with putSerializable, so the receiver must read caseType back as a Serializable.
        result.putSerializable("caseType", this.caseType)
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  public companion object {
    /**
     * Creates the detail action; its arguments Bundle is not built until the arguments property is
     * read.
     */
    public fun actionToDetail(wpItem: WPItem, completeUrl: String):
      ActionFragmentWordpressToFragmentWordpressDetail =
        ActionFragmentWordpressToFragmentWordpressDetail(wpItem, completeUrl)

    public fun actionToWebView(completeUrl: String, wpItem: WPItem? = null):
      ActionFragmentWordpressToFragmentWebView =
        ActionFragmentWordpressToFragmentWebView(completeUrl, wpItem)

    /**
     * Returns ActionToBrowsing, not ActionFragmentWordpressToFragmentWebView.
     */
    public fun actionToBrowsing(wpItem: WPItem?, caseType:
        WordpressBrowsingType, completeUrl: String): ActionToBrowsing = ActionToBrowsing(wpItem,
        caseType, completeUrl)
  }
}
