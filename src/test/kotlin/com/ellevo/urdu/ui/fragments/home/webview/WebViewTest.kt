/*
 * Drives the app's web view screen under Robolectric, starting from a real MainActivity launch
 * against a local ContentServer that serves the files under stubs/content. home() starts the
 * server, restores the network, stores a first run and builds the activity until navigation
 * reaches Home. openPost() then navigates to the web view destination with the news list's
 * arguments and waits until the fragment holds its item. Each test checks the outcome through
 * Robolectric shadows: the last loaded URL, the text zoom, the offline panel, which links and
 * downloads leave for other apps, and the back key. tearDown stops the server and Koin so each
 * test's launch starts from nothing.
 */
package com.ellevo.urdu.ui.fragments.home.webview

import com.ellevo.urdu.fragments
import com.ellevo.urdu.idleUntil
import com.ellevo.urdu.port
import com.ellevo.urdu.storeFirstRun
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.os.Looper
import android.view.KeyEvent
import app.webview.listeners.WebViewKeyListener
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.ui.activities.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import contentserver.ContentServer
import java.io.File
import java.net.ServerSocket
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web view from the app's own start: the drawer's web tab, a post in the web view, its bar, zoom, offline panel, links. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    /**
     * Nullable because only home() creates the server, and tearDown stops it only when a test
     * started one.
     */
    private var server: ContentServer? = null
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Captured at construction, before any test clears it, so home() and the offline test can put
     * the connected state back after setActiveNetworkInfo(null).
     */
    private val network = connectivity.activeNetworkInfo

    @After
    fun tearDown() {
        server?.stop()
        // Koin's global context would otherwise outlive this test's activity and still be running
        // when the next test launches the app.
        stopKoin()
    }

    /**
     * A getter rather than a stored value, so every URL built here asks port() for the port the
     * server was started on.
     */
    private val base get() = "http://127.0.0.1:${port()}/"

    /**
     * Takes the first FragmentWebView that still has a view, which skips any instance whose view
     * was destroyed when navigation left it.
     */
    private fun MainActivity.webView(): FragmentWebView? = fragments(supportFragmentManager).filterIsInstance<FragmentWebView>().firstOrNull { it.view != null }

    /** A stored English first run, then the app's own start to Home. */
    private fun home(): MainActivity {
        // Started before the activity is built, so every page the app requests from base is
        // answered.
        server = ContentServer(port(), File("stubs/content"))
        // Resets the active network to the one captured at construction, so every launch starts
        // online.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        storeFirstRun()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits out the start-up navigation, so callers always get an activity that is already on
        // Home.
        idleUntil { activity.navController.currentDestination?.id == R.id.fragmentHome }
        return activity
    }

    private fun post(): WPItem = Gson().fromJson(
        JsonParser.parseString(File("stubs/content/wordpress/posts.json").readText().replace("{{base}}", base)).asJsonArray[0],
        WPItem::class.java
    )

    /** The post opened in the web view, with the arguments the news list passes. */
    private fun openPost(activity: MainActivity, item: WPItem = post()): FragmentWebView {
        // The same argument keys the news list uses: "completeUrl" for the posts endpoint and
        // "wpItem" for the post itself.
        activity.navController.navigate(R.id.fragmentWebView, bundleOf("completeUrl" to base + "wp-json/wp/v2/posts", "wpItem" to item))
        // The fragment reads its arguments asynchronously, so the test waits until wpItem is set
        // before returning the fragment.
        idleUntil { activity.webView()?.wpItem != null }
        return activity.webView()!!
    }

    @Test
    fun theDrawersWebsiteItemLoadsItsPageAndAPostLoadsItsLinkWithAWorkingBar() {
        val activity = home()
        val menu = activity.binding.nvContainerHome.menu
        // Flattens the drawer menu by replacing every item that has a submenu with that submenu's
        // items and keeping the others, so "Website" is found whether it sits at the top level or
        // inside a group.
        val website = (0 until menu.size()).flatMap { i -> menu.getItem(i).subMenu?.let { s -> (0 until s.size()).map { s.getItem(it) } } ?: listOf(menu.getItem(i)) }
            .first { it.title == "Website" }
        menu.performIdentifierAction(website.itemId, 0)
        idleUntil { activity.webView() != null }
        // The drawer entry loads the site's index page from the local server.
        assertEquals(base + "web/index.html", shadowOf(activity.webView()!!.binding.webView).lastLoadedUrl)

        val web = openPost(activity)
        val item = web.wpItem!!
        // A post is loaded by its permalink, not by the posts endpoint passed as completeUrl.
        assertEquals(item.my_permalink, shadowOf(web.binding.webView).lastLoadedUrl)
        web.binding.likeIcon.performClick()          // the like icon
        // The click updates the WPItem itself, not only the icon, so its flag and count string can
        // be read back directly.
        assertTrue(item.isLike); assertEquals("12", item.my_likes)
        web.binding.dislikeIcon.performClick()         // the dislike icon
        assertTrue(item.isDisLike); assertEquals("2", item.my_unlikes)
        web.binding.saveIcon.performClick()      // the save icon
        // Saving goes through the room view model asynchronously, so the test waits until the
        // saved list is non-empty.
        idleUntil { DIComponent().roomViewModel.savedItems.value?.isNotEmpty() == true }
        web.binding.ifvShare.performClick()
        // Share wraps its intent in a chooser, so only the chooser action is checked here.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity?.action)
        web.binding.toolbar.menu.performIdentifierAction(R.id.menu_item_more, 0)
        // The More menu item shows its sheet in the web view's child fragment manager under the
        // tag "bottom_sheet".
        idleUntil { web.childFragmentManager.findFragmentByTag("bottom_sheet") != null }
        web.binding.relatedButton.performClick()
        // The related button leaves the web view for the WordPress list destination.
        idleUntil { activity.navController.currentDestination?.id == R.id.fragmentWordpress }
        assertEquals(R.id.fragmentWordpress, activity.navController.currentDestination?.id)
    }

    @Test
    fun textZoomStartsAt120GoesUpByTenAndDownStraightTo100() {
        val web = openPost(home())
        val settings = web.binding.webView.settings
        // Zoom starts at 120. Two increments of ten give 140, but a single decrement goes straight
        // to 100 instead of 130.
        assertEquals(120, settings.textZoom)
        web.binding.ifvFontIncrement.performClick()
        web.binding.ifvFontIncrement.performClick()
        assertEquals(140, settings.textZoom)
        web.binding.ifvFontDecrement.performClick()
        assertEquals(100, settings.textZoom)
    }

    @Test
    fun offlineThePanelShowsAndRetryOnceOnlineLoadsThePageAndHidesIt() {
        val activity = home()
        // The network is cleared only after Home is reached, so start-up ran online and only the
        // post opens offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val web = openPost(activity)
        val panel = web.binding.bottomSheet!!
        assertEquals(View.VISIBLE, panel.root.visibility)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        panel.tryAgainButton.performClick()
        // Retry shows the progress bar while the page reloads.
        assertEquals(View.VISIBLE, panel.progressBar.visibility)
        val view = web.binding.webView
        // The shadow never finishes a load by itself, so onPageFinished is called by hand with the
        // last loaded URL. That callback is what hides the panel and its progress bar.
        shadowOf(view).webViewClient.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        assertEquals(View.GONE, panel.root.visibility)
        assertEquals(View.GONE, panel.progressBar.visibility)
    }

    @Test
    fun webLinksStayInTheViewWhileOtherLinksAndDownloadsGoToAnotherApp() {
        val web = openPost(home())
        val view = web.binding.webView
        // A minimal main-frame GET with a user gesture, the kind of request a tapped link
        // produces.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val client = shadowOf(view).webViewClient
        // A false result means the web view keeps loading the https link itself.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://example.com/a")))
        // A true result means the app handled the link, and the started intent carries the mailto
        // URI unchanged.
        assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:desk@example.com")))
        assertEquals("mailto:desk@example.com", shadowOf(app).nextStartedActivity.dataString)
        // A download is handed to another app as ACTION_VIEW on the file's URL.
        shadowOf(view).downloadListener.onDownloadStart(base + "web/file.pdf", "", "", "application/pdf", 1)
        val download = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(base + "web/file.pdf", download.dataString)
        // With activity checking on, Robolectric starts an intent only if it resolves to a
        // registered activity, so the ftp download that follows records nothing.
        shadowOf(app).checkActivities(true) // a download whose scheme no app here can view
        shadowOf(view).downloadListener.onDownloadStart("ftp://127.0.0.1/file.pdf", "", "", "application/pdf", 1)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun oneBackKeyPressGoesBackOnePage() {
        val web = openPost(home())
        val view = web.binding.webView
        // Three history entries are pushed, so going back has somewhere to go.
        for (page in 0..2) shadowOf(view).pushEntryToHistory(base + "web/index.html?p=$page") // three pages visited
        val keys = WebViewKeyListener(web) // the web view's own key listener
        // Both the down and up events of a single press are sent, and exactly one goBack is
        // expected, so the listener acts on only one of the pair.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) keys.onKey(view, KeyEvent.KEYCODE_BACK, KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(view).goBackInvocations)
    }
}
