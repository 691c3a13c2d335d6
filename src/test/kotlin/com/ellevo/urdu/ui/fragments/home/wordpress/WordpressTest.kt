/*
 * Exercises the WordPress news screens reached from Home's tabs under Robolectric, against a local
 * ContentServer, with text-to-speech replaced by a shadow that reports speaking. serve() chooses
 * the data folder and storeRun() stores a first run with the Politics topic and, optionally, a
 * card layout. start() combines the two and launches to Home. tab() waits for a tab's first page,
 * card() scrolls to a list position and returns that card's binding, and counts() reads a post's
 * counters back from the server over HTTP, which shows what the app posted. tearDown stops the
 * server, restores the network and stops Koin.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress

import com.ellevo.urdu.at
import com.ellevo.urdu.fragments
import com.ellevo.urdu.idleUntil
import com.ellevo.urdu.port
import com.ellevo.urdu.storeFirstRun
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WordPressNewsItemBinding
import app.binding.ListItemWordpressNewsSmallBinding
import app.adapters.WordpressNewsAdapter
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail
import com.google.android.material.chip.Chip
import com.google.gson.JsonParser
import contentserver.ContentServer
import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextToSpeech

/** The host's engine speaks until stopped (Robolectric's own never reports speaking), so read aloud can stop. */
@Implements(TextToSpeech::class)
class SpeakingTextToSpeech : ShadowTextToSpeech() {
    /**
     * Reports speaking from the first spoken text until stop is called, which the read-aloud test
     * needs so that its second tap on the speech button stops the speech.
     */
    @Implementation
    protected fun isSpeaking(): Boolean = !isStopped && lastSpokenText != null
}

