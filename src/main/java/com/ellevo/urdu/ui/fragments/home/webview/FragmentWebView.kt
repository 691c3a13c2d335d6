/*
 * Shows a web page either for a Tab passed in the arguments or for a WPItem taken from the
 * navigation args; for an item it also shows a bottom bar with save, like, dislike, share, related
 * and text-size actions, plus a banner ad. onCreate settles the tab, then onViewCreated calls
 * loadWebView, applies the stored theme to the page's darkening, and wires the listeners.
 * updateLike and updateDislike share wpItem: each changes its own count and clears the other flag,
 * so the two cannot both be set. PageClient and ProgressChromeClient report page progress back to
 * the progress bar, the swipe refresh and the no-internet sheet.
 */
package com.ellevo.urdu.ui.fragments.home.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ellevo.urdu.helper.AppLogger
import com.ellevo.urdu.helper.ShareHelper
import com.ellevo.urdu.helper.extensions.popFrom
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.manager.AdsWebviewHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import java.net.URL
import app.binding.ButtonsProgressBaseBinding
import app.binding.WebViewBindingBase
import app.webview.listeners.FragmentWebViewArgs
import app.webview.listeners.WebViewDownloadListener
import app.webview.listeners.WebViewKeyListener
import app.webview.listeners.WebViewToolbarListener

class FragmentWebView : BaseFragment<WebViewBindingBase>(R.layout.fragment_webview) {

    private var tab: Tab? = null
    /**
     * Set only from the navigation args in onCreate; while it is null, the like, dislike, save,
     * share and related actions do nothing.
     */
    @JvmField var wpItem: WPItem? = null
    private var title: String? = null
    /**
     * Text zoom in percent, applied only to pegasusWebview pages; for example 120, then 130 and
     * 140 after two increments, then 100 after a decrement.
     */
    private var zoomPercent = 120
    /**
     * Created on first access; its adView outlives view recreation until the fragment is removed.
     */
    private val adsWebviewHelper by lazy { AdsWebviewHelper(globalContext) }
    val navArgs: FragmentWebViewArgs by navArgs()
    /**
     * Once this returns, tab is non-null on every path: from argTab, from the item's permalink, or
     * from the fixed fallback address.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the untyped form.
            tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argTab", Tab::class.java)
            } else {
                it.getParcelable<Tab>("argTab")
            }
            it.getInt("argPosition", 0)
            title = it.getString("argTitle", null)
        }
        // With no tab argument, the page comes from the WPItem nav arg, if there is one.
        if (tab == null) {
            navArgs.wpItem?.let { item ->
                wpItem = item
                // The block runs only once the lifecycle reaches RESUMED, so the view and its
                // binding exist by then; it is launched once per onCreate.
                lifecycleScope.launchWhenResumed {
                    binding.bottomBar.visibility = View.VISIBLE
                    // load database data
                    diComponent.roomViewModel.getSavedId(navArgs.wpItem?.id.toString()) {
                        // saveIcon carries the saved state, likeIcon the like state and dislikeIcon
                        // the dislike state.
                        if (it) {
                            binding.saveIcon.setImageResource(
                                R.drawable.ic_fav
                            )
                        }
                    }
                    // like and dislike state
                    if (wpItem?.isLike == true) {
                        binding.likeIcon.setImageResource(R.drawable.ic_like_filled)
                    } else {
                        binding.likeIcon.setImageResource(R.drawable.ic_like)
                    }
                    if (wpItem?.isDisLike == true) {
                        binding.dislikeIcon.setImageResource(R.drawable.ic_dislike_filled)
                    } else {
                        binding.dislikeIcon.setImageResource(R.drawable.ic_dislike)
                    }

                    // load ads
                    val adPlacementId = globalContext.resources.getString(R.string.webview_banner_fan)
                    val adType = AdType.facebook_banner_webview
                    val adContainer: ViewGroup = binding.adContainer
                    // The banner loads only with a network and with settings JSON in which both
                    // the webview switch and the master switch are on; missing or empty settings
                    // leave ads off.
                    if (adsWebviewHelper.diComponent.contextManager.isNetworkAvailable()) {
                        var adsEnabled = false
                        val settingsJson = adsWebviewHelper.diComponent.dataStore.getSettingsJson()
                        if (!settingsJson.isNullOrEmpty()) {
                            val settings = adsWebviewHelper.diComponent.jsonMapper.parseSettings(settingsJson)
                            if (settings.app_settings.ad_settings.webview_ads_switch_on
                                && settings.app_settings.ad_settings.ads_master_switch_on
                            ) {
                                adsEnabled = true
                            }
                        }
                        if (!adsEnabled) {
                            Log.i("TAG_ADS", "$adType -> loadBannerAd: Add off")
                        } else {
                            Log.i("TAG_ADS", "$adType -> loadBannerAd: loading")
                            // A fixed 50dp-high banner, using the placement id from resources and
                            // the helper's context.
                            val adView = AdView(adsWebviewHelper.context, adPlacementId, AdSize.BANNER_HEIGHT_50)
                            adsWebviewHelper.adView = adView
                            adView.loadAd(
                                adView.buildLoadAdConfig().withAdListener(adsWebviewHelper.adListener).build()
                            )
                            adsWebviewHelper.adView?.loadAd()
                            // Clearing the container first keeps at most one banner in it.
                            adContainer.removeAllViews()
                            adContainer.addView(adsWebviewHelper.adView)
                        }
                    } else {
                        Log.i("TAG_ADS", "$adType -> loadBannerAd: No Internet Connection")
                    }
                }

                // With a permalink, the tab gets subtype pegasusWebview, which later turns on the
                // toolbar menu and text zoom; the return skips the fallback below.
                item.my_permalink?.let {
                    tab = Tab(listOf(it), "", "webview", "pegasusWebview", "Webview")
                    return
                }
            }
            // Reached when there is no item or the item has no permalink.
            tab = Tab(listOf("https://google.com"), "", "webview", "WebView", "Webview")
        }
    }

    /**
     * The ad is destroyed only when the fragment itself is being removed; a view-only teardown
     * keeps the AdView in the helper.
     */
    override fun onDestroyView() {
        if (isRemoving) {
            adsWebviewHelper.adView?.destroy()
            adsWebviewHelper.adView = null
        }
        // The kept ad leaves the old view's container, so it does not hold that view.
        binding.adContainer.removeAllViews()
        super.onDestroyView()
    }

