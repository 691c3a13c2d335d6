/*
 * Exposes LanguageViewModel's fetch and its result LiveData under the shorter names callers use,
 * adding no behaviour.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage

// The calls the splash and home screens are written with, passed on to LanguageViewModel's own
// fetchLanguageJSON and languageJsonLiveData.

fun LanguageViewModel.fetchLanguage(languageUrl: String) = fetchLanguageJSON(languageUrl)

val LanguageViewModel.languageLiveData get() = languageJsonLiveData
