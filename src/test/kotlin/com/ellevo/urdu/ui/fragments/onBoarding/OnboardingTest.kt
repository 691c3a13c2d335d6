/*
 * Walks MainActivity through onboarding under Robolectric: the splash's settings fetch, the
 * language list, the topic chips and Home, plus the splash links, the no-internet sheet and the
 * exit dialog. serve starts a ContentServer on port() and restores the network captured when the
 * test instance was built. offline starts no server and clears the active network. Tests wait on
 * navController destinations through at and idleUntil, then act on the bound views of the fragment
 * that screen finds. tearDown stops the server and Koin after every test.
 */
package com.ellevo.urdu.ui.fragments.onBoarding

import com.ellevo.urdu.at
import com.ellevo.urdu.fragments
import com.ellevo.urdu.idleUntil
import com.ellevo.urdu.port
import com.ellevo.urdu.storeFirstRun
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.bottomSheets.BottomSheetNoInternet
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.dialogs.DialogExit
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.FragmentNewsLanguage
import com.ellevo.urdu.ui.fragments.onBoarding.splash.FragmentSplash
import com.ellevo.urdu.ui.fragments.onBoarding.topics.FragmentTopics
import com.google.android.material.chip.Chip
import com.google.gson.JsonParser
import contentserver.ContentServer
import java.io.File
import java.net.ServerSocket
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Onboarding from the app's own start: splash, news language, topics, the info pages and the no-internet sheet. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Per-test folder used to serve a settings.json without the lang files beside it.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private var server: ContentServer? = null
    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The network present at construction is kept so serve can put it back after offline cleared
     * it.
     */
    private val network = connectivity.activeNetworkInfo

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    private fun serve(root: File = File("stubs/content")) {
        server = ContentServer(port(), root)
        shadowOf(connectivity).setActiveNetworkInfo(network)
    }

    /**
     * port() is called but no server is started, and the active network is set to null, so the app
     * sees no connection.
     */
    private fun offline() {
        port()
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Returns the first fragment of type T and throws if none is attached, so call it only after
     * waiting for the destination.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T = fragments(supportFragmentManager).filterIsInstance<T>().first()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Splash -> Continue -> the language list, against the stand-in. */
    private fun toLanguages(): MainActivity {
        serve()
        val activity = start()
        idleUntil { activity.at(R.id.fragmentSplash) && activity.screen<FragmentSplash>().binding.button.isEnabled }
        activity.screen<FragmentSplash>().binding.button.performClick()
        idleUntil { activity.at(R.id.fragmentNewsLanguage) }
        return activity
    }

    /**
     * Does no scrolling: it assumes the row at that position is already laid out, which holds for
     * the two-language list.
     */
    private fun FragmentNewsLanguage.row(position: Int): View {
        val list = binding.recyclerView as RecyclerView
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun firstRunPicksALanguageAndTopicsAndReachesHomeWithThatLanguagesBottomItems() {
        val activity = toLanguages()
        val languages = activity.screen<FragmentNewsLanguage>()
        // Urdu comes first and is selected by default. Picking English and continuing must store
        // the language, a bottom navigation that contains Video, and the topics JSON before Topics
        // opens.
        assertEquals(listOf("ur", "en"), languages.languageList.map { it.unique_id })
        assertTrue(languages.languageList[0].isSelected)
        languages.row(1).performClick()
        languages.binding.actionButton.performClick()
        idleUntil { activity.at(R.id.fragmentTopics) }
        val store = DIComponent().dataStore
        assertTrue(store.getSelectedLanguage()!!.contains("\"unique_id\":\"en\""))
        assertTrue(store.preferences.getString(store.BOTTOM_NAVIGATION, "")!!.contains("\"Video\""))
        assertNotNull(store.getTopicsJson())

        val topics = activity.screen<FragmentTopics>()
        val chips = views(topics.binding.topicsContainer).filterIsInstance<Chip>()
        assertEquals(listOf("Politics", "Business", "Sports", "Science"), chips.map { it.text.toString() })
        // Get started is enabled only while at least one chip is checked. One click enables it,
        // and a second click on the same chip disables it again.
        assertFalse(topics.binding.getStartedButton.isEnabled)
        chips[0].performClick()
        assertTrue(topics.binding.getStartedButton.isEnabled)
        chips[0].performClick()
        assertFalse(topics.binding.getStartedButton.isEnabled)
        chips[1].performClick()
        topics.binding.getStartedButton.performClick()
        // Home is ready once its bottom navigation has items. These must be the four English
        // items.
        idleUntil { activity.at(R.id.fragmentHome) && activity.binding.bnvContainerMain.menu.size() > 0 }
        val menu = activity.binding.bnvContainerMain.menu
        assertEquals(listOf("News", "Video", "Saved", "Settings"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(store.getCustomTopicsJson()!!.contains("Business"))
    }

    @Test
    fun eachSplashLinkOpensItsOwnPage() {
        serve()
        val activity = start()
        idleUntil { activity.at(R.id.fragmentSplash) }
        val pages = mutableListOf<String>()
        for (link in listOf("Term of Use", "Privacy Policy", "Copyright Information")) {
            // The terms text is looked up again on every pass, since the splash view may be
            // replaced after going away and back. Its first Spanned TextView holds the three
            // links.
            val terms = views(activity.screen<FragmentSplash>().view!!).filterIsInstance<TextView>().first { it.text is Spanned }
            val text = terms.text as Spanned
            // Each link is found by the exact text its ClickableSpan covers, then clicked as if on
            // that TextView.
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == link }
                .onClick(terms)
            idleUntil { activity.at(R.id.fragmentWebViewUrls) }
            // The page shown is taken from the single WebView's last loaded URL.
            pages += shadowOf(views(activity.screen<com.ellevo.urdu.ui.fragments.onBoarding.webLinks.FragmentWebViewUrls>().view!!)
                .filterIsInstance<WebView>().single()).lastLoadedUrl
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { activity.at(R.id.fragmentSplash) }
        }
        val base = System.getProperty("urdu.configUrl")
        // Each link must load a page under web/pages of the urdu.configUrl base. The second link,
        // for example, must load base + web/pages/privacy.html.
        assertEquals(listOf("terms", "privacy", "copyright").map { base + "web/pages/$it.html" }, pages)
    }

    @Test
    fun tryAgainOnceConnectedDismissesTheSheetAndFetchesTheSettingsAgain() {
        // Starting offline makes the app open the sheet. serve then restores the network before
        // Try again, which must fetch settings again and land on an enabled splash.
        offline()
        val activity = start()
        idleUntil { activity.at(R.id.bottomSheetNoInternet) }
        serve()
        activity.screen<BottomSheetNoInternet>().binding!!.tryAgainButton.performClick()
        idleUntil { activity.at(R.id.fragmentSplash) && activity.screen<FragmentSplash>().binding.button.isEnabled }
        assertTrue(activity.screen<FragmentSplash>().binding.button.isEnabled)
    }

    @Test
    fun tryAgainStillOfflineSaysSoAndKeepsTheSheet() {
        offline()
        val activity = start()
        idleUntil { activity.at(R.id.bottomSheetNoInternet) }
        val sheet = activity.screen<BottomSheetNoInternet>()
        // With no network, Try again must keep the sheet open.
        sheet.binding!!.tryAgainButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.at(R.id.bottomSheetNoInternet))
        // The snackbar is searched inside the sheet's dialog window, found by Material's
        // snackbar_text id.
        val snackbar = views(sheet.dialog!!.window!!.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }
        assertEquals(activity.getString(R.string.no_internet_connection), snackbar?.text?.toString())
    }

    @Test
    fun theSavedLanguageIsPreSelectedAndAChangeRestartsIntoTopics() {
        // The stored first run reaches Home with the second language, English, selected and the
        // first-time layout hidden.
        storeFirstRun()
        val activity = start()
        idleUntil { activity.at(R.id.fragmentHome) }
        activity.navController.navigate(R.id.action_global_fragmentNewsLanguage)
        idleUntil { activity.at(R.id.fragmentNewsLanguage) }
        val languages = activity.screen<FragmentNewsLanguage>()
        assertEquals(listOf(false, true), languages.languageList.map { it.isSelected })
        assertEquals(View.GONE, languages.binding.firstTimeLayout.visibility)
        // The server starts only now: Home was reached without it, and the language change fetches
        // from it.
        serve()
        languages.row(0).performClick()
        languages.binding.actionButton.performClick()
        // A language change finishes the activity and starts MainActivity again with clearMemory
        // false. That intent is taken from the application and used to build the next activity,
        // which must open on Topics with Urdu stored.
        idleUntil { activity.isFinishing }
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertFalse(restart.getBooleanExtra("clearMemory", true))
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        idleUntil { next.at(R.id.fragmentTopics) }
        assertTrue(next.at(R.id.fragmentTopics))
        assertTrue(DIComponent().dataStore.getSelectedLanguage()!!.contains("\"unique_id\":\"ur\""))
        // Topics picked again: back on Home, back asks before leaving instead of closing the app.
        val topics = next.screen<FragmentTopics>()
        views(topics.binding.topicsContainer).filterIsInstance<Chip>().first().performClick()
        topics.binding.getStartedButton.performClick()
        idleUntil { next.at(R.id.fragmentHome) }
        next.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(next.isFinishing)
        assertTrue(fragments(next.supportFragmentManager).any { it is DialogExit })
    }

    @Test
    fun clearingTheTopicsWhenNoneCouldBeLoadedLeavesTheScreenEmpty() {
        serve()
        storeFirstRun()
        val store = DIComponent().dataStore
        // Empties the stored topic navigation, so Topics has no topics to show.
        store.preferences.edit().putString(store.TOPIC_NAVIGATION, "").commit()
        val activity = start()
        idleUntil { activity.at(R.id.fragmentHome) }
        // Topics is opened straight from Home with caseType 2.
        activity.navController.navigate(R.id.fragmentTopics, bundleOf("caseType" to 2))
        idleUntil { activity.at(R.id.fragmentTopics) }
        val topics = activity.screen<FragmentTopics>()
        topics.binding.clearAllButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clear all asks through an AlertDialog, and its positive button is pressed above. After
        // idling, the container must have no children, and the screen must remain Topics.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, topics.binding.topicsContainer.childCount)
        assertTrue(activity.at(R.id.fragmentTopics))
    }

    @Test
    fun aLanguageJsonThatFailsToLoadKeepsTheLanguageScreen() {
        folder.newFile("settings.json").writeText(File("stubs/content/settings.json").readText()) // no lang/ files: 404
        server = ContentServer(port(), folder.root)
        val activity = start()
        idleUntil { activity.at(R.id.fragmentSplash) && activity.screen<FragmentSplash>().binding.button.isEnabled }
        activity.screen<FragmentSplash>().binding.button.performClick()
        idleUntil { activity.at(R.id.fragmentNewsLanguage) }
        val languages = activity.screen<FragmentNewsLanguage>()
        languages.binding.actionButton.performClick()
        // The wait ends once the button is enabled again and the progress bar is gone, meaning the
        // failed language fetch has finished.
        idleUntil { languages.binding.actionButton.isEnabled && languages.binding.progressBar.visibility == View.GONE }
        assertTrue(activity.at(R.id.fragmentNewsLanguage))
        assertTrue(languages.binding.actionButton.isEnabled)
    }

    @Test
    fun backOnTheLanguageScreenBeforeAnyLanguageIsStoredEndsInTheExitDialog() {
        // With no language stored yet, back on the language screen must open DialogExit.
        // bindingLazy.value forces the dialog's binding so its exit button can be clicked, which
        // must finish the activity.
        val activity = toLanguages()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<com.ellevo.urdu.ui.dialogs.DialogExit>().single()
            .bindingLazy.value.exitButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
