/*
 * Drives MainActivity under Robolectric to the Video bottom item and checks its YouTube tabs
 * against a local ContentServer that serves the files in stubs/content. Each test builds the
 * activity through toVideo. toVideo sets the urdu.youtubeUrl property to that server, stores a
 * first run and selects Video. tab then moves the shown ViewPager2 to one tab and waits until that
 * tab's view model holds a result. titles, row, started and saved read adapter rows, bring a row
 * on screen, drain the started intents and query the saved state. tearDown stops the server and
 * Koin after every test so the next one starts fresh.
 */
package com.ellevo.urdu.ui.fragments.home.youtube

import com.ellevo.urdu.fragments
import com.ellevo.urdu.idleUntil
import com.ellevo.urdu.port
import com.ellevo.urdu.storeFirstRun
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiResult
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail
import com.ellevo.urdu.ui.fragments.home.youtube.playerView.YoutubePlayer
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail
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
import org.robolectric.Shadows.shadowOf

/** The Video bottom item's YouTube tabs from the app's own start, against the stand-in's YouTube Data API. */
@RunWith(RobolectricTestRunner::class)
class YoutubeTest {

    /**
     * Set in toVideo and stopped in tearDown. It is nullable so tearDown still works when a test
     * fails before the server exists, and so a test's before hook can stop it early.
     */
    private var server: ContentServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // Clears the global Koin context, so the next test's activity can start its own.
        stopKoin()
    }

    /** RetrofitInstance reads its URLs once per run, so every test keeps the first port chosen. */

    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Polls well: with nothing attached it returns an empty list instead of throwing, so idleUntil
     * can wait on isNotEmpty.
     */
    private inline fun <reified T : Fragment> MainActivity.screens() = fragments(supportFragmentManager).filterIsInstance<T>()

    /**
     * Flattens a view tree depth first, each view before its children, so callers can filter the
     * whole tree by type.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** A stored English first run (its Video tabs edited by [tabs]), then the Video bottom item. */
    private fun toVideo(tabs: (String) -> String = { it }, before: () -> Unit = {}): MainActivity {
        // The base URL and the server share the same port() value. The property is set before the
        // activity is built so its YouTube requests reach this server.
        val base = "http://127.0.0.1:${port()}/"
        System.setProperty("urdu.youtubeUrl", base + "youtube/v3/")
        server = ContentServer(port(), File("stubs/content"))
        // The stored topic list holds a single topic. tabs rewrites the stored Video tabs JSON,
        // for example to swap the channel id.
        storeFirstRun("{\"topicList\":[{\"tag_id\":\"1\",\"title\":\"Politics\"}]}", tabs)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // before runs only after the bottom navigation has more than one item and before Video is
        // selected. Settings a test changes there, or a server it stops there, therefore affect
        // only the Video screen.
        idleUntil { activity.binding.bnvContainerMain.menu.size() > 1 }
        before()
        val menu = activity.binding.bnvContainerMain.menu
        // Video is found by its menu title, not its position; first throws if no item has that
        // title.
        activity.binding.bnvContainerMain.selectedItemId = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Video" }.itemId
        idleUntil { activity.screens<FragmentYoutube>().isNotEmpty() }
        return activity
    }

    /** The tab of that title, selected, once its first page is in (or its fetch has ended). */
    @Suppress("DEPRECATION")
    private fun MainActivity.tab(title: String): FragmentYoutube {
        // Takes the first ViewPager2 that is shown, skipping any that sit in the tree while
        // hidden.
        val pager = views(window.decorView).filterIsInstance<ViewPager2>().first { it.isShown }
        // A tab's fragment is matched by the title of the Tab in its argTab argument. The !!
        // operators assume every FragmentYoutube carries one.
        fun find() = fragments(supportFragmentManager).filterIsInstance<FragmentYoutube>()
            .firstOrNull { it.arguments!!.getParcelable<Tab>("argTab")!!.title == title }
        // The pager moves only when no fragment for that title exists yet. The index comes from
        // the fixed tab order, so Playlist is item 1, and an unknown title gives -1.
        if (find() == null) pager.currentItem = listOf("Videos", "Playlist", "Live", "Bulletins").indexOf(title)
        // The tab counts as ready once either response LiveData holds something other than
        // ApiResult.Empty. A Failure therefore also ends the wait, which the failed-request test
        // depends on.
        idleUntil { find()?.youtubeViewModel?.let { m -> listOf(m.channelResponses.value, m.playlistResponses.value).any { it != null && it !is ApiResult.Empty } } == true }
        return find()!!
    }

    /**
     * Drops rows with etag "yt", which appear once ad settings are stored, so only video or
     * playlist titles are compared. Any other adapter yields an empty list.
     */
    private fun FragmentYoutube.titles(): List<String> = when (val adapter = binding.list.adapter) {
        is app.adapters.YoutubeVideosAdapter -> adapter.currentList.filter { it.etag != "yt" }.map { it.snippet!!.title!! }
        is app.adapters.YoutubePlaylistAdapter -> adapter.currentList.filter { it.etag != "yt" }.map { it.snippet!!.title!! }
        else -> emptyList()
    }

    /**
     * Scrolls so the row gets a view holder, then waits until one is bound. An unknown title gives
     * position -1, no holder ever appears, and the final !! throws.
     */
    private fun FragmentYoutube.row(title: String): View {
        val list = binding.list
        val position = (list.adapter as app.adapters.YoutubeVideosAdapter).currentList.indexOfFirst { it.snippet?.title == title }
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * nextStartedActivity hands back the latest intent and removes it, so the sequence is reversed
     * to restore start order. Calling started() and ignoring the result empties the queue before
     * an action.
     */
    private fun MainActivity.started(): List<Intent> = generateSequence { shadowOf(this).nextStartedActivity }.toList().reversed()

    /**
     * Turns the callback-style getSavedId into a Boolean by polling until the callback has set the
     * result.
     */
    private fun saved(etag: String): Boolean {
        var saved: Boolean? = null
        DIComponent().roomViewModel.getSavedId(etag) { saved = it }
        idleUntil { saved != null }
        return saved!!
    }

    /**
     * The first page holds 20 videos, 25 down to 6. Scrolling to the end fetches the remaining
     * five, giving 25 down to 1.
     */
    @Test
    fun videosTabListsTheChannelsVideosPagedToTheLastPage() {
        val videos = toVideo().tab("Videos")
        assertEquals((25 downTo 6).map { "News bulletin $it" }, videos.titles())
        videos.binding.list.smoothScrollToPosition(videos.binding.list.adapter!!.itemCount - 1)
        idleUntil { videos.titles().size == 25 }
        assertEquals((25 downTo 1).map { "News bulletin $it" }, videos.titles())
        // The last page came without nextPageToken: reaching its end again asks for nothing more.
        val last = videos.youtubeViewModel.channelResponses.value
        videos.binding.list.smoothScrollToPosition(0)
        settle()
        videos.binding.list.smoothScrollToPosition(videos.binding.list.adapter!!.itemCount - 1)
        settle()
        // Reference equality shows channelResponses was not replaced after the second scroll to
        // the end.
        assertTrue(last === videos.youtubeViewModel.channelResponses.value)
        assertEquals(25, videos.titles().size)

        // Pull-to-refresh starts again from the first page.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (pull.apply { isAccessible = true }.get(videos.binding.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener above is read from SwipeRefreshLayout's private mListener by
        // reflection and called directly. Waiting for exactly 20 rows shows the first page
        // replaced the 25 rows rather than being appended to them.
        idleUntil { videos.titles().size == 20 }
        assertEquals((25 downTo 6).map { "News bulletin $it" }, videos.titles())
    }

    @Test
    fun withAdRowsInTheListTheVideosTabStillPagesToItsLastVideo() {
        // Overwrites the stored settings with settings-ads.json, its {{base}} placeholder filled
        // with this server's URL. commit writes synchronously, so the Video screen reads the ad
        // settings when it opens.
        val videos = toVideo(before = {
            val store = DIComponent().dataStore
            val ads = File("stubs/content/settings-ads.json").readText().replace("{{base}}", "http://127.0.0.1:${port()}/")
            store.preferences.edit().putString(store.SETTINGS, ads).commit()
        }).tab("Videos")
        // The ad rows are present, yet titles skips them, so paging must still reach all 25
        // videos.
        assertTrue((videos.binding.list.adapter as app.adapters.YoutubeVideosAdapter).currentList.any { it.etag == "yt" })
        videos.binding.list.smoothScrollToPosition(videos.binding.list.adapter!!.itemCount - 1)
        idleUntil { videos.titles().size == 25 }
        assertEquals((25 downTo 1).map { "News bulletin $it" }, videos.titles())
    }

    /**
     * A click on the newest video must both move navController to fragmentYoutubeDetail and attach
     * its fragment before the binding is read.
     */
    @Test
    fun aVideoOpensItsDetailWhichSavesAndStartsThePlayerWithItsId() {
        val activity = toVideo()
        activity.tab("Videos").row("News bulletin 25").performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.fragmentYoutubeDetail && activity.screens<FragmentYoutubeDetail>().isNotEmpty() }
        val detail = activity.screens<FragmentYoutubeDetail>().first().binding
        assertEquals("News bulletin 25", detail.mtvTitleYoutubeDetail.text.toString())
        assertTrue(detail.uploadInfoText.text.toString().endsWith(" by Stand-in News"))
        assertEquals("Sample video 25 of the stand-in channel.", detail.mtvDescriptionYoutubeDetail.text.toString())

        // The save icon stores the item by its etag. Here etag-v1 goes with News bulletin 25, and
        // saved is polled until it reports true.
        detail.ivSaved.performClick()
        idleUntil { saved("etag-v1") }
        assertTrue(saved("etag-v1"))

        // Empties the started intents so the search below sees only those caused by the image
        // click.
        activity.started()
        detail.sivImageYoutubeDetail.performClick()
        settle()
        val intent = activity.started().first { it.component?.className == YoutubePlayer::class.java.name }
        assertEquals("vid00000001", intent.getStringExtra("videoId"))
        // The player is built from the captured intent, and its whole view tree is searched for
        // text containing the id. The list of texts serves as the failure message.
        val player = Robolectric.buildActivity(YoutubePlayer::class.java, intent).setup().get()
        val shown = views(player.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.any { it.contains("vid00000001") })
    }

    @Test
    fun theItemSheetFromTheDetailSavesSharesOpensReportsAndCloses() {
        val activity = toVideo()
        activity.tab("Videos").row("News bulletin 24").performClick()
        idleUntil { activity.screens<FragmentYoutubeDetail>().isNotEmpty() }
        activity.screens<FragmentYoutubeDetail>().first().binding.ivMore.performClick()
        idleUntil { activity.screens<BottomSheetYoutubeDetail>().isNotEmpty() }
        val sheet = activity.screens<BottomSheetYoutubeDetail>().first()
        val root = sheet.dialog!!.window!!.decorView
        // Each tap settles the looper so its intent or dialog change has landed before the next
        // step.
        fun tap(id: Int) = root.findViewById<View>(id).performClick().also { settle() }
        assertEquals("vid00000002", sheet.videoItem!!.id!!.videoId)
        assertFalse(root.findViewById<TextView>(R.id.mtv_news_date_BottomSheet_Youtube_Detail).text.isNullOrEmpty())

        // Empties earlier intents, so started below holds exactly share, browser and report, at
        // indices 0, 1 and 2.
        activity.started()
        tap(R.id.mtv_save_news_BottomSheet_Youtube_Detail)
        assertTrue(saved("etag-v2"))
        tap(R.id.mtv_share_BottomSheet_Youtube_Detail)
        tap(R.id.mtv_browser_BottomSheet_Youtube_Detail)
        tap(R.id.mtv_report_BottomSheet_Youtube_Detail)
        val started = activity.started()
        // The share intent wraps the real send intent in EXTRA_INTENT. Its text must end with the
        // watch URL built from the video id.
        @Suppress("DEPRECATION")
        val shared = started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.youtube.com/watch?v=vid00000002"))
        assertEquals("https://www.youtube.com/watch?v=vid00000002", started[1].dataString)
        // Report builds an email intent of type message/rfc822 whose body names the video's title.
        assertEquals("message/rfc822", started[2].type)
        assertTrue(started[2].getStringExtra(Intent.EXTRA_TEXT)!!.contains("Title: News bulletin 24"))

        // After settle, closing must have removed the sheet's fragment.
        tap(R.id.ifv_close_BottomSheet_Youtube_Detail)
        assertTrue(activity.screens<BottomSheetYoutubeDetail>().isEmpty())
    }

    @Test
    fun eachSubtypeAsksItsOwnEndpoint() {
        val activity = toVideo()
        // Playlist must use YoutubePlaylistAdapter. Live and Bulletins each expect a different set
        // of videos, so every tab has to reach its own request.
        val playlist = activity.tab("Playlist")
        assertTrue(playlist.binding.list.adapter is app.adapters.YoutubePlaylistAdapter)
        assertEquals((1..20).map { "Playlist episode $it" }, playlist.titles())
        assertEquals(listOf("News bulletin 25", "News bulletin 24"), activity.tab("Live").titles())
        assertEquals((19 downTo 10).map { "News bulletin $it" } + "News bulletin 1", activity.tab("Bulletins").titles())
    }

    @Test
    fun anEmptyListLeavesNoRowsAndStopsLoading() {
        // Swaps the stored channel id for one the server has no videos for. The first page is
        // therefore empty, and the state view must end hidden.
        val empty = toVideo({ it.replace("\"UCstandin0000000000000001\"", "\"UCnobody\"") }).tab("Videos")
        assertEquals(emptyList<String>(), empty.titles())
        assertEquals(View.GONE, empty.binding.includedState.root.visibility)
    }

    @Test
    fun aFailedRequestLeavesNoRowsAndStopsLoading() {
        // Stopping the server after the app's start but before Video makes the YouTube fetch fail.
        // The model then holds a failure whose message is Network Error, and the spinner must be
        // off.
        val failed = toVideo(before = { server?.stop() }).tab("Videos")
        assertEquals(emptyList<String>(), failed.titles())
        assertFalse(failed.binding.refreshLayout.isRefreshing)
        assertEquals("Network Error", failed.youtubeViewModel.channelResponses.value!!.message)
    }
}
