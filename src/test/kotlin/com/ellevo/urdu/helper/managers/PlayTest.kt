/*
 * Checks the timing of MainActivity's in-app review and the update check that the stored
 * force_update flag turns on. Each test stores settings and starts the activity. It then uses
 * reflection to swap the lazily created Play manager for the library's fake before the looper
 * reaches the delayed work, and drives time forward with idleFor.
 */
package com.ellevo.urdu.helper.managers

import android.app.Activity
import android.os.Looper
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.activities.MainActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.gson.JsonParser
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's in-app review request and the update check the stored settings force. */
@RunWith(RobolectricTestRunner::class)
class PlayTest {

    @Before
    fun noServer() {
        if (System.getProperty("urdu.configUrl") == null) {
            // Gives the config URL a free loopback port when no earlier test has set one, so it
            // exists before the activity reads it.
            System.setProperty("urdu.configUrl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/")
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Stores the stand-in settings with force_update as given. */
    private fun store(forceUpdate: Boolean) {
        val json = JsonParser.parseString(File("stubs/content/settings.json").readText()).asJsonObject
        json.getAsJsonObject("app_settings").addProperty("force_update", forceUpdate)
        val store = DIComponent().dataStore
        store.preferences.edit().putString(store.SETTINGS, json.toString()).commit()
    }

    /** Puts [value] behind a `by lazy` property of [target]. */
    private fun replaceLazy(target: Any, property: String, value: Any) {
        // A by lazy property keeps its Lazy in a field named after it with $delegate. Its getter
        // asks that Lazy on every read, so swapping in lazyOf(value) takes effect on the next
        // read.
        target.javaClass.getDeclaredField("$property\$delegate").apply { isAccessible = true }.set(target, lazyOf(value))
    }

    @Test
    fun theReviewIsRequestedThreeMinutesAfterStartAndItsFlowLaunched() {
        store(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val fake = FakeReviewManager(activity)
        // The fake is wrapped by delegation so each request and launch is recorded in order.
        replaceLazy(activity, "reviewManager", object : ReviewManager by fake {
            override fun requestReviewFlow() = fake.requestReviewFlow().also { calls += "request" }
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo) = fake.launchReviewFlow(activity, info).also { calls += "launch" }
        })
        // Trace: 179 s pass with no call. Two more seconds cross the three-minute mark at 180 s,
        // and request then launch both run.
        idleFor(179)
        assertEquals(emptyList<String>(), calls)
        idleFor(2)
        assertEquals(listOf("request", "launch"), calls)
    }

    @Test
    fun aForcedUpdateStartsTheImmediateFlowOnlyWhenAnUpdateIsAvailable() {
        for ((available, started) in listOf(true to true, false to false)) {
            store(true)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val fake = FakeAppUpdateManager(activity)
            // setUpdateAvailable takes the available version code.
            if (available) fake.setUpdateAvailable(2) else fake.setUpdateNotAvailable()
            replaceLazy(activity.appUpdateManager, "playUpdateManager", fake)
            idleFor(4)
            assertEquals(started, fake.isImmediateFlowVisible)
            // 1 is the immediate type in Play Core's AppUpdateType. It is set whenever
            // force_update is on, whether or not an update is offered.
            assertEquals(1, activity.appUpdateManager.updateType)
        }
    }

    @Test
    fun withoutAForcedUpdateNoUpdateIsChecked() {
        store(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fake = FakeAppUpdateManager(activity)
        fake.setUpdateAvailable(2)
        replaceLazy(activity.appUpdateManager, "playUpdateManager", fake)
        idleFor(4)
        assertFalse(fake.isImmediateFlowVisible)
        // appUpdateInfo staying null shows that no update info was ever fetched.
        assertNull(activity.appUpdateManager.appUpdateInfo)
    }
}
