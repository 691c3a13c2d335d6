/*
 * Carries the info pages screen's page type through a Bundle under "type", written by toBundle and
 * read by fromBundle.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.webLinks

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.Int
import kotlin.jvm.JvmStatic

/**
 * Arguments of the info pages screen. type picks the page: 0 terms, 1 privacy, 2 copyright,
 * 3 about, 4 contact, 5 website, 6 open-source licences.
 */
public data class FragmentWebViewUrlsArgs(
  public val type: Int = 0
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FragmentWebViewUrlsArgs {
      bundle.setClassLoader(FragmentWebViewUrlsArgs::class.java.classLoader)
      val __type : Int
      // An absent key gives 0, the terms page; a number outside 0 to 6 is passed through unchanged
      // here.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      return FragmentWebViewUrlsArgs(__type)
    }
  }
}
