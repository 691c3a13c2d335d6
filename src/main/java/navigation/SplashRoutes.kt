package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ellevo.urdu.R

/**
 * Directions to screens that several sources open by destination id.
 */
class SplashRoutes private constructor() {

  /**
   * Opens the settings screen from a toolbar menu; the screen reads argPosition.
   */
  data class ActionSettings(
    val argPosition: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.fragmentSettings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("argPosition", this.argPosition)
        return result
      }
  }

  /**
   * Opens the web-view-urls screen on the page its type names (the settings' licences, terms, …).
   */
  data class SplashRouteTarget(
    val type: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.fragmentWebViewUrls

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }
  }
}
