/*
 * Carries the settings screen's tab position through a Bundle under "argPosition", written by
 * toBundle and read by fromBundle.
 */
package com.ellevo.urdu.ui.fragments.settings

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.Int
import kotlin.jvm.JvmStatic

/**
 * Arguments of the settings screen. argPosition is the tab position when it is shown as a home
 * tab; 0 (the menu entry) shows its toolbar.
 */
public data class SettingsFragmentArgs(
  public val argPosition: Int = 0
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("argPosition", this.argPosition)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
      val __argPosition : Int
      // Without the key the position is 0, so a screen opened with no arguments behaves as the
      // menu entry and shows its toolbar.
      if (bundle.containsKey("argPosition")) {
        __argPosition = bundle.getInt("argPosition")
      } else {
        __argPosition = 0
      }
      return SettingsFragmentArgs(__argPosition)
    }
  }
}
