/*
 * Defines the navigation actions that leave the search screen for the WordPress list, WordPress
 * detail and web view destinations. Each action class pairs a fixed destination id with an
 * arguments Bundle that is built each time it is read. The companion functions create these
 * actions and use the same defaults as the classes. WPItem and WordpressBrowsingType are stored as
 * Parcelable or Serializable, depending on which interface their class implements, checked by
 * reflection at runtime.
 */
package com.ellevo.urdu.ui.fragments.home.search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

import java.io.Serializable

class SearchFragmentDirections private constructor() {
  public data class ActionFragmentSearchToFragmentWordpress(
    public val wordpressNewsItem: WPItem? = null,
    public val caseType: WordpressBrowsingType = WordpressBrowsingType.NORMAL,
    public val completeUrl: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentSearch_to_fragmentWordpress

    /**
     * The cast warning is suppressed because each cast runs only after isAssignableFrom has shown
     * that the class implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is stored as
        // Parcelable. If WPItem implements neither, no "wordpressNewsItem" key is written. A null
        // item is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putParcelable("wordpressNewsItem", this.wordpressNewsItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putSerializable("wordpressNewsItem", this.wordpressNewsItem as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          // caseType is non-null and defaults to NORMAL, so it is cast without the nullable form.
          result.putParcelable("caseType", this.caseType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          result.putSerializable("caseType", this.caseType as Serializable)
        }
        // completeUrl is always written, as an empty string when the caller gave none.
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  public data class ActionFragmentSearchToFragmentWordpressDetail(
    public val wpItem: WPItem,
    public val completeUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentSearch_to_fragmentWordpressDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // wpItem is required here, so a class that implements neither interface makes the getter
        // throw UnsupportedOperationException instead of dropping the argument.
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

  public data class ActionFragmentSearchToFragmentWebView(
    public val completeUrl: String,
    public val wpItem: WPItem? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentSearch_to_fragmentWebView

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // wpItem is optional, as in the WordPress list action, so a null item or an unsupported
        // class does not throw here.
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
   * Each factory returns the action as NavDirections, so callers see only the action id and its
   * arguments.
   */
  public companion object {
    public fun actionFragmentSearchToFragmentWordpress(
      wordpressNewsItem: WPItem? = null,
      caseType: WordpressBrowsingType = WordpressBrowsingType.NORMAL,
      completeUrl: String = "",
    ): NavDirections = ActionFragmentSearchToFragmentWordpress(wordpressNewsItem, caseType, completeUrl)

    public fun actionFragmentSearchToFragmentWordpressDetail(wpItem: WPItem,
        completeUrl: String): NavDirections = ActionFragmentSearchToFragmentWordpressDetail(wpItem,
        completeUrl)

    public fun actionFragmentSearchToFragmentWebView(completeUrl: String,
        wpItem: WPItem? = null): NavDirections = ActionFragmentSearchToFragmentWebView(completeUrl,
        wpItem)
  }
}
