/*
 * Carries the news language screen's caseType through a Bundle under "caseType", written by
 * toBundle and read by fromBundle.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.Int
import kotlin.jvm.JvmStatic

/**
 * Arguments of the news language screen. caseType 0 changes the saved language (the app restarts
 * after the fetch); any other value continues the onboarding to the topics screen.
 */
public data class FragmentNewsLanguageArgs(
  public val caseType: Int = 0
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("caseType", this.caseType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FragmentNewsLanguageArgs {
      bundle.setClassLoader(FragmentNewsLanguageArgs::class.java.classLoader)
      val __caseType : Int
      // An absent key falls back to 0, the same as the constructor default, so a screen opened
      // without arguments takes the language-change path.
      if (bundle.containsKey("caseType")) {
        __caseType = bundle.getInt("caseType")
      } else {
        __caseType = 0
      }
      return FragmentNewsLanguageArgs(__caseType)
    }
  }
}
