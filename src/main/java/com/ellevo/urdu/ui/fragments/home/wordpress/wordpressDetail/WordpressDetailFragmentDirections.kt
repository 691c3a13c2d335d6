/*
 * Defines the navigation actions that leave the WordPress detail screen, one to the web view and
 * one to the WordPress list. Each action is an immutable data class that implements NavDirections.
 * It pairs a fixed action id with an arguments Bundle, and that Bundle is rebuilt from the class's
 * properties every time arguments is read. The companion object is empty.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import java.io.Serializable

class WordpressDetailFragmentDirections {
  companion object

  /**
   * completeUrl is required here, while wpItem is optional and defaults to null.
   */
  data class ActionFragmentWordpressDetailToFragmentWebView(
    public val completeUrl: String,
    public val wpItem: WPItem? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragmentWordpressDetail_to_fragmentWebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The put method is chosen at runtime, depending on whether WPItem implements Parcelable
        // or Serializable. If it implements neither, the "wpItem" key is left out. A null wpItem
        // is stored as null under that key.
        if (Parcelable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putParcelable("wpItem", this.wpItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putSerializable("wpItem", this.wpItem as Serializable?)
        }
        // completeUrl is always written, whichever branch ran above.
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * Every argument has a default, so the action can be built with none: no item, NORMAL browsing
   * and an empty URL.
   */
  data class ActionFragmentWordpressDetailToFragmentWordpress(
    public val wordpressNewsItem: WPItem? = null,
    public val caseType: WordpressBrowsingType = WordpressBrowsingType.NORMAL,
    public val completeUrl: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragmentWordpressDetail_to_fragmentWordpress

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putParcelable("wordpressNewsItem", this.wordpressNewsItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putSerializable("wordpressNewsItem", this.wordpressNewsItem as Serializable?)
        }
        // caseType is non-null, so it is cast without a nullable type. It follows the same
        // Parcelable-then-Serializable check as the item.
        if (Parcelable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          result.putParcelable("caseType", this.caseType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          result.putSerializable("caseType", this.caseType as Serializable)
        }
        // The empty-string default for completeUrl is still written to the Bundle, so the key is
        // always present.
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }
}
