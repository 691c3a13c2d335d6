/*
 * Runs MainActivity under Robolectric from a stored first run and checks the home shell by acting
 * on its real views: bottom items, drawer, tabs, toolbar entries, dialogs, link tabs and fallback
 * tabs. Each test calls start first, which starts a ContentServer, sets the network info, stores
 * the first-run data with optional navigation JSON and sets up the activity; the fields it fills
 * are what tearDown later destroys, stops and clears. The helpers find the resumed Home screen and
 * its tab titles, press back and idle the main looper, and find the exit dialog only while it
 * shows.
 */
package com.ellevo.urdu.ui.fragments.home

import com.ellevo.urdu.at
import com.ellevo.urdu.fragments
import com.ellevo.urdu.idleUntil
import com.ellevo.urdu.port
import com.ellevo.urdu.storeFirstRun
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.dialogs.DialogExit
import com.ellevo.urdu.ui.dialogs.settings.DialogNewsStyle
import com.ellevo.urdu.ui.fragments.home.dynamic.FragmentDynamic
import com.ellevo.urdu.ui.fragments.home.intents.FragmentIntent
import com.ellevo.urdu.ui.fragments.home.others.FragmentOthers
import com.ellevo.urdu.ui.fragments.home.saved.FragmentSaved
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube
import com.ellevo.urdu.ui.fragments.settings.FragmentSettings
import com.google.gson.JsonParser
import contentserver.ContentServer
import core.ResetState
import java.io.File
import java.net.ServerSocket
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import ui.fragments.pager.TabPagerAdapter