    /**
     * The network sheet is set before the first load, so a missing connection shows at once.
     */
    override fun onViewCreated(view: View) {
        updateNetworkState()
        loadWebView(false)

        // "SYSTEM" follows the configuration's night bits; any other stored value, or an undefined
        // night mode, leaves the WebView's default darkening.
        when (diComponent.dataStore.getThemeMode()) {
            "SYSTEM" -> {
                when (globalContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> enableDarkMode()
                    Configuration.UI_MODE_NIGHT_NO -> enableLightMode()
                }
            }
            "LIGHT" -> enableLightMode()
            "DARK" -> enableDarkMode()
        }

        // Only pegasusWebview pages get the menu; other pages show a title argument with the more
        // item hidden, or hide the app bar entirely when there is no title.
        if (isAdded && tab?.subtype == "pegasusWebview") {
            binding.toolbar.setOnMenuItemClickListener(
                WebViewToolbarListener(this)
            )
        } else {
            title?.let {
                binding.toolbar.title = it
                binding.toolbar.menu.findItem(R.id.menu_item_more).isVisible = false
            } ?: kotlin.run {
                binding.appBarLayout.visibility = View.GONE
            }
        }
        binding.webView.setOnKeyListener(WebViewKeyListener(this))
        // The same WebViewToolbarListener type also handles the swipe-to-refresh gesture.
        binding.swipeRefresh.setOnRefreshListener(WebViewToolbarListener(this))
        binding.toolbar.setNavigationOnClickListener { popCurrentFragment() }
        binding.relatedButton.setOnClickListener { wpItem?.let { WebViewItemActions(this).onRelatedNewsClick(it) } }
        binding.likeIcon.setOnClickListener { updateLike(true) }
        binding.dislikeIcon.setOnClickListener { updateDislike(true) }
        binding.ifvFontDecrement.setOnClickListener { applyTextZoom(false) }
        binding.ifvFontIncrement.setOnClickListener { applyTextZoom(true) }
        binding.saveIcon.setOnClickListener { saveItem(wpItem) }
        binding.ifvShare.setOnClickListener {
            shareItem(wpItem)
        }
        // Retry reloads with the loading view shown; onPageFinished hides it again.
        binding.bottomSheet.retryButton.setOnClickListener {
            loadWebView(true)
        }
        // Opens the device Settings screen so the user can turn on a connection.
        binding.bottomSheet.settingsButton.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_MAIN).setClassName(
                    "com.android.settings",
                    "com.android.settings.Settings"
                ),
            )
        }
    }

    /**
     * Called when the view is created and again after every finished page, so the sheet follows
     * the current connection.
     */
    private fun updateNetworkState() {
        if (!diComponent.contextManager.isNetworkAvailable()) {
            binding.bottomSheet.container.visibility = View.VISIBLE
        } else {
            binding.bottomSheet.container.visibility = View.GONE
        }
    }


    /**
     * With toggle true the dislike flag flips first; the count is then parsed from my_unlikes,
     * with 1 used for a non-number, and raised or lowered by 1, e.g. "5" becomes "6" on dislike
     * and "4" on undo. If my_unlikes is null, nothing after the flip runs.
     */
    fun updateDislike(toggle: Boolean) {
        wpItem ?: return
        if (toggle) {
            wpItem!!.isDisLike = !wpItem!!.isDisLike
        }
        wpItem!!.my_unlikes?.let {
            var totalUnlikes = try {
                it.toInt()
            } catch (nfe: NumberFormatException) {
                1
            }
            totalUnlikes = if (wpItem!!.isDisLike) totalUnlikes.plus(1) else totalUnlikes.minus(1)

            wordpressViewModel.updatePostMetaCategory(
                wpItem!!, PostMetaCategoryEnum.DISLIKE
            )
            // Clearing isLike keeps the two states exclusive; the like icon is reset only when a
            // dislike is set.
            wpItem!!.isLike = false
            wpItem!!.my_unlikes = totalUnlikes.toString()
            if (wpItem!!.isDisLike) {
                binding.dislikeIcon.setImageResource(R.drawable.ic_dislike_filled)
                binding.likeIcon.setImageResource(R.drawable.ic_like)
            } else {
                binding.dislikeIcon.setImageResource(R.drawable.ic_dislike)
            }
        }
    }

    /**
     * Stores the item keyed by its id string, with the current time in milliseconds, the "wpItem"
     * type tag and the nav arg's completeUrl; the icon turns filled without waiting for the
     * insert.
     */
    fun saveItem(item: WPItem?) {
        item?.let {
            diComponent.roomViewModel.insertSaved(
                SavedTable(
                    it.id.toString(),
                    System.currentTimeMillis(),
                    "wpItem",
                    navArgs.completeUrl,
                    it
                )
            )
            binding.saveIcon.setImageResource(R.drawable.ic_fav)
        }
    }

    /**
     * The SHARE category is reported even when a missing title or permalink means nothing is
     * shared.
     */
    fun shareItem(item: WPItem?) {
        item ?: return
        wordpressViewModel.updatePostMetaCategory(item, PostMetaCategoryEnum.SHARE)
        if (item.title != null && item.my_permalink != null) ShareHelper.share(
            this,
            item.title!!,
            item.my_permalink!!
        )
    }

    @SuppressLint("NewApi")
    private fun enableDarkMode() {
        try {
            // Algorithmic darkening is tried first (feature supported and API 29+), then the
            // compat force-dark setting, then the platform forceDark setting.
            when {
                WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val settings = binding.webView.settings
                    // An UnsupportedOperationException from here is caught below and logged,
                    // leaving the page's colours unchanged.
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                }
                WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) -> WebSettingsCompat.setForceDark(
                    binding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
                else -> binding.webView.settings.forceDark = WebSettings.FORCE_DARK_ON
            }
        } catch (e: Exception) {
            AppLogger.recordException(
                "FragmentWebView > enableDark < " + diComponent.dataStore.getThemeMode(),
                e
            )
        }
    }

    /**
     * The same order as enableDarkMode, but the last branch needs API 29, so on older devices with
     * neither feature nothing changes.
     */
    private fun enableLightMode() {
        try {
            when {
                WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val settings = binding.webView.settings
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
                }
                WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) -> WebSettingsCompat.setForceDark(
                    binding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> binding.webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
            }
        } catch (e: Exception) {
            AppLogger.recordException(
                "FragmentWebView > enableLight < " + diComponent.dataStore.getThemeMode(),
                e
            )
        }
    }

    /**
     * The caller chooses whether the retry sheet's loading view is shown; the first load from
     * onViewCreated passes false.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebView(displayProgressBar: Boolean) {
        if (displayProgressBar) {
            binding.bottomSheet.loadingView.visibility = View.VISIBLE
        }
        val data = tab!!.data
        val firstUrl = data?.get(0)
        // A null or empty first entry falls back to a fixed address.
        var url = if (!firstUrl.isNullOrEmpty()) firstUrl.toString() else "https://google.com"
        // java.net.URL throws MalformedURLException for text it cannot parse, such as a string
        // with no scheme; only the host, without scheme or path, becomes the toolbar title.
        val pageUrl = URL(url)
        val domain: String = pageUrl.host
        binding.toolbar.setTitle(domain)

        // shows the loading progress on the fragment
        val progressChromeClient = ProgressChromeClient()

        val view: WebView = binding.webView
        view.webChromeClient = progressChromeClient
        view.webViewClient = PageClient()
        view.settings.run {
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE fetches every page from the network instead of the cache, and media
            // may start without a user tap.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mediaPlaybackRequiresUserGesture = false
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        view.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // Other subtypes keep the WebView's default text zoom.
        if (isAdded) {
            if (tab?.subtype == "pegasusWebview") {
                view.settings.textZoom = zoomPercent
            }
        }

        // The clients and settings are set before loadUrl, so the first load already uses them.
        view.loadUrl(url)

        // Download
        view.setDownloadListener(WebViewDownloadListener(this))
    }

    /**
     * An increment adds 10 with no upper limit in this code; a decrement resets to 100 instead of
     * subtracting, e.g. 140 becomes 100.
     */
    fun applyTextZoom(increment: Boolean) {
        zoomPercent = if (increment) zoomPercent.plus(10) else 100
        binding.webView.settings.textZoom = zoomPercent
    }


    inner class PageClient : WebViewClient() {

        /**
         * This also runs for pages reached by links and by retries; it stops the progress bar, the
         * swipe spinner and the retry loading view, then rechecks the network.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The isAdded check and the empty catch cover callbacks that arrive after the fragment
            // has left its activity.
            try {
                if (isAdded) {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    binding.bottomSheet.loadingView.visibility = View.GONE
                    updateNetworkState()
                }
            } catch (ignored: Exception) {
            }
        }

        /**
         * Returning false lets the WebView load http and https links itself; any other scheme,
         * such as mailto, goes to an ACTION_VIEW intent and counts as handled even if the launch
         * fails.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            var handled = false
            // Shown, while the screen is visible, for a link that the view loads itself;
            // onPageFinished hides it.
            if (isVisible && request?.url?.scheme?.startsWith("http") == true) {
                binding.progressBar.visibility = View.VISIBLE
            }
            // A null request gives the text "null", which matches neither prefix and so takes the
            // intent path, where a failed launch is caught and logged.
            val url: String = request?.url.toString()
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                // Otherwise allow the OS to handle things like tel, mailto, etc.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view!!.context.startActivity(intent)
                } catch (e: Exception) {
                    AppLogger.logError(
                        globalContext,
                        "shouldOverrideUrlLoading",
                        "Exception",
                        e.message.toString()
                    )
                }
                handled = true
            }
            return handled
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // set the loading progress value to the progress bar
            try {
                if (isAdded) {
                    // The animated setProgress overload exists from API 24; older versions set the
                    // value directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.progressBar.setProgress(newProgress, true)
                    } else {
                        binding.progressBar.progress = newProgress
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The same steps as updateDislike, for my_likes and isLike: "5" becomes "6" on like and "4" on
     * undo, a non-number counts as 1, and isDisLike is cleared.
     */
    fun updateLike(toggle: Boolean) {
        wpItem ?: return
        if (toggle) {
            wpItem!!.isLike = !wpItem!!.isLike
        }
        wpItem!!.my_likes?.let {
            var totalLikes = try {
                it.toInt()
            } catch (nfe: NumberFormatException) {
                1
            }
            totalLikes = if (wpItem!!.isLike) totalLikes.plus(1) else totalLikes.minus(1)

            wordpressViewModel.updatePostMetaCategory(
                wpItem!!, PostMetaCategoryEnum.LIKES
            )
            wpItem!!.isDisLike = false
            wpItem!!.my_likes = totalLikes.toString()
            if (wpItem!!.isLike) {
                binding.dislikeIcon.setImageResource(R.drawable.ic_dislike)
                binding.likeIcon.setImageResource(R.drawable.ic_like_filled)
            } else {
                binding.likeIcon.setImageResource(R.drawable.ic_like)
            }
        }
    }

    companion object

}

// The no-internet sheet's views; the sheet field may be null, and these throw then, as a !! would.
private val ButtonsProgressBaseBinding?.retryButton get() = this!!.tryAgainButton
/**
 * In the getter, this!!.settingsButton resolves to the binding's own member property, because
 * members win over extensions, so the getter does not call itself.
 */
private val ButtonsProgressBaseBinding?.settingsButton get() = this!!.settingsButton
private val ButtonsProgressBaseBinding?.container get() = this!!.root
private val ButtonsProgressBaseBinding?.loadingView get() = this!!.progressBar

/**
 * Passes this screen's destination id to popFrom.
 */
private fun FragmentWebView.popCurrentFragment() = popFrom(R.id.fragmentWebView)
