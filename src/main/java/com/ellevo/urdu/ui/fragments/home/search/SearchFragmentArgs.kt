/*
 * Carries the search screen's single required URL through a Bundle under the key "completeUrl",
 * writing it with toBundle and reading it back with fromBundle.
 */
package com.ellevo.urdu.ui.fragments.home.search

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation argument of the search screen: the WordPress API URL the query runs against.
 */
data class SearchFragmentArgs(
  val completeUrl: String
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("completeUrl", this.completeUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      // A missing key and a null value both throw, since the URL has no default; e.g. an empty
      // Bundle fails at the key check.
      if (!bundle.containsKey("completeUrl")) {
        throw IllegalArgumentException("Required argument \"completeUrl\" is missing and does not have an android:defaultValue")
      }
      val completeUrl = bundle.getString("completeUrl")
        ?: throw IllegalArgumentException("Argument \"completeUrl\" is marked as non-null but was passed a null value.")
      return SearchFragmentArgs(completeUrl)
    }
  }
}
