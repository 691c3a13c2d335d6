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
}
