/*
 * Robolectric tests that start MainActivity with the network off and a first run's settings
 * already stored. Each test moves to the settings screen with SplashRoutes.ActionSettings(0) and
 * drives FragmentSettings through its binding. The helpers openSettings, settings() and tap do the
 * navigation, find the fragment and click rows. Every navigation or tap is followed by idling the
 * main looper, so posted work runs before anything is asserted. Theme choices are checked in the
 * data store, in AppCompatDelegate's process-wide night mode, and again after App.onCreate runs
 * anew, which is why tearDown resets both Koin and the night mode.
 */
package com.ellevo.urdu.ui.fragments.settings

import com.ellevo.urdu.fragments
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ellevo.urdu.App
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.activities.MainActivity
import navigation.SplashRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings opened from the app's own start: the option lists, the theme cards, clear data, Material You. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * The same Application instance serves the connectivity shadow, the ActivityManager shadow and
     * the cast to App in the theme test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun offline() {
        // No network: the splash's fetch fails at once; settings needs none.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // What a first run stores, for the screens a recreated activity restores.
        val store = DIComponent().dataStore
        // The JSON is read relative to the working directory. commit() writes synchronously, so
        // the values are stored before any activity is built.
        store.preferences.edit().putString(store.SETTINGS, java.io.File("stubs/content/settings.json").readText())
            .putString(store.customTopicsKey, "{\"topicList\":[]}").commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        // The default night mode is static for the whole process, so a theme set here would
        // otherwise leak into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws NoSuchElementException if no FragmentSettings is attached, for example when
     * navigation has not run yet.
     */
    private fun MainActivity.settings(): FragmentSettings = fragments(supportFragmentManager).filterIsInstance<FragmentSettings>().first()

    private fun openSettings(): MainActivity {
        // setup() takes the activity through create, start and resume; idling lets the splash's
        // failed fetch and any start-up navigation finish before settings is opened.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(SplashRoutes.ActionSettings(0))
        idle()
        return activity
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails the test rather than tapping nothing.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun settingsListsItsOptionsAndAThemeCardIsStoredAppliedAndReadAgainAtTheNextStart() {
        val screen = openSettings().settings()
        val binding = screen.getBinding()
        // The row counts of the four option lists in order: general 2, news 3, connect 4, about 6.
        assertEquals(listOf(2, 3, 4, 6), listOf(binding.generalList, binding.newsList, binding.connectList, binding.aboutList).map { it.adapter!!.itemCount })
        val store = DIComponent().dataStore
        for ((card, stored, mode) in listOf(
            Triple(binding.darkThemeCard, "DARK", AppCompatDelegate.MODE_NIGHT_YES),
            Triple(binding.lightThemeCard, "LIGHT", AppCompatDelegate.MODE_NIGHT_NO),
            Triple(binding.systemThemeCard, "SYSTEM", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        )) {
            // The index follows the order system, light, dark. The dark card gives 2, the light
            // card 1 and the system card 0.
            screen.handleThemeSelection(listOf(binding.systemThemeCard, binding.lightThemeCard, binding.darkThemeCard).indexOf(card))
            assertTrue(card.isChecked)
            assertEquals(stored, store.theme)
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            // The next start: App.onCreate reads the stored mode back.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            // Stopping Koin lets App.onCreate run a second time in the same process. The night
            // mode is reset first, so the mode asserted afterwards can only come from what was
            // stored.
            stopKoin()
            (app as App).onCreate()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun aThemeCardTapRecreatesTheActivityWithTheCardChecked() {
        // The controller is kept so that get() returns whatever activity it now holds after the
        // tap's recreation, not the instance built here.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().navController.navigate(SplashRoutes.ActionSettings(0))
        idle()
        controller.get().settings().getBinding().darkThemeCard.performClick()
        idle()
        // The card is read from a freshly looked-up fragment, which shows that the checked state
        // survives the activity's recreation.
        assertEquals("DARK", DIComponent().dataStore.theme)
        assertTrue(controller.get().settings().getBinding().darkThemeCard.isChecked)
    }

    @Test
    fun clearDataAsksFirstThenClearsTheAppsData() {
        val binding = openSettings().settings().getBinding()
        val manager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // Row 1 of the general list opens the clear-data dialog. Cancelling must leave the data
        // alone, and confirming must clear it, as the ActivityManager shadow records.
        binding.generalList.tap(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(manager.isApplicationUserDataCleared)
        binding.generalList.tap(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(manager.isApplicationUserDataCleared)
    }

    @Test
    fun theMaterialYouSwitchStoresItsChoiceAsksForARestartAndShowsItAgain() {
        val binding = openSettings().settings().getBinding()
        val store = DIComponent().dataStore
        binding.materialYouSwitch.performClick()
        idle()
        // The default of true makes this assertion fail when no value was written, so it proves
        // the switch stored false.
        assertFalse(store.preferences.getBoolean(store.materialYouKey, true))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Material You Colors", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(openSettings().settings().getBinding().materialYouSwitch.isChecked)
        binding.materialYouSwitch.performClick()
        assertTrue(store.preferences.getBoolean(store.materialYouKey, true))
    }
}