/** WordPress news from Home's tabs: the list, the post action sheet and the post detail, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakingTextToSpeech::class])
class WordpressTest {

    /**
     * Gives each test its own folder for a changed copy of the data, deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private var server: ContentServer? = null
    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Captured before any test clears the network, so tearDown and the retry tests can restore it.
     */
    private val network = connectivity.activeNetworkInfo

    @After
    fun tearDown() {
        server?.stop()
        // Some tests end offline, so the network is restored before the next test starts.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        stopKoin()
    }

    private val base get() = "http://127.0.0.1:${port()}/"

    /** The stand-in's data, with posts.json replaced when given. */
    private fun serve(posts: String? = null) {
        // With posts given, the whole stubs tree is copied to a fresh folder and only posts.json
        // is overwritten, so every other endpoint is still served. serve("[]") therefore gives the
        // same data with no posts.
        val root = if (posts == null) File("stubs/content") else folder.newFolder().also {
            File("stubs/content").copyRecursively(it)
            File(it, "wordpress/posts.json").writeText(posts)
        }
        server = ContentServer(port(), root)
    }

    /** A stored English run that picked Politics, so the app starts at Home. */
    private fun storeRun(newsStyle: Int? = null) {
        // One stored topic, Politics, which the My News tab builds its list and chips from.
        storeFirstRun("{\"topicList\":[{\"tag_id\":\"1\",\"title\":\"Politics\",\"image\":\"\"}]}")
        val store = DIComponent().dataStore
        // The layout type is written with commit before the activity exists, so it is already
        // stored when the app reads it. Passing null leaves the app's default layout.
        newsStyle?.let { store.preferences.edit().putInt(store.layoutTypeKey, it).commit() }
    }

    /**
     * Inline with a reified type so filterIsInstance can filter on T at run time.
     */
    private inline fun <reified T : Fragment> MainActivity.screens(): List<T> = fragments(supportFragmentManager).filterIsInstance<T>()

    /** Home's tab at this position (0 Latest, 1 My News), once its first page is listed. */
    private fun MainActivity.tab(position: Int): FragmentWordpress {
        // Home's tabs are all FragmentWordpress instances that differ only by their "argPosition"
        // argument. The wait lasts until the matching tab has at least one item.
        idleUntil { screens<FragmentWordpress>().any { it.arguments?.getInt("argPosition") == position && it.adapter().itemCount > 0 } }
        return screens<FragmentWordpress>().first { it.arguments?.getInt("argPosition") == position }
    }

    private fun FragmentWordpress.list() = binding.newsRecyclerView
    private fun FragmentWordpress.adapter() = list().adapter as WordpressNewsAdapter
    private fun FragmentWordpress.titles() = adapter().currentList.map { it.title }
    private fun FragmentWordpress.card(position: Int): WordPressNewsItemBinding {
        // A RecyclerView only has holders for positions that are laid out, so it scrolls first and
        // waits for the holder.
        list().scrollToPosition(position)
        idleUntil { list().findViewHolderForAdapterPosition(position) != null }
        // Casts to the large card binding, so card() only works with the default large layout. The
        // small-layout test looks up its holder itself.
        @Suppress("UNCHECKED_CAST")
        return (list().findViewHolderForAdapterPosition(position) as WordpressNewsAdapter.WordpressViewHolder<*>).binding as WordPressNewsItemBinding
    }

    private fun start(newsStyle: Int? = null): MainActivity {
        serve()
        storeRun(newsStyle)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.at(R.id.fragmentHome) }
        return activity
    }

    /** A post's counts as the stand-in keeps them. */
    private fun counts(id: Int): List<String> {
        // Reads the post straight from the server by id and returns its counters in the order
        // likes, unlikes, views, shares. For example, counts(1012)[2] is the view count.
        val post = JsonParser.parseString(URL("${base}wp-json/wp/v2/posts/$id").readText()).asJsonObject
        return listOf("my_likes", "my_unlikes", "my_views", "my_shares").map { post.get(it).asString }
    }

    /**
     * nextStartedActivity removes the intent it returns, so every call yields the next started
     * intent, or null when none is left.
     */
    private fun MainActivity.started(): Intent = shadowOf(this).nextStartedActivity

    /** The action sheet of the list's first post, opened by its More icon. */
    private fun MainActivity.sheet(latest: FragmentWordpress): BottomSheetWordpressDetail {
        latest.card(0).moreIcon.performClick()
        // Sheets that were dismissed earlier can still appear in the fragment list, so the wait is
        // for a sheet that is both bound and resumed, and the last resumed one is returned.
        idleUntil { screens<BottomSheetWordpressDetail>().any { it.binding != null && it.isResumed } }
        return screens<BottomSheetWordpressDetail>().last { it.isResumed }
    }

    @Test
    fun latestListsThePostsAndScrollingToTheEndLoadsTheNextPageUntilTheLast() {
        val activity = start()
        val latest = activity.tab(0)
        // Ids are offset by 1000, so page one holds ids 1012 down to 1003: ten posts, newest
        // first.
        assertEquals((12 downTo 3).map { it }, latest.adapter().currentList.map { it.id - 1000 })
        // Scrolling far past the end triggers the next page, which adds two posts for a total of
        // 12.
        latest.list().scrollBy(0, 100_000)
        idleUntil { latest.adapter().itemCount == 12 }
        assertEquals(listOf("Sports report 2", "Science report 1"), latest.titles().takeLast(2))
        latest.list().scrollBy(0, 100_000) // page 3 is past the last: the list stays as it is
        // The progress bar going away marks the end of the page-three request, after which the
        // count is checked again.
        idleUntil { latest.binding.includedNoInternet.progressBar.visibility == View.GONE }
        assertEquals(12, latest.adapter().itemCount)
        assertTrue(latest.card(0).authorNameText.text.isNotEmpty())

        val myNews = activity.tab(1) // built from the stored topics: Politics, its chip and the edit button
        // My News lists only the Politics posts: 12, 8 and 4.
        assertEquals(listOf("Politics report 12", "Politics report 8", "Politics report 4"), myNews.titles())
        assertEquals(listOf("Politics"), (0 until myNews.binding.chipGroupTopics.childCount).map { (myNews.binding.chipGroupTopics.getChildAt(it) as Chip).text.toString() })
        myNews.binding.imageFilterEdit.performClick()
        idleUntil { activity.at(R.id.fragmentTopics) }
        assertTrue(activity.at(R.id.fragmentTopics))
    }

    @Test
    fun aPostOpensItsDetailWithItsBodyWhichReadAloudSpeaksAndStops() {
        val activity = start()
        activity.tab(0).card(0).root.performClick()
        // The detail fills its description asynchronously, so the wait looks up that text view by
        // id until it has text.
        idleUntil { activity.screens<FragmentWordpressDetail>().singleOrNull()?.view?.let { it.findViewById<android.widget.TextView>(R.id.mtv_description_Wordpress_Detail).text.isNotEmpty() } == true }
        val detail = activity.screens<FragmentWordpressDetail>().single()
        assertEquals("Politics report 12", detail.binding.titleText.text.toString())
        assertEquals("Ayesha Khan", detail.binding.authorName.text.toString())
        assertTrue(detail.binding.description.text.contains("Second paragraph of the story."))
        detail.binding.speechButton.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Speech starts with the title, then "..", then the body, whose opening also carries the
        // title.
        assertTrue(tts.lastSpokenText.startsWith("Politics report 12..Politics report 12: a sample story"))
        detail.binding.speechButton.performClick()
        // A second tap stops the speech, which the shadow's isSpeaking override makes visible.
        assertTrue(tts.isStopped)
        // Index 2 is the view count. The server now holds 108, so opening the detail posted a view
        // back.
        assertEquals("108", counts(1012)[2]) // the opened post's view is posted back
    }

    @Test
    fun afterTheActivityIsRecreatedTheListLoadsItsNextPageAndAPostItsBody() {
        serve()
        storeRun()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { controller.get().at(R.id.fragmentHome) }
        controller.get().tab(0)
        // tab(0) is called again after recreation so it finds the new activity's fragment, not the
        // old one.
        val activity = controller.recreate().get()   // as a theme change does; the list keeps its posts
        val latest = activity.tab(0)
        latest.list().scrollBy(0, 100_000)
        idleUntil { latest.adapter().itemCount == 12 }
        assertEquals(12, latest.adapter().itemCount)
        latest.card(0).root.performClick()
        idleUntil { activity.screens<FragmentWordpressDetail>().singleOrNull()?.binding?.description?.text?.isNotEmpty() == true }
        assertTrue(activity.screens<FragmentWordpressDetail>().single().binding.description.text.contains("Second paragraph of the story."))
    }

    @Test
    fun aPostOpensByItsTypeTheDetailTheBrowserOrTheWebView() {
        val activity = start()
        val latest = activity.tab(0)
        latest.card(2).root.performClick() // "ext": the browser
        val browser = activity.started()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // A post of type "ext" opens its link in another app, here the index page with ?p=1010.
        assertEquals("${base}web/index.html?p=1010", browser.dataString)
        latest.card(1).root.performClick() // "wpyt": the detail with its embedded video
        idleUntil { activity.at(R.id.fragmentWordpressDetail) }
        assertEquals(View.VISIBLE, activity.screens<FragmentWordpressDetail>().single().binding.youtubePlayer.visibility)
        assertEquals(View.GONE, activity.screens<FragmentWordpressDetail>().single().binding.speechButton.visibility)
        val player = activity.screens<FragmentWordpressDetail>().single().binding.youtubePlayer
        // Counts WebViews recursively through a view tree, descending into every ViewGroup.
        fun webViews(view: View): Int = (if (view is WebView) 1 else 0) +
            if (view is ViewGroup) (0 until view.childCount).sumOf { webViews(view.getChildAt(it)) } else 0
        // While the detail is shown, its player holds exactly one WebView.
        assertEquals(1, webViews(player))
        activity.screens<FragmentWordpressDetail>().single().binding.relatedButton.performClick()
        idleUntil { activity.at(R.id.fragmentWordpress) }
        assertEquals(0, webViews(player)) // its screen left: the player went with its view
        // Two back presses return first to the detail and then to Home.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.at(R.id.fragmentWordpressDetail) }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.at(R.id.fragmentHome) }
        activity.tab(0).card(3).root.performClick() // neither: the web view
        idleUntil { activity.at(R.id.fragmentWebView) }
        assertTrue(activity.at(R.id.fragmentWebView))
    }

    @Test
    fun likeAndDislikeToggleEachOtherAndPostTheirCounts() {
        val activity = start()
        val latest = activity.tab(0)
        latest.card(0).likeIcon.performClick() // like
        idleUntil { counts(1012)[0] == "12" }
        // Starting from 11 likes and 1 unlike on the server, a like gives 12 and 1.
        assertEquals(listOf("12", "1"), counts(1012).take(2))
        latest.card(0).dislikeIcon.performClick() // dislike: the like is undone
        idleUntil { counts(1012)[1] == "2" }
        // A dislike undoes the like, giving 11 and 2.
        assertEquals(listOf("11", "2"), counts(1012).take(2))
        // The list's own item flags and counts change along with the server's.
        assertEquals(listOf(false, true), latest.adapter().currentList[0].let { listOf(it.isLike, it.isDisLike) })
        assertEquals("2", latest.adapter().currentList[0].my_unlikes)
        latest.card(0).dislikeIcon.performClick() // dislike again: undone
        idleUntil { counts(1012)[1] == "1" }
        // A second dislike undoes itself, giving 11 and 1.
        assertEquals(listOf("11", "1"), counts(1012).take(2))
        latest.card(0).likeIcon.performClick() // liked again, then opened: the detail shows it liked
        latest.card(0).root.performClick()
        idleUntil { activity.screens<FragmentWordpressDetail>().singleOrNull()?.view != null }
        val detail = activity.screens<FragmentWordpressDetail>().single()
        // createdFromResId tells which drawable resource the detail's icons were set from.
        assertEquals(R.drawable.ic_like_filled, shadowOf(detail.binding.likeButton.drawable).createdFromResId)
        assertEquals(R.drawable.ic_dislike, shadowOf(detail.binding.dislikeButton.drawable).createdFromResId)
    }

    @Test
    fun sheetActionsOnAPostARefreshTookFromTheListStillWorkAndARestoredSheetClosesOnLike() {
        serve()
        storeRun()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { controller.get().at(R.id.fragmentHome) }
        val latest = controller.get().tab(0)
        val sheet = controller.get().sheet(latest)
        // The sheet's actions run on an item that the refresh just removed from the list.
        latest.refresh() // the list is empty until page 1 is back
        sheet.binding!!.likesText.performClick() // like
        sheet.binding!!.dislikesText.performClick() // dislike
        sheet.binding!!.sharesText.performClick() // share
        // Share is checked by the chooser it starts.
        assertEquals(Intent.ACTION_CHOOSER, controller.get().started().action)
        // The refresh ends once page one, ten posts, is listed again.
        idleUntil { latest.adapter().itemCount == 10 }
        assertEquals(10, latest.adapter().itemCount)

        // A fresh sheet is opened before recreation, so the system restores the sheet with the
        // activity.
        controller.get().sheet(controller.get().tab(0))
        val activity = controller.recreate().get() // the sheet comes back without the list behind it
        idleUntil { activity.screens<BottomSheetWordpressDetail>().any { it.binding != null && it.isResumed } }
        activity.screens<BottomSheetWordpressDetail>().last { it.isResumed }.binding!!.likesText.performClick()
        // Liking from the restored sheet closes it, leaving no resumed sheet.
        idleUntil { activity.screens<BottomSheetWordpressDetail>().none { it.isResumed } }
        assertTrue(activity.screens<BottomSheetWordpressDetail>().none { it.isResumed })
    }

    @Test
    fun eachSheetActionDoesItsJob() {
        val activity = start()
        val latest = activity.tab(0)
        fun sheet() = activity.sheet(latest)
        sheet().binding!!.sharesText.performClick() // share: text and link to another app
        // The chooser wraps the share intent in EXTRA_INTENT. Its text is the title and the link
        // on separate lines.
        val share = activity.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("Politics report 12", "${base}web/index.html?p=1012"), share.getStringExtra(Intent.EXTRA_TEXT)!!.lines())
        // Index 3 is the share count. It reaching 2 shows that the share was posted back.
        idleUntil { counts(1012)[3] == "2" }
        sheet().binding!!.copyLinkText.performClick() // copy link
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("${base}web/index.html?p=1012", clipboard.primaryClip!!.getItemAt(0).text.toString())
        sheet().binding!!.browserText.performClick() // open in browser
        assertEquals("${base}web/index.html?p=1012", activity.started().dataString)
        sheet().binding!!.reportText.performClick() // report by e-mail
        val mail = activity.started()
        // Report builds an e-mail intent whose recipient is the app_email string resource.
        assertEquals("message/rfc822", mail.type)
        assertEquals(listOf(activity.getString(R.string.app_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        sheet().binding!!.likesText.performClick() // like
        idleUntil { counts(1012)[0] == "12" }
        sheet().binding!!.saveNewsText.performClick() // save
        var saved = false
        // getSavedId answers through a callback, so idleUntil asks again until the callback has
        // set the flag.
        idleUntil { DIComponent().roomViewModel.getSavedId("1012") { saved = it }; saved }
        assertTrue(saved)
        sheet().binding!!.authorNewsText.performClick() // the author's posts
        idleUntil { activity.at(R.id.fragmentWordpress) }
        // Unlike Home's tabs, the author list is a FragmentWordpress whose arguments contain
        // "caseType".
        val author = activity.screens<FragmentWordpress>().first { it.arguments?.containsKey("caseType") == true }
        idleUntil { author.adapter().itemCount > 0 }
        // The author's posts are the even ids, newest first.
        assertEquals(listOf(1012, 1010, 1008, 1006), author.adapter().currentList.take(4).map { it.id })
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.at(R.id.fragmentHome) }
        sheet().binding!!.readNextText.performClick() // read next: the post itself
        idleUntil { activity.at(R.id.fragmentWordpressDetail) }
        assertTrue(activity.at(R.id.fragmentWordpressDetail))
    }

    @Test
    fun relatedNewsListsThePostsSharingItsTagsInSmallCards() {
        val activity = start()
        activity.tab(0).card(0).root.performClick()
        idleUntil { activity.at(R.id.fragmentWordpressDetail) }
        activity.screens<FragmentWordpressDetail>().single().binding.relatedButton.performClick()
        idleUntil { activity.at(R.id.fragmentWordpress) }
        val related = activity.screens<FragmentWordpress>().first { it.arguments?.containsKey("caseType") == true }
        idleUntil { related.adapter().itemCount > 0 }
        assertEquals(listOf("Politics report 12", "Politics report 8", "Politics report 4"), related.titles())
        // The related list uses newsLayout 0, the small cards.
        assertEquals(0, related.adapter().newsLayout)
    }

    @Test
    fun theStoredNewsStyleChoosesSmallOrLargeCards() {
        // Style 0 is stored before launch, so the list starts with small cards.
        val activity = start(newsStyle = 0)
        val latest = activity.tab(0)
        latest.list().scrollToPosition(0)
        idleUntil { latest.list().findViewHolderForAdapterPosition(0) != null }
        // Looked up here instead of through card(), because card() assumes the large binding.
        val holder = latest.list().findViewHolderForAdapterPosition(0) as WordpressNewsAdapter.WordpressViewHolder<*>
        assertTrue(holder.binding is ListItemWordpressNewsSmallBinding)
        assertEquals("Politics report 12", (holder.binding as ListItemWordpressNewsSmallBinding).titleText.text.toString())
    }

    @Test
    fun theOldCardLayoutBindsAndTakesItsClicks() {
        // Inflated on its own, without an activity. executePendingBindings applies the bindings,
        // and applying them is what sets the click listener.
        val card = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.list_item_wordpress_news_old, null, false)
        card.executePendingBindings()
        assertTrue(card.root.hasOnClickListeners())
    }

    @Test
    fun anEmptyResultSaysSoAndOffersRetry() {
        // An empty posts array, so every tab's first page comes back empty.
        serve(posts = "[]")
        storeRun()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for any tab whose empty text is showing, then checks the Latest tab.
        idleUntil { activity.screens<FragmentWordpress>().any { it.view != null && it.binding.emptyText.visibility == View.VISIBLE } }
        val latest = activity.screens<FragmentWordpress>().first { it.arguments?.getInt("argPosition") == 0 }
        assertEquals(View.VISIBLE, latest.binding.emptyText.visibility)
        // With nothing to show, the update button's label becomes the retry string.
        assertEquals(activity.getString(R.string.retry), latest.binding.fabUpdate.text.toString())
    }

    @Test
    fun aFailedRefreshShowsTheNoInternetViewWhoseRetryReloads() {
        val activity = start()
        val latest = activity.tab(0)
        // The network is cleared only after the first page has loaded, so only the refresh fails.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        latest.binding.fabUpdate.performClick() // tap to update
        idleUntil { latest.binding.includedNoInternet.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, latest.binding.includedNoInternet.root.visibility)
        // The failed refresh has emptied the list.
        assertEquals(0, latest.adapter().itemCount)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        latest.binding.includedNoInternet.tryAgainButton.performClick()
        // Retry, once online again, reloads page one with its ten posts and hides the no-internet
        // view.
        idleUntil { latest.adapter().itemCount == 10 }
        assertEquals(10, latest.adapter().itemCount)
        assertEquals(View.GONE, latest.binding.includedNoInternet.root.visibility)
    }
}