/** The home shell from the app's own start: bottom items, drawer, tabs, toolbar menu, dialogs, link and fallback tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /**
     * Filled by start in each test and nullable, so tearDown also runs cleanly for a test that
     * never called start.
     */
    private var server: ContentServer? = null
    /**
     * Kept so tearDown can destroy this test's activity; an activity left alive would go on
     * observing the process-wide reload flag.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** Each test's activity is destroyed (without ending the process), so no old Home observes the shared reload flag. */
    @After
    fun tearDown() {
        controller?.destroy()
        server?.stop()
        // Ends the Koin context, so the next test's activity starts with none left from this one.
        stopKoin()
    }

    /** A stored English first run against the stand-in; [bottom] / [drawer] replace the stored navigation JSON. */
    private fun start(bottom: String? = null, drawer: String? = null): MainActivity {
        // The content is served from the stubs/content folder relative to the test's working
        // directory.
        server = ContentServer(port(), File("stubs/content"))
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow's active network is set to the one it already reports, before the activity is
        // built.
        shadowOf(connectivity).setActiveNetworkInfo(connectivity.activeNetworkInfo)
        // Set before the activity is built; the URL points at the same local port as the
        // ContentServer.
        System.setProperty("urdu.youtubeUrl", "http://127.0.0.1:${port()}/youtube/v3/")
        // With both arguments null, the stored navigation JSON is left as storeFirstRun writes it.
        storeFirstRun(bottom = bottom, drawer = drawer)
        // setup drives the activity through create, start and resume, so its views and navigation
        // exist when this returns.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("clearMemory", false)).setup()
        val activity = controller!!.get()
        idleUntil { activity.at(R.id.fragmentHome) }
        return activity
    }

    /**
     * reified lets filterIsInstance keep T at runtime, so one helper finds any fragment type in
     * the activity's fragment manager.
     */
    private inline fun <reified T : Fragment> MainActivity.screens(): List<T> = fragments(supportFragmentManager).filterIsInstance<T>()

    /** The tab titles of the home screen now shown (the start Home or the drawer's Home). */
    private fun MainActivity.tabs(): List<String> {
        // Uses the resumed start Home if there is one, otherwise the resumed drawer Home; first
        // throws when neither is resumed, which fails the test.
        val shown = screens<FragmentHome>().firstOrNull { it.isResumed }?.binding ?: screens<FragmentHomeDrawer>().first { it.isResumed }.binding
        // Titles come in tab order; getTabAt is non-null for every index below tabCount.
        return (0 until shown.tabLayout.tabCount).map { shown.tabLayout.getTabAt(it)!!.text.toString() }
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        // Idling lets the back navigation or the exit dialog settle before the caller asserts on
        // it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A dialog counts only while it is showing, so a cancelled DialogExit that is still attached
     * gives null.
     */
    private fun MainActivity.exitDialog() = screens<DialogExit>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * The provider goes in both the third and the fifth argument, with a single data entry; only
     * the provider matters to TabPagerAdapter's choice below.
     */
    private fun tab(provider: String) = Tab(listOf("x"), "", provider, "", provider, 0)

    @Test
    fun bottomAndDrawerItemsOpenTheirTabsAndBackEndsInTheExitDialog() {
        val activity = start()
        val bottom = activity.binding.bnvContainerMain
        // The four bottom titles come from the stored first-run navigation, in stored order.
        assertEquals(listOf("News", "Video", "Saved", "Settings"), (0 until bottom.menu.size()).map { bottom.menu.getItem(it).title.toString() })
        assertEquals(listOf("Latest", "My News", "Magazine"), activity.tabs())
        // Selecting the second item by its id 1 moves from the start Home to the drawer Home.
        bottom.selectedItemId = 1
        idleUntil { activity.at(R.id.fragmentHomeDrawer) }
        assertEquals(listOf("Videos", "Playlist", "Live", "Bulletins"), activity.tabs())
        var sliding = false // the drawer starts sliding open (no frames are drawn here to finish the slide)
        activity.binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Only the settling state counts, because no frames are drawn here for the drawer to
            // reach the open state.
            override fun onDrawerStateChanged(newState: Int) { sliding = newState == DrawerLayout.STATE_SETTLING }
        })
        // The drawer screen's own toolbar is used, not the start Home's, because that is the
        // screen now resumed.
        val toolbar = activity.screens<FragmentHomeDrawer>().first { it.isResumed }.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        assertTrue(sliding) // the drawer screen's toolbar opens the drawer
        // Id 0 is the first drawer item; performIdentifierAction runs it as a tap would.
        activity.binding.nvContainerHome.menu.performIdentifierAction(0, 0)
        // Waits for both the screen and its tab list, as the tabs are filled in after the screen
        // appears.
        idleUntil { activity.at(R.id.fragmentHomeDrawer) && activity.tabs() == listOf("Website") }
        assertEquals(listOf("Website"), activity.tabs())
        // A single tab hides the tab strip.
        assertEquals(View.GONE, activity.screens<FragmentHomeDrawer>().first { it.isResumed }.binding.tabLayout.visibility)
        activity.back()
        assertTrue(activity.at(R.id.fragmentHome))
        // Back from the drawer Home returns to Home and resets the bottom selection to the first
        // item.
        assertEquals(0, bottom.selectedItemId)
        activity.back()
        // A second back on Home shows the exit dialog; cancelling it must keep the activity alive.
        activity.exitDialog()!!.bindingLazy.value.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.exitDialog())
        assertFalse(activity.isFinishing)
        activity.back()
        activity.exitDialog()!!.bindingLazy.value.exitButton.performClick()
        // Only the exit button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachToolbarEntryOpensItsScreen() {
        val activity = start()
        // Each toolbar menu id is also the id of the destination it opens, so the pairs are equal.
        for ((item, screen) in listOf(
            R.id.fragmentSearch to R.id.fragmentSearch, R.id.fragmentSaved to R.id.fragmentSaved,
            R.id.dialogNewsStyle to R.id.dialogNewsStyle, R.id.fragmentNewsLanguage to R.id.fragmentNewsLanguage,
            R.id.fragmentSettings to R.id.fragmentSettings
        )) {
            // Home's view is made anew on each return, so its toolbar is looked up each time.
            activity.screens<FragmentHome>().first().binding.toolbar.menu.performIdentifierAction(item, 0)
            idleUntil { activity.at(screen) }
            // The resource entry name is the failure message, so a failing pass names the screen
            // it could not reach.
            assertTrue(activity.resources.getResourceEntryName(screen), activity.at(screen))
            // A second of main-looper time runs any delayed work on the opened screen before it is
            // popped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.navController.popBackStack()
            idleUntil { activity.at(R.id.fragmentHome) }
        }
    }

    @Test
    fun newsStyleStoresTheChoiceAndReloadsTheTabs() {
        val activity = start()
        // Homes left by earlier test classes in this JVM still observe the process-wide flag (and clear it
        // first): they are dropped, and Home's view is made anew so that this run's Home alone observes it.
        @Suppress("UNCHECKED_CAST")
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(ResetState.isReloadRequired)
            as Iterable<Map.Entry<Observer<in Boolean>, *>>).map { it.key }.forEach { ResetState.isReloadRequired.removeObserver(it) }
        // Going to Settings and back makes Home's view anew, so only this run's Home observes the
        // reload flag.
        activity.navController.navigate(R.id.fragmentSettings)
        idleUntil { activity.at(R.id.fragmentSettings) }
        activity.navController.popBackStack()
        idleUntil { activity.at(R.id.fragmentHome) }
        // Kept to compare with the adapter after the reload; a reload must replace it.
        val before = activity.screens<FragmentHome>().first().homeViewPagerAdapter
        activity.navController.navigate(R.id.dialogNewsStyle)
        idleUntil { activity.screens<DialogNewsStyle>().isNotEmpty() }
        val dialog = activity.screens<DialogNewsStyle>().first()
        // The small option is picked before save, and saving returns to Home.
        dialog.getBinding().smallOption.performClick()
        dialog.getBinding().saveButton.performClick()
        idleUntil { activity.at(R.id.fragmentHome) }
        val store = DIComponent().dataStore
        // The default 1 differs from the expected 0, so the assert passes only if the small choice
        // was written.
        assertEquals(0, store.sharedPreferences.getInt(store.newsStyleKey, 1))
        // assertNotSame checks identity: the tabs were rebuilt with a new adapter, not refreshed
        // in place.
        assertNotSame(before, activity.screens<FragmentHome>().first().homeViewPagerAdapter)
    }

    @Test
    fun theLinkTabHandsItsUrlToAnotherAppAndGoesBackAndAnUnknownProviderShowsTheFallbackTab() {
        val activity = start()
        // Drawer item id 2 is the link tab, which hands its URL to another app instead of opening
        // a screen.
        activity.binding.nvContainerHome.menu.performIdentifierAction(2, 0)
        // Waits for both conditions: the ACTION_VIEW intent was started and navigation is still on
        // Home.
        idleUntil { activity.at(R.id.fragmentHome) && shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(System.getProperty("urdu.configUrl") + "web/index.html", started.dataString)
        // Home stays shown after the hand-off, so the link tab returned on its own.
        assertTrue(activity.at(R.id.fragmentHome))
        // Drawer item id 3 has a provider with no screen of its own, so it opens FragmentOthers.
        activity.binding.nvContainerHome.menu.performIdentifierAction(3, 0)
        idleUntil { activity.screens<FragmentOthers>().isNotEmpty() }
        val text = activity.screens<FragmentOthers>().first().binding.textView.text.toString()
        // The text is the failure message, so a mismatch shows what was displayed.
        assertTrue(text, text.startsWith("Podcasts"))
    }

    @Test
    fun aLinkTabWithAnEmptyLinkListHandsNothingOn() {
        // An intent-provider tab whose data list is empty, so it has no link to hand on.
        val tab = """{"data":[],"icon":"","provider":"intent","subtype":"","title":"Open in browser","items":0}"""
        // The drawer is replaced by a single item holding that tab.
        val activity = start(drawer = """{"header_background_image":"","visibility":true,"items":[{"group":"","icon":"home","icon_color":"","title":"Open in browser","tabs":[$tab]}]}""")
        activity.binding.nvContainerHome.menu.performIdentifierAction(0, 0)
        // Waits until the intent screen has a view, i.e. it has had its chance to start an
        // activity.
        idleUntil { activity.screens<FragmentIntent>().any { it.view != null } }
        assertTrue(activity.at(R.id.fragmentHomeDrawer))
        // nextStartedActivity is null because nothing was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun onlyTheFirstFiveBottomItemsAreAdded() {
        // Six bottom items, one more than the bottom menu takes.
        val items = (1..6).joinToString(",") { """{"icon":"home","icon_color":"#424242","title":"Item $it","tabs":[]}""" }
        val activity = start(bottom = """{"bg_color":"#FFFFFF","labels":"labeled","visible":true,"items":[$items]}""")
        // Items past the fifth are dropped, so the menu holds exactly five.
        assertEquals(5, activity.binding.bnvContainerMain.menu.size())
    }

    @Test
    fun aDrawerItemWithNoGroupNameStandsAtTheTopAndANamedGroupBecomesASubmenu() {
        // Builds one drawer item's JSON with the given group and title.
        val item = { group: String, title: String -> """{"group":"$group","icon":"home","icon_color":"","title":"$title","tabs":[]}""" }
        // The named group is listed before the unnamed item, to show that both keep the order they
        // are given.
        val activity = start(drawer = """{"header_background_image":"","visibility":true,"items":[${item("More", "About")},${item("", "Home")}]}""")
        val menu = activity.binding.nvContainerHome.menu
        // The group becomes a heading with two leading spaces holding a submenu, and the unnamed
        // item stands beside it at the top level.
        assertEquals(listOf("  More", "Home"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // The unnamed top-level item starts checked.
        assertTrue(menu.getItem(1).isChecked)
        val about = menu.getItem(0).subMenu!!.getItem(0)
        assertEquals("About", about.title.toString())
        // The submenu's heading has id 0 too; the icon goes to the item, not the heading.
        assertNotNull(about.icon)
        // The submenu heading carries no icon.
        assertNull(menu.getItem(0).icon)
        // A drawer with items is left unlocked.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.binding.drawerLayout.getDrawerLockMode(Gravity.START))
    }

    @Test
    fun aStoredBottomNavigationThatFailsToParseLeavesNoItemsNoTabsAndTheDrawerLocked() {
        // The stored bottom navigation is malformed JSON, so parsing fails at start.
        val activity = start(bottom = "{not json")
        assertEquals(0, activity.binding.bnvContainerMain.menu.size())
        // With no items, the drawer stays locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.binding.drawerLayout.getDrawerLockMode(Gravity.START))
        // Home's pager gets no adapter, so no tabs are shown.
        assertNull(activity.screens<FragmentHome>().first().binding.viewPager.adapter)
    }

    @Test
    fun eachProviderGetsItsScreenAndAnyOtherTheFallback() {
        val activity = start()
        // Every provider with a screen of its own, plus "rss", which has none.
        val providers = listOf("wordpress", "mynews", "dynamic", "webview", "settings", "youtube", "intent", "saved", "rss")
        // The adapter is built directly with Home as its host, so createFragment can be called for
        // each tab without showing them.
        val adapter = TabPagerAdapter(activity.screens<FragmentHome>().first(), providers.map { tab(it) })
        // "wordpress" and "mynews" share FragmentWordpress; "rss" falls through to FragmentOthers.
        assertEquals(
            listOf(FragmentWordpress::class, FragmentWordpress::class, FragmentDynamic::class, FragmentWebView::class, FragmentSettings::class,
                FragmentYoutube::class, FragmentIntent::class, FragmentSaved::class, FragmentOthers::class),
            providers.indices.map { adapter.createFragment(it)::class }
        )
    }

    @Test
    fun backFromAScreenAboveHomePopsToHome() {
        val activity = start()
        activity.navController.navigate(R.id.fragmentSettings)
        idleUntil { activity.at(R.id.fragmentSettings) }
        activity.back()
        // Back from a screen above Home pops to Home and shows no exit dialog; the exit dialog
        // appears only for back pressed on Home.
        assertTrue(activity.at(R.id.fragmentHome))
        assertNull(activity.exitDialog())
    }
}
