/*
 * Shows one of a fixed set of web pages inside a WebView, picked by args.type. The type sets both
 * the toolbar title and the address, which is read from string resources or, for type 6, is a
 * bundled asset. The address goes through configLink before loading. UrlNavigationClient and
 * ProgressChromeClient drive the same progress bar: navigations show it, load progress fills it
 * and a finished page hides it. The toolbar's back arrow pops the back stack.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.webLinks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ellevo.urdu.helper.AppLogger
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.retrofit.configLink
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import app.binding.FragmentWebViewUrlsBinding

class FragmentWebViewUrls : BaseFragment<FragmentWebViewUrlsBinding>(R.layout.fragment_web_view_urls) {

    private val args by navArgs<FragmentWebViewUrlsArgs>()

    companion object {
        private const val DEFAULT_TYPE = 0
    }

    override fun onViewCreated(view: View) {
        // A val is enough here because every branch, including else, assigns url exactly once.
        val url: String
        when (args.type) {
            0 -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.terms_of_service))
                url = globalContext.resources.getString(R.string.terms_and_conditions_link)
            }

            1 -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.privacy_policy))
                url = globalContext.resources.getString(R.string.privacy_policy_link)
            }

            2 -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.copyright))
                url = globalContext.resources.getString(R.string.copyright_link)
            }

            3 -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.about_us))
                url = globalContext.resources.getString(R.string.about_us_link)
            }

            4 -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.contact_us))
                url = globalContext.resources.getString(R.string.contact_link)
            }

            5 -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.website))
                url = globalContext.resources.getString(R.string.website_link)
            }

            6 -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.open_source_licenses))
                url = "file:///android_asset/open_source_licenses.html"
            }

            else -> {
                binding.toolbarWebViewUrls.setTitle(globalContext.resources.getString(R.string.privacy_policy))
                url = globalContext.resources.getString(R.string.privacy_policy_link)
            }
        }

        // Caching is off, so each visit fetches the page from the network instead of showing a
        // stored copy.
        binding.webViewWebViewUrls.apply {
            webChromeClient = ProgressChromeClient()
            webViewClient = UrlNavigationClient()
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            loadUrl(configLink(url))
            setDownloadListener(UrlDownloadListener(this@FragmentWebViewUrls))
        }

        // Only types 0 to 6 pop the back stack. For any other type, a click on the navigation icon
        // does nothing.
        binding.toolbarWebViewUrls.setNavigationOnClickListener {
            when (args.type) {
                0, 3, 4, 5, 2, 6, 1 -> {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * This client will close the progress bar when the page has finished loading
     */
    inner class UrlNavigationClient : WebViewClient() {

        /**
         * The isAdded check keeps the binding from being touched once the fragment is detached,
         * since page callbacks can still arrive after the user leaves.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            try {
                if (isAdded) {
                    binding.lpiProgress.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (isAdded) {
                binding.lpiProgress.visibility = View.VISIBLE
            }

            // Only HTTP/HTTPS links load in this WebView, any other scheme is handed to an external app

            val url = request?.url.toString()
            return if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    // If no app handles the scheme, startActivity throws. The error is logged and
                    // true is still returned, so the WebView stays on the current page.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view!!.context.startActivity(intent)

                } catch (e: Exception) {
                    AppLogger.logError(globalContext, "shouldOverrideUrlLoading", "Exception", e.message.toString())
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * This will track and show the page loading progress
     */
    inner class ProgressChromeClient : WebChromeClient() {

        /**
         * The isAdded check guards the binding the same way as in onPageFinished.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            try {
                if (isAdded) {
                    // The two-argument setProgress, which animates the bar, exists only from API
                    // 24 (N). Older devices set the value directly.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        binding.lpiProgress.setProgress(newProgress, true)
                    } else {
                        binding.lpiProgress.progress = newProgress
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
