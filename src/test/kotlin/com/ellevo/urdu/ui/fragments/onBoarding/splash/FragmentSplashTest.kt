/*
 * Checks the splash's settings fetch under Robolectric. The ContentServer serves either
 * stubs/content or a temporary folder whose files each test writes. Each test starts MainActivity,
 * finds FragmentSplash by searching the fragment managers recursively, and polls its view models
 * with a local idleUntil. tearDown stops the server and Koin after every test.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.splash

import com.ellevo.urdu.port
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import app.api.ApiResult
import com.ellevo.urdu.R
import com.ellevo.urdu.ui.activities.MainActivity
import contentserver.ContentServer
import java.io.File
import java.net.ServerSocket
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The splash's settings fetch from the app's start, against the content server stand-in (stubs/). */
@RunWith(RobolectricTestRunner::class)
class FragmentSplashTest {

    @get:Rule
    val folder = TemporaryFolder()
    private var server: ContentServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    private fun serve(root: File = File("stubs/content")) {
        server = ContentServer(port(), root)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Each pass runs the main looper and sleeps 20 ms, until done holds or 15 seconds pass. A
     * timeout returns quietly, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Checks each fragment before the fragments of its child manager, depth first, and returns
     * null if none is a FragmentSplash.
     */
    private fun splash(fm: FragmentManager): FragmentSplash? =
        fm.fragments.firstNotNullOfOrNull { it as? FragmentSplash ?: splash(it.childFragmentManager) }

    /**
     * Null until the navController has a current destination.
     */
    private fun destination(activity: MainActivity) = activity.navController.currentDestination?.id

    @Test
    fun serverUpOffersTwoLanguagesWithContinueEnabled() {
        serve()
        val activity = start()
        val fragment = splash(activity.supportFragmentManager)!!
        idleUntil { fragment.binding.button.isEnabled }
        assertEquals(R.id.fragmentSplash, destination(activity))
        assertEquals(View.VISIBLE, fragment.binding.button.visibility)
        assertTrue(fragment.binding.button.isEnabled)
        // The two language ids come from the served settings, in file order.
        assertEquals(listOf("ur", "en"), fragment.splashViewModel.settingJson!!.app_settings.news_language.languages.map { it.unique_id })
    }

    @Test
    fun serverDownOpensTheNoInternetSheet() {
        // No server is started, so the settings request gets no answer, and the app must open the
        // no-internet sheet.
        port()
        val activity = start()
        idleUntil { destination(activity) == R.id.bottomSheetNoInternet }
        assertEquals(R.id.bottomSheetNoInternet, destination(activity))
    }

    @Test
    fun nonSuccessStatusIsAFailureWithStatusZeroThatKeepsTheSplash() {
        serve(folder.root) // no settings.json there: 404
        val activity = start()
        val fragment = splash(activity.supportFragmentManager)!!
        idleUntil { fragment.splashViewModel.settingsLiveData.value is ApiResult.Failure }
        // A non-success status becomes a Failure whose statusCode is 0, not 404. The splash stays
        // put with Continue disabled.
        assertEquals(0, fragment.splashViewModel.settingsLiveData.value!!.statusCode)
        assertEquals(R.id.fragmentSplash, destination(activity))
        assertFalse(fragment.binding.button.isEnabled)
    }

    @Test
    fun successWithANullBodyToastsAndStillEnablesContinue() {
        // A body of the JSON literal null gives a Success holding null. The app must toast its
        // technical-problem text yet still enable Continue.
        folder.newFile("settings.json").writeText("null")
        serve(folder.root)
        val activity = start()
        val fragment = splash(activity.supportFragmentManager)!!
        idleUntil { fragment.splashViewModel.settingsLiveData.value is ApiResult.Success }
        assertNull(fragment.splashViewModel.settingsLiveData.value!!.value)
        assertEquals(activity.getString(R.string.some_technical_problem_occurs_try_again_later), ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.binding.button.isEnabled)
    }

    @Test
    fun oneLanguageFetchesItsLanguageJsonAtOnce() {
        // Dropping the line naming unique_id ur leaves English as the only language. With one
        // language the splash fetches lang/en.json at once, so that file is copied into the
        // folder.
        val settings = File("stubs/content/settings.json").readLines().filterNot { "\"unique_id\": \"ur\"" in it }
        folder.newFile("settings.json").writeText(settings.joinToString("\n"))
        folder.newFolder("lang")
        File("stubs/content/lang/en.json").copyTo(File(folder.root, "lang/en.json"))
        serve(folder.root)
        val activity = start()
        val fragment = splash(activity.supportFragmentManager)!!
        idleUntil { fragment.languageViewModel.languageJsonLiveData.value is ApiResult.Success }
        assertTrue(fragment.languageViewModel.languageJsonLiveData.value is ApiResult.Success)
        assertTrue(fragment.binding.button.isEnabled)
    }
}
