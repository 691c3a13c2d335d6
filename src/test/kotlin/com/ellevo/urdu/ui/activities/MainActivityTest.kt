/*
 * Starts MainActivity under Robolectric with no network. It checks where navigation lands, how the
 * drawer and bottom bar are built from stored navigation, and how back on the splash leads to
 * exit. start runs the full lifecycle and drains the main looper, so every check sees the screen
 * after all posted work has run.
 */
package com.ellevo.urdu.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.dialogs.DialogExit
import com.mikepenz.iconics.IconicsDrawable
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun offline() {
        // No network, so the splash's settings fetch fails at once, the same on every machine.
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun firstRunGoesToTheSplashWhichOpensTheNoInternetSheetOffline() {
        val activity = start()
        val stack = activity.navController.currentBackStack.value.map { it.destination.id }
        // The back stack begins with the navigation graph's own entry, so that entry is dropped
        // before comparing; with nothing stored, this is a first run.
        assertEquals(listOf(R.id.fragmentHome, R.id.fragmentSplash, R.id.bottomSheetNoInternet), stack.drop(1))
    }

    @Test
    fun noStoredNavigationLocksTheDrawer() {
        val activity = start()
        assertEquals(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            activity.binding.drawerLayout.getDrawerLockMode(Gravity.START)
        )
    }

    @Test
    fun backOnTheSplashOpensTheExitDialogWhoseExitFinishesTheTask() {
        val activity = start()
        // Popping removes the no-internet sheet, leaving the splash on top.
        activity.navController.popBackStack()
        assertEquals(R.id.fragmentSplash, activity.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        // Idling lets the dialog's fragment transaction run before the lookup; single fails if
        // there is no DialogExit or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogExit>().single()
        // bindingLazy.value forces the dialog's binding so its exit button can be clicked.
        dialog.bindingLazy.value.exitButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedBottomNavigationBuildsTheBottomBarWithItsIcons() {
        val store = DIComponent().dataStore
        store.preferences.edit().putString(
            store.bottomNavSettingsKey,
            """{"bg_color":"#FFFFFF","labels":"labeled","visible":true,"items":[
               {"icon":"newspaper","icon_color":"#1B5E20","title":"News","tabs":[]},
               {"icon":"video","icon_color":"#B71C1C","title":"Video","tabs":[]}]}"""
        ).commit()
        val menu = start().binding.bnvContainerMain.menu
        // Menu items follow the order of the stored items array.
        assertEquals(listOf("News", "Video"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // The icon name must resolve to an IconicsDrawable with its icon set; the cast fails if
        // any other drawable was used.
        assertNotNull((menu.getItem(0).icon as IconicsDrawable).icon)
    }
}
