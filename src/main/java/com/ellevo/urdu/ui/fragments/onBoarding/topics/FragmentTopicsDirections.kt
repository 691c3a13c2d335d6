/*
 * Builds the topics screen's two ways out: one to the info pages screen with a page type in the
 * Bundle, and one that is only the graph's action to home.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.topics

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellevo.urdu.R
import kotlin.Int

/**
 * Directions from the topics screen. The graph has no app-info or preferences destination:
 * preferences goes on to home (the graph's action from topics), app info opens the about page.
 */
public class FragmentTopicsDirections private constructor() {
  private data class ActionFragmentTopicsToFragmentAppInfo(
    public val type: Int = 3
  ) : NavDirections {
    /**
     * actionId holds a destination id, which NavController.navigate accepts as well as an action
     * id.
     */
    public override val actionId: Int = R.id.fragmentWebViewUrls

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }
  }

  public companion object {
    public fun actionFragmentTopicsToFragmentAppInfo(type: Int = 3): NavDirections =
        ActionFragmentTopicsToFragmentAppInfo(type)

    /**
     * ActionOnlyNavDirections carries an empty Bundle, so home gets no arguments.
     */
    public fun actionFragmentTopicsToFragmentPreferences(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentTopics_to_fragmentHome)
  }
}
