/*
 * Carries the topics screen's caseType through a Bundle under "caseType", written by toBundle and
 * read by fromBundle.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.topics

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.Int
import kotlin.jvm.JvmStatic

/**
 * Arguments of the topics screen. caseType 0 is the onboarding flow, 1 a reset (back closes the
 * app).
 */
public data class FragmentTopicsArgs(
  public val caseType: Int = 0
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("caseType", this.caseType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FragmentTopicsArgs {
      bundle.setClassLoader(FragmentTopicsArgs::class.java.classLoader)
      val __caseType : Int
      // Without the key the value is 0, so a screen opened with no arguments runs as onboarding;
      // other numbers pass through unchecked.
      if (bundle.containsKey("caseType")) {
        __caseType = bundle.getInt("caseType")
      } else {
        __caseType = 0
      }
      return FragmentTopicsArgs(__caseType)
    }
  }
}
