/*
 * Describes the navigation action from the web view screen to the Wordpress screen as an action id
 * plus a Bundle. The Bundle holds three arguments under fixed keys. For the two object arguments,
 * a runtime class check picks between Parcelable and Serializable storage.
 */
package com.ellevo.urdu.ui.fragments.home.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import java.io.Serializable

class FragmentWebViewDirections private constructor() {
  /**
   * Every argument has a default, so callers can pass only what they need; caseType falls back to
   * NORMAL.
   */
  public data class ActionFragmentWebViewToFragmentWordpress(
    public val wordpressNewsItem: WPItem? = null,
    public val caseType: WordpressBrowsingType = WordpressBrowsingType.NORMAL,
    public val completeUrl: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragmentWebView_to_fragmentWordpress

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If WPItem were neither Parcelable nor Serializable, its key would be left out of the
        // Bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putParcelable("wordpressNewsItem", this.wordpressNewsItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WPItem::class.java)) {
          result.putSerializable("wordpressNewsItem", this.wordpressNewsItem as Serializable?)
        }
        // The same check applies to the enum, and it is cast as non-null because caseType cannot
        // be null.
        if (Parcelable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          result.putParcelable("caseType", this.caseType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WordpressBrowsingType::class.java)) {
          result.putSerializable("caseType", this.caseType as Serializable)
        }
        // completeUrl is always written, with the empty string as its default.
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  public companion object
}
