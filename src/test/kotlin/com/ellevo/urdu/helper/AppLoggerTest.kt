/*
 * Checks that a bottom navigation item that fails to build is logged under setBottomNavigationUI
 * at ERROR and is also recorded by CrashLog. The activity starts offline with only bottom
 * navigation settings stored, and those settings hold one item whose icon_color is not a colour
 * string.
 */
package com.ellevo.urdu.helper

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Log
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.activities.MainActivity
import crashlog.CrashLog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aBottomItemThatFailsToBuildReachesTheLogAndTheCrashLogger() {
        val app = RuntimeEnvironment.getApplication()
        // No active network, so the start does not depend on a server.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val store = DIComponent().dataStore
        store.preferences.edit().putString(
            store.bottomNavSettingsKey,
            """{"bg_color":"#FFFFFF","labels":"labeled","visible":true,"items":[
               {"icon":"newspaper","icon_color":"no colour","title":"News","tabs":[]}]}"""
        ).commit()
        // Counting entries first leaves out anything CrashLog held before this test.
        val before = CrashLog.entries().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val logged = ShadowLog.getLogsForTag("setBottomNavigationUI")
        assertTrue(logged.any { it.type == Log.ERROR && it.msg.startsWith("Menu Items: ") })
        val recorded = CrashLog.entries().drop(before)
        val at = recorded.indexOfFirst { it.startsWith("log: setBottomNavigationUI: Menu Items: ") }
        assertTrue(at >= 0)
        // The exception entry must come directly after the log entry. If the log entry were last,
        // the index read would throw and fail the test.
        assertTrue(recorded[at + 1].startsWith("exception: "))
    }
}
