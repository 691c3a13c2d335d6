/*
 * Shows the splash screen with a terms line whose three phrases open detail pages, then loads the
 * settings and, when there is exactly one news language, that language before the continue button
 * is enabled. Settings come from splashViewModel and are fetched again on each onStart; their
 * results drive the progress bar, the button and the no-internet sheet. A single language is then
 * fetched through languageViewModel, and its success enables the button.
 * ResetState.isSplashShowing is true from view creation until the view is destroyed.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.splash

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.ellevo.urdu.helper.AppLogger
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.api.ApiResult
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.fetchLanguage
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.languageLiveData
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.extensions.navigateToAction
import com.ellevo.urdu.helper.extensions.navigateToDirections
import com.ellevo.urdu.helper.extensions.onNoInternetRetry
import app.ui.listeners.FragmentClickListener
import navigation.SplashRoutes
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import app.binding.SplashBinding
import spans.LinkSpan
import core.ResetState

class FragmentSplash : BaseFragment<SplashBinding>(R.layout.fragment_splash) {

    /**
     * Runs on every start, so coming back to this screen fetches the settings again and the
     * observer below receives a fresh Empty and then a result.
     */
    override fun onStart() {
        super.onStart()
        splashViewModel.fetchSettingsJSON()
    }

    override fun onViewCreated(view: View) {
        // Stays true until onDestroyView clears it.
        ResetState.isSplashShowing = true
        val tv: TextView = binding.termsText

        val links = arrayOf(
            Pair(
                "Term of Use",
                View.OnClickListener {
                    navigateToAction(R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentDetail)
                }
            ),
            Pair(
                "Privacy Policy",
                View.OnClickListener {
                    navigateToDirections(R.id.fragmentSplash, SplashRoutes.SplashRouteTarget(1))
                }
            ),
            Pair(
                "Copyright Information",
                View.OnClickListener {
                    navigateToDirections(R.id.fragmentSplash, SplashRoutes.SplashRouteTarget(2))
                }
            )
        )
        // Make each phrase clickable, searching after the previous match
        val spannableString = SpannableString(tv.text)
        // Starts at -1 so the first search begins at index 0. The phrases must occur in the text
        // in this order, because each search starts one past the previous match.
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = LinkSpan(link)
            // For example, if "Term of Use" is found at 10, "Privacy Policy" is searched from 11,
            // so a copy of a later phrase that sits before that point is not matched.
            startIndexOfLink = tv.text.toString().indexOf(link.first, startIndexOfLink + 1)
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, taps on the text do not reach the clickable spans.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(spannableString, TextView.BufferType.SPANNABLE)

        splashViewModel.settingsLiveData.observe(viewLifecycleOwner, Observer {
            // Results come from SplashViewModel.fetchSettingsJSON: Empty while loading, then
            // Success or Failure.
            when (it) {
                is ApiResult.Empty -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is ApiResult.Failure -> {
                    // Status code 1 is posted only when there is no network or an IOException
                    // occurs. Other failures, including HTTP errors, only hide the progress bar
                    // and do not enable the button.
                    if (it.statusCode == 1) {
                        AppLogger.logError(globalContext, "fetchSettingsJSON", "onSettingErrorResponse", it.message.toString())
                        navigateToAction(
                            R.id.fragmentSplash,
                            R.id.action_global_bottomSheetNoInternet
                        )
                        // Try again, once connected, fetches the settings again.
                        onNoInternetRetry { splashViewModel.fetchSettingsJSON() }
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                }

                is ApiResult.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.button.visibility = View.VISIBLE
                    val data =
                        it.value
                    // A null body shows the toast and then falls through, so the button is still
                    // enabled.
                    if (data != null) {
                        val languagesList =
                            data.app_settings.news_language.languages
                        // An empty list returns before the button is enabled, so the user cannot
                        // continue.
                        if (languagesList.isEmpty()) {
                            AppLogger.logError(globalContext, "fetchSettingsJSON", "onSettingSuccessResponse", "List is Empty")
                            context?.let { ctx ->
                                Toast.makeText(
                                    ctx,
                                    ctx.resources.getString(R.string.some_technical_problem_occurs_try_again_later),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            return@Observer

                        } else if (languagesList.size == 1) {
                            // With exactly one language, its entry is fetched now and the button
                            // waits for that fetch to succeed. With two or more, the code falls
                            // through and enables the button at once.
                            languageViewModel.fetchLanguage(languagesList[SPLASH_INDEX].url)
                            return@Observer
                        }
                    } else {
                        context?.let { ctx ->
                            Toast.makeText(
                                ctx,
                                ctx.resources.getString(R.string.some_technical_problem_occurs_try_again_later),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }
                    binding.button.isEnabled = true
                }
            }

        })
        languageViewModel.languageLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ApiResult.Empty -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is ApiResult.Failure -> {
                    // Progress is hidden on any failure, but only status 1 opens the no-internet
                    // sheet.
                    binding.progressBar.visibility = View.GONE

                    if (it.statusCode == 1) {
                        AppLogger.logError(globalContext, "fetchLanguageApi", "onErrorResponse", it.message.toString())
                        navigateToAction(
                            R.id.fragmentSplash,
                            R.id.action_global_bottomSheetNoInternet
                        )
                        // Try again fetches the settings, and with them the one language, again.
                        onNoInternetRetry { splashViewModel.fetchSettingsJSON() }
                    }

                }

                is ApiResult.Success -> {
                    // In the one-language case, this is the point where the button becomes usable.
                    binding.button.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                }
            }
        })
        // Marks onboarding as shown, then opens the language list, or topics when there is one language.
        binding.button.setOnClickListener(FragmentClickListener(4, this))
    }

    override fun onDestroyView() {
        // The flag is cleared before the superclass teardown, so it is false once the view is
        // gone.
        ResetState.isSplashShowing = false
        super.onDestroyView()
    }

    companion object {
        /**
         * Index of the only entry when the list holds one language.
         */
        const val SPLASH_INDEX = 0
    }

}
