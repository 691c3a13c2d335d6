package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ellevo.urdu.R

/**
 * Directions from the drawer's home screen, which has no actions of its own in the graph, so each
 * one names its destination id.
 */
class HomeDrawerFragmentDirections private constructor() {

  /**
   * Opens search against the base URL of the stored language.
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
}
