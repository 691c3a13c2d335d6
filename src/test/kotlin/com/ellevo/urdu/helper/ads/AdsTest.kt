/*
 * Exercises the app's ad helpers against ad settings read from stubs/content/settings-ads.json and
 * stored as the app settings, with single fields overridden per test. Each test stores settings,
 * builds a helper or activity, then advances the paused main looper so loads and callbacks run.
 * The outcome is read from helper state or from the text left inside a container view.
 */
package com.ellevo.urdu.helper.ads

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.BannerAdHolder
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.manager.AdmobOpenApp
import com.ellevo.urdu.helper.ads.manager.AdsDetailHelper
import com.ellevo.urdu.helper.ads.manager.AdsDynamicHelper
import com.ellevo.urdu.helper.ads.manager.AdsRecyclerHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.activities.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.api.ApiResult
import com.ellevo.urdu.App
import com.ellevo.urdu.ui.fragments.home.wordpress.WordpressViewModel
import contentserver.ContentServer
import core.ResetState
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's ad rules with the stand-in settings' ad switches on (stubs/content/settings-ads.json). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wp = AdType.wp_recycler_view

    @After
    fun tearDown() {
        stopKoin()
        // ResetState is static, so the flag that the app-open test sets is cleared after every
        // test, even one that fails midway.
        ResetState.isReset = false
    }

    /**
     * Advances the paused looper's clock by one second, running every task due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Stores the ads-on settings, with [change] applied to their ad_settings. */
    private fun store(change: (JsonObject) -> Unit = {}) {
        val json = JsonParser.parseString(File("stubs/content/settings-ads.json").readText()).asJsonObject
        // change edits the ad_settings object in place before the whole tree is written back, so
        // only the named fields differ from the file.
        change(json.getAsJsonObject("app_settings").getAsJsonObject("ad_settings"))
        val store = DIComponent().dataStore
        store.preferences.edit().putString(store.SETTINGS, json.toString()).commit()
    }

    /** A list row's ad container, as the adapters hand it over. */
    private fun slot() = FrameLayout(app).apply { layoutParams = RecyclerView.LayoutParams(-1, -2) }

    /**
     * Depth first, with a view's own text before its children's.
     */
    private fun texts(view: View): List<String> = (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun withAdsOnTheInterstitialLoadsAtStartAndShowsAtTheStoredCount() {
        if (System.getProperty("urdu.configUrl") == null) {
            // Sets a free loopback port only if no earlier test did; the socket is closed at once,
            // so nothing listens there.
            System.setProperty("urdu.configUrl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/")
        }
        store() // interstitial_ads_counter 2
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val helper = activity.adsClickHelper
        val first = helper.interstitialAd!!
        assertTrue(first.isAdLoaded)
        // With the stored counter at 2, the first call only advances adState to 2 and keeps the
        // ad. The second call reaches the counter and shows the ad.
        activity.showInterstitialAd()
        assertEquals(2, helper.adState)
        assertTrue(first.isAdLoaded)
        activity.showInterstitialAd()
        // Shown: the counter starts over and the logged impression loads the next one.
        assertEquals(1, helper.adState)
        assertFalse(first.isAdLoaded)
        idle()
        assertNotSame(first, helper.interstitialAd)
        assertTrue(helper.interstitialAd!!.isAdLoaded)
    }

    @Test
    fun aSlotNeedsItsOwnSwitchAndTheMasterSwitch() {
        // Each row is master switch, slot switch, expected result. The ad shows only when both
        // switches are on, for the list helper and the dynamic section alike.
        for ((master, slot, shown) in listOf(Triple(true, true, true), Triple(false, true, false), Triple(true, false, false))) {
            store { it.addProperty("ads_master_switch_on", master); it.addProperty("wp_recycler_ads_switch_on", slot); it.addProperty("dynamic_ads_switch_on", slot) }
            assertEquals(shown, AdsRecyclerHelper(app, wp).isAdEnabled(wp))
            assertEquals(shown, AdsDynamicHelper(app, AdType.dynamic_section).shouldShowAd(AdType.dynamic_section))
        }
        // Read after the last store, where the slot switch is off, so the frequency of 3 does not
        // depend on the switches.
        assertEquals(3, AdsRecyclerHelper(app, wp).adsFrequency)
    }

    @Test
    fun aListSlotTakesTheFanNativeOverAdmobThenTheAdmobNativeOverTheBanner() {
        val shown = listOf(
            Triple(true, true, "Placement " + app.getString(R.string.wp_recycler_native_fan)),
            Triple(false, true, "Ad unit " + app.getString(R.string.wp_recycler_native_admob)),
            Triple(false, false, "Banner ad: " + app.getString(R.string.wp_recycler_banner_admob))
        ).map { (fan, native, _) ->
            store { it.addProperty("recycler_fan_over_admob", fan); it.addProperty("recycler_native_over_banner", native) }
            val helper = AdsRecyclerHelper(app, wp)
            // Loading and idling before showAd means the ad is ready when the slot is shown,
            // unlike the late-arrival case further down.
            helper.loadAd(wp)
            idle()
            val container = slot()
            helper.showAd(wp, container, false)
            idle()
            assertEquals(View.VISIBLE, container.visibility)
            texts(container)
        }
        // The collected texts are checked by position: fan on gives the placement, fan off with
        // native on gives the ad unit, and both off give the banner.
        assertTrue(shown[0].contains("Placement " + app.getString(R.string.wp_recycler_native_fan)))
        assertTrue(shown[1].contains("Ad unit " + app.getString(R.string.wp_recycler_native_admob)))
        assertTrue(shown[2].contains("Banner ad: " + app.getString(R.string.wp_recycler_banner_admob)))
    }

    /** The rows the news list gets for the stand-in's 12 posts: the index of each ad row. */
    private fun adRows(): List<Int> {
        val server = ContentServer(0, File("stubs/content"))
        try {
            val model = WordpressViewModel(DIComponent(), app as App)
            // The posts come from a ContentServer started on a free port, and the loop polls for
            // up to 15 seconds in the same way as idleUntil.
            model.fetchWordpressJson(1, -1, null, server.baseUrl + "wp-json/wp/v2/posts?per_page=12", false)
            val deadline = System.currentTimeMillis() + 15_000
            while (model.responseLiveData.value !is ApiResult.Success && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // A fetch that ended in anything but Success fails here on the cast; finally stops the
            // server either way.
            val rows = (model.responseLiveData.value as ApiResult.Success).value!!
            assertEquals(12, rows.count { it.itemId != 500000 })
            // Rows with itemId 500000 are the ones counted as ad rows.
            return rows.indices.filter { rows[it].itemId == 500000 }
        } finally {
            server.stop()
        }
    }

    @Test
    fun theNewsListGetsAnAdRowAfterTheSecondPostThenEveryFrequencyPostsOnlyWithItsSwitchOn() {
        store() // recycler_ads_frequency 3
        // Trace with frequency 3 and 12 posts: posts 0 and 1, ad at 2, posts 3 to 5, ad at 6,
        // posts 7 to 9, ad at 10, posts 11 to 13, ad at 14, and the last post at 15, for 16 rows
        // in all.
        assertEquals(listOf(2, 6, 10, 14), adRows())
        store { it.addProperty("wp_recycler_ads_switch_on", false) }
        // With the switch off, the 12 posts come back with no ad row between them.
        assertEquals(emptyList<Int>(), adRows())
    }

    @Test
    fun aPostDetailShowsItsBannerAndABannerThatFailsToLoadHidesItsSlot() {
        store { it.addProperty("post_native_over_banner", false) } // post_fan_over_admob is off too
        val detail = FrameLayout(app).apply { layoutParams = LinearLayout.LayoutParams(-1, -2) } // not a list row
        AdsDetailHelper(app).loadAd(AdType.wp_detail_page, detail)
        idle()
        assertTrue(texts(detail).contains("Banner ad: " + app.getString(R.string.wp_post_detail_banner_admob)))

        val container = slot()
        BannerAdHolder(app).loadBanner("", true, container, true)
        idle()
        // After the failed load, the slot is hidden with GONE, so it takes no layout space.
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun aFanNativeSlotWaitsForTheAdInItsOwnContainerAndStopsWaitingWhenTheLoadFails() {
        store { it.addProperty("recycler_fan_over_admob", true) }
        // A placement that gets no fill: the slot stops asking for a late ad once the load fails.
        val noFill = object : ContextWrapper(app) {
            override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                // Only that one string id is swapped; every other lookup still goes through the
                // app's resources.
                override fun getString(id: Int): String = if (id == R.string.wp_recycler_native_fan) "" else super.getString(id)
            }
        }
        val failing = AdsRecyclerHelper(noFill, wp)
        failing.loadAd(wp)
        failing.showAd(wp, slot(), false)
        idle()
        // Duration.ZERO means the main looper has nothing queued, so no later retry was left for
        // that slot.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)

        // Two slots shown before the ads arrive each get one.
        val helper = AdsRecyclerHelper(app, wp)
        helper.loadAd(wp)
        val first = slot()
        val second = slot()
        helper.showAd(wp, first, false)
        // Both slots are shown before any idle, so neither ad has arrived yet, and each must still
        // end up holding its own placement view.
        helper.showAd(wp, second, false)
        idle()
        val placement = "Placement " + app.getString(R.string.wp_recycler_native_fan)
        assertTrue(texts(first).contains(placement))
        assertTrue(texts(second).contains(placement))
    }

    @Test
    fun theAppOpenAdLoadsInTheForegroundIsKeptFourHoursAndSkippedWhileResetStateSaysSo() {
        store()
        val openApp = AdmobOpenApp(app)
        openApp.onStart() // back in the foreground with no ad yet: one is loaded
        idle()
        val first = openApp.appOpenAd
        assertNotNull(first)
        // A second load while the first ad is still fresh keeps the same instance.
        openApp.loadAd()
        idle()
        assertSame(first, openApp.appOpenAd)
        // Moves loadTime back 14_400_001 ms, one millisecond past four hours (4 × 3600 × 1000 =
        // 14_400_000), so the next load replaces the ad.
        AdmobOpenApp::class.java.getDeclaredField("loadTime").apply { isAccessible = true }.setLong(openApp, Date().time - 14_400_001L)
        openApp.loadAd()
        idle()
        val fresh = openApp.appOpenAd
        assertNotSame(first, fresh)

        // A resumed activity gives the ad somewhere to show. With isReset true, onStart leaves the
        // loaded ad untouched.
        openApp.onActivityResumed(Robolectric.buildActivity(Activity::class.java).setup().get())
        ResetState.isReset = true
        openApp.onStart()
        assertSame(fresh, openApp.appOpenAd)
        ResetState.isReset = false
        openApp.onStart()
        // Shown and dismissed: the ad is dropped and the next one requested.
        assertNull(openApp.appOpenAd)
        idle()
        assertNotNull(openApp.appOpenAd)
    }
}
