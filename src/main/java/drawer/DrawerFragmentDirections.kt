/*
 * Builds NavDirections objects for the drawer home's four destinations, each naming a destination
 * id and packing its fields into a Bundle under the keys the receiving screen reads. The companion
 * offers factories for three of them; SearchAction is built with its constructor. Each Bundle is
 * rebuilt on every read of arguments.
 */
package drawer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

/**
 * Directions from the drawer's home screen (WordPress list and detail, web view, search). The drawer
 * has no actions of its own in the graph, so each one names its destination id.
 */
class DrawerFragmentDirections private constructor() {

  data class ActionFragmentHomeDrawerToFragmentWordpress(
    val wordpressNewsItem: WPItem?,
    val caseType: WordpressBrowsingType,
    val completeUrl: String,
  ) : NavDirections {
    override val actionId: Int = R.id.fragmentWordpress

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null item is still written, so the key is always present and the receiver sees null.
        result.putParcelable("wordpressNewsItem", this.wordpressNewsItem)
        // The enum goes in as Serializable, so the receiving side must read it with
        // getSerializable under "caseType".
        result.putSerializable("caseType", this.caseType)
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * wpItem is non-null here, unlike the list and web view directions, where the item is optional.
   */
  data class ActionFragmentHomeDrawerToFragmentWordpressDetail(
    val wpItem: WPItem,
    val completeUrl: String,
  ) : NavDirections {
    override val actionId: Int = R.id.fragmentWordpressDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("wpItem", this.wpItem)
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * The parameter order is URL first, item second, the reverse of the detail direction.
   */
  data class ActionFragmentHomeDrawerToFragmentWebView(
    val completeUrl: String,
    val wpItem: WPItem?,
  ) : NavDirections {
    override val actionId: Int = R.id.fragmentWebView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("wpItem", this.wpItem)
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  /**
   * Opens search against the given base URL (the stored language's, or the dynamic page's query).
   */
  data class SearchAction(
    val completeUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.fragmentSearch

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("completeUrl", this.completeUrl)
        return result
      }
  }

  companion object {
    /**
     * Each factory returns the data class typed as NavDirections, so callers need not name the
     * class.
     */
    fun actionFragmentHomeDrawerToFragmentWordpress(
      wordpressNewsItem: WPItem?,
      caseType: WordpressBrowsingType,
      completeUrl: String,
    ): NavDirections = ActionFragmentHomeDrawerToFragmentWordpress(wordpressNewsItem, caseType, completeUrl)

    fun actionFragmentHomeDrawerToFragmentWordpressDetail(wpItem: WPItem, completeUrl: String):
      NavDirections = ActionFragmentHomeDrawerToFragmentWordpressDetail(wpItem, completeUrl)

    fun actionFragmentHomeDrawerToFragmentWebView(completeUrl: String, wpItem: WPItem?):
      NavDirections = ActionFragmentHomeDrawerToFragmentWebView(completeUrl, wpItem)
  }
}
