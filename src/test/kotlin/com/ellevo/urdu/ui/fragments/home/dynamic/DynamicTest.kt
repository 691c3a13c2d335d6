/*
 * Starts MainActivity from a stored first run, picks the third home tab and checks the dynamic
 * (Magazine) screen: its section kinds, nav tile layouts, the nav grid, the story viewer and the
 * story list. Each test calls serve first, which copies stubs/content into a temporary folder,
 * overwrites any files it is given and starts a ContentServer on that copy; magazine then starts
 * the app and waits until FragmentDynamic has sections. The helpers walk the view tree, scroll a
 * section row into view by title, and click a text by climbing to its first clickable ancestor.
 * tearDown stops the server and Koin.
 */
package com.ellevo.urdu.ui.fragments.home.dynamic

import com.ellevo.urdu.at
import com.ellevo.urdu.fragments
import com.ellevo.urdu.idleUntil
import com.ellevo.urdu.port
import com.ellevo.urdu.storeFirstRun
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.adapters.binding.setImageName
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.fragments.home.dynamic.nav.FragmentDynamicNav
import com.ellevo.urdu.ui.fragments.home.story.FragmentStory
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.news.storyview.StoryView
import com.news.storyview.dataClasses.MyStory
import contentserver.ContentServer
import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.shadows.ShadowToast
import stories.StoryFragmentArgs
import stories2.StoryAdapter
import callbacks.StorySlideListener

/** The dynamic (Magazine) tab from the app's own start: its sections, the nav grid and the stories. */
@RunWith(RobolectricTestRunner::class)
class DynamicTest {

    /**
     * A fresh temporary folder for each test, deleted afterwards, so files overwritten in one test
     * never reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private var server: ContentServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    /** The stand-in's data, with [files] (path to text) put in its place. */
    private fun serve(files: Map<String, String> = emptyMap()) {
        // newFolder throws if "content" already exists, so serve can run only once in a test.
        val root = folder.newFolder("content")
        // The whole stub tree is copied first, so files only need to name the paths they change.
        File("stubs/content").copyRecursively(root)
        // Paths are relative to the copied root, and each text replaces its file entirely.
        files.forEach { (path, text) -> File(root, path).writeText(text) }
        // The server reads from the copy, so later changes to it, like the file deleted in the
        // last test, take effect on the next request.
        server = ContentServer(port(), root)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(connectivity.activeNetworkInfo)
    }

    /** A stored English first run, then the app's start with the Magazine (dynamic) tab picked. */
    private fun magazine(): MainActivity {
        // Default first run, with the stored navigation left as written.
        storeFirstRun()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for a TabLayout with more than two tabs, as the next step selects the tab at index
        // 2.
        idleUntil { activity.at(R.id.fragmentHome) && views(activity.window.decorView).any { it is TabLayout && it.tabCount > 2 } }
        // The first TabLayout in tree order is Home's; index 2 is the third tab, Magazine.
        views(activity.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(2)!!.select()
        // The sections load after the tab is selected, so the wait lasts until the list is
        // non-empty.
        idleUntil { activity.screens<FragmentDynamic>().any { it.dynamicList().isNotEmpty() } }
        return activity
    }

    private inline fun <reified T : Fragment> MainActivity.screens(): List<T> = fragments(supportFragmentManager).filterIsInstance<T>()

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * The first FragmentDynamic whose section list is loaded; first throws if none is.
     */
    private fun MainActivity.dynamic() = screens<FragmentDynamic>().first { it.dynamicList().isNotEmpty() }

    /** The bound row of the section titled [title], scrolled into view. */
    private fun MainActivity.section(title: String): View {
        val list = dynamic().view!!.findViewById<RecyclerView>(R.id.rv_parent_Dynamic)
        // The position in dynamicList is used as the adapter position, so the list order and the
        // rows must match.
        val position = dynamic().dynamicList().indexOfFirst { it.title == title }
        list.scrollToPosition(position)
        // scrollToPosition only asks for a layout, so the wait runs until the row has a bound
        // holder.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each section row holds its tiles in its own child RecyclerView.
     */
    private fun View.tiles() = findViewById<RecyclerView>(R.id.rv_child_List_Item_Dynamic_Section)

    private fun View.click(text: String) =
        views(this).first { it is TextView && it.text.toString() == text }.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable } }.performClick()

    @Test
    fun magazineTabShowsEachSectionKindAndATileOpensItsScreen() {
        serve()
        val activity = magazine()
        // The first three sections come in this order: stories, then nav, then search.
        assertEquals(listOf("stories", "nav", "search"), activity.dynamic().dynamicList().take(3).map { it.dynamicSection })
        // The stories' JSON arrives on a request of its own after the sections, so the wait lasts
        // until it is set.
        idleUntil { activity.dynamic().dynamicList()[0].storyJSON != null }
        // Three story groups in the served stories data give three tiles.
        assertEquals(3, activity.section("Stories").tiles().adapter!!.itemCount)
        assertNotNull(views(activity.section("Search")).firstOrNull { it is androidx.appcompat.widget.SearchView })
        // Four tiles in the served Topics section.
        assertEquals(4, activity.section("Topics").tiles().adapter!!.itemCount)
        // The Videos tile in the Sections row opens the YouTube screen.
        activity.section("Sections").click("Videos")
        idleUntil { activity.at(R.id.fragmentYoutube) }
        assertTrue(activity.at(R.id.fragmentYoutube))
        // isShown picks the visible back arrow, as another view with the same description may be
        // in the tree.
        views(activity.window.decorView).first { it.isShown && it.contentDescription == activity.getString(R.string.yt_back) }.performClick() // its toolbar's arrow
        idleUntil { activity.at(R.id.fragmentHome) }
        assertTrue(activity.at(R.id.fragmentHome))
    }

    @Test
    fun theSearchSectionOpensSearch() {
        serve()
        val activity = magazine()
        // The search row's click_View_Search view, not the SearchView itself, opens the Search
        // screen.
        views(activity.section("Search")).first { it.id == R.id.click_View_Search }.performClick()
        idleUntil { activity.at(R.id.fragmentSearch) }
        assertTrue(activity.at(R.id.fragmentSearch))
    }

    @Test
    fun everyNavStyleLaysOutItsTiles() {
        serve()
        val activity = magazine()
        // Grid styles and their span counts; the two hz styles are horizontal lists and any other
        // style a vertical one.
        val styles = mapOf("grid_3" to 3, "grid_2" to 2, "grid_3_round" to 3, "cloud" to 3)
        for (section in activity.dynamic().dynamicList().filter { it.dynamicSection == "nav" }) {
            val tiles = activity.section(section.title).tiles()
            val style = section.dynamicJSONItem.layout_type
            when (style) {
                in styles -> assertEquals(style, styles[style], (tiles.layoutManager as GridLayoutManager).spanCount)
                "hz_small", "hz_large" -> assertEquals(style, RecyclerView.HORIZONTAL, (tiles.layoutManager as LinearLayoutManager).orientation)
                else -> assertEquals(style, RecyclerView.VERTICAL, (tiles.layoutManager as LinearLayoutManager).orientation)
            }
            // Every nav item must be laid out as a child, so the child count equals the item
            // count.
            assertEquals(style, section.dynamicJSONItem.nav_items.size, tiles.childCount)
        }
    }

    @Test
    fun aNavSectionsViewAllOpensItsTilesOnTheNavGridAndATileOpensItsScreen() {
        serve()
        val activity = magazine()
        // section_more is the row's view-all control.
        activity.section("All sections").findViewById<View>(R.id.section_more).performClick()
        idleUntil { activity.screens<FragmentDynamicNav>().isNotEmpty() }
        val grid = activity.screens<FragmentDynamicNav>().first().view!!
        // The nav grid shows the three tiles of that section.
        assertEquals(3, grid.findViewById<RecyclerView>(R.id.rv_list_Dynamic_Nav).adapter!!.itemCount)
        grid.click("Videos")
        idleUntil { activity.at(R.id.fragmentYoutube) }
        assertTrue(activity.at(R.id.fragmentYoutube))
    }

    /** The Stories section's first group, opened in the story viewer. */
    private fun MainActivity.openTopStories(): StoryView {
        // Stories must be loaded before their group tile exists to click.
        idleUntil { dynamic().dynamicList()[0].storyJSON != null }
        section("Stories").click("Top stories")
        // Waits until the viewer has a view, so the caller can search inside it.
        idleUntil { screens<StoryView>().any { it.view != null } }
        return screens<StoryView>().first()
    }

    @Test
    fun aStoryStepsThroughItsSlidesPausesAndClosesAndItsViewAllListsTheGroups() {
        serve()
        val activity = magazine()
        val viewer = activity.openTopStories()
        val pager = views(viewer.view!!).filterIsInstance<ViewPager2>().first()
        // Finds a control by its content description in the viewer's view tree and clicks it.
        fun tap(description: String) = views(viewer.view!!).first { it.contentDescription == description }.performClick()
        // The first slide's text marks that the viewer has bound its first slide.
        idleUntil { views(viewer.view!!).any { it is TextView && it.text.toString() == "Politics report 12" } }
        tap("Next")
        idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        tap("Previous")
        idleUntil { pager.currentItem == 0 }
        assertEquals(0, pager.currentItem)
        tap("Pause")
        assertTrue(viewer.mediaStoryViewModel!!.isPaused)
        tap("Close")
        // Close removes the viewer fragment, not just its view.
        idleUntil { activity.screens<StoryView>().isEmpty() }
        assertTrue(activity.screens<StoryView>().isEmpty())

        // Stories' view-all opens the story list screen with all groups.
        activity.section("Stories").findViewById<View>(R.id.section_more).performClick()
        idleUntil { activity.at(R.id.fragmentStory) }
        idleUntil { activity.screens<FragmentStory>().any { it.view?.findViewById<RecyclerView>(R.id.rv_list_Story)?.adapter?.itemCount == 3 } }
        assertEquals(3, activity.screens<FragmentStory>().first().view!!.findViewById<RecyclerView>(R.id.rv_list_Story).adapter!!.itemCount)
        // The groups survive the parcel that the screen's saved state goes through.
        val parcel = Parcel.obtain()
        // The arguments go through a real Parcel: written, rewound to position 0, then read back
        // with this class's loader, so the parcelable group classes can be found.
        parcel.writeBundle(activity.screens<FragmentStory>().first().requireArguments())
        parcel.setDataPosition(0)
        val groups = StoryFragmentArgs.fromBundle(parcel.readBundle(javaClass.classLoader)!!).stories!!
        // Group titles and the first group's three items survive the round trip.
        assertEquals(listOf("Top stories", "Politics", "Sports"), groups.map { it.title })
        assertEquals(3, groups[0].items.size)
    }

    @Test
    fun aSlideWhosePostHasNoLinkIgnoresTheTapAndARecycledSlideDropsTheLastOnesText() {
        val stories = JsonParser.parseString(File("stubs/content/stories/home.json").readText()).asJsonArray
        // The first slide of the first group loses its my_permalink, so it has no link to open.
        stories[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject.remove("my_permalink")
        serve(mapOf("stories/home.json" to stories.toString()))
        val activity = magazine()
        val viewer = activity.openTopStories()
        idleUntil { views(viewer.view!!).any { it is TextView && it.text.toString() == "Politics report 12" } }
        // Tapping the slide's text, whose post has no link, must change nothing.
        views(viewer.view!!).first { it is TextView && it.text.toString() == "Politics report 12" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Still on Home, as the tap was ignored.
        assertTrue(activity.at(R.id.fragmentHome))

        // A slide holder that showed a text, bound again to a slide with none.
        val adapter = StoryAdapter(listOf(MyStory("", Date(), "Politics report 12"), MyStory("", Date(), null)), object : StorySlideListener {
            override fun onSlideTextClick(i: Int) {}
            override fun onFirstSlideReady() {}
        })
        // The holder is created in a RecyclerView that has a layout manager, as a real list would
        // give it.
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        adapter.onBindViewHolder(holder, 0)
        // Binding the same holder to slide 0 and then slide 1 is a recycle; the second bind must
        // hide the text left from the first.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, (holder as StoryAdapter.StoryViewHolder).binding.descriptionText.visibility)
    }

    @Test
    fun aStoryLinksQueryGoesWithItsRequestFromTheSectionAndTheStoryScreen() {
        // A MockWebServer serves the stories data, so the exact request paths can be read.
        val host = MockWebServer()
        try {
            // {{base}} in the stub becomes the local server's URL, as ContentServer would do for
            // its own files.
            val stories = File("stubs/content/stories/home.json").readText().replace("{{base}}", "http://127.0.0.1:${port()}/")
            // Two responses: one for the section's fetch and one for the story screen's fetch.
            repeat(2) { host.enqueue(MockResponse().setBody(stories)) }
            // The link carries the query cat=5, which both fetches must keep.
            val link = host.url("/stories/home.json?cat=5").toString()
            // The dynamic data's stories URL is replaced with the link, so the Stories section
            // fetches from the MockWebServer.
            serve(mapOf("dynamic/home.json" to File("stubs/content/dynamic/home.json").readText().replace("{{base}}stories/home.json", link)))
            val activity = magazine()
            // takeRequest waits up to ten seconds and gives null if none came, which !! turns into
            // a failure; path includes the query string.
            assertEquals("/stories/home.json?cat=5", host.takeRequest(10, TimeUnit.SECONDS)!!.path)
            idleUntil { activity.dynamic().dynamicList()[0].storyJSON != null }

            // Opens the story screen directly with a Tab whose data is the same link.
            activity.navController.navigate(R.id.fragmentStory, bundleOf("title" to "Stories", "argTab" to Tab(listOf(link), "", "stories", "", "Stories", 0)))
            idleUntil { activity.screens<FragmentStory>().any { it.view != null } }
            assertEquals("/stories/home.json?cat=5", host.takeRequest(10, TimeUnit.SECONDS)!!.path)
            idleUntil { activity.screens<FragmentStory>().any { it.view?.findViewById<RecyclerView>(R.id.rv_list_Story)?.adapter?.itemCount == 3 } }
            assertEquals(3, activity.screens<FragmentStory>().first().view!!.findViewById<RecyclerView>(R.id.rv_list_Story).adapter!!.itemCount)
        } finally {
            // Shut down even when an assert fails, so the port is freed.
            host.shutdown()
        }
    }

    @Test
    fun aNavTileWithNoIconHidesItAndARecycledOneWithAnIconShowsIt() {
        val tile = ImageFilterView(RuntimeEnvironment.getApplication())
        // A null image name hides the tile's image.
        tile.setImageName(null)
        assertEquals(View.GONE, tile.visibility)
        // The same view given a name becomes visible again, as when a recycled tile is bound to
        // one with an icon.
        tile.setImageName("home")
        assertEquals(View.VISIBLE, tile.visibility)
    }

    @Test
    fun theLastSlidesEndClosesTheViewer() {
        serve()
        val activity = magazine()
        val viewer = activity.openTopStories()
        val pager = views(viewer.view!!).filterIsInstance<ViewPager2>().first()
        val next = views(viewer.view!!).first { it.contentDescription == "Next" }
        // Steps from slide 0 to slide 2, waiting before each Next for a visible text so each slide
        // is bound.
        for (slide in 1..2) {
            idleUntil { views(viewer.view!!).any { it is TextView && it.text.isNotEmpty() && it.isShown } }
            next.performClick()
            idleUntil { pager.currentItem == slide }
        }
        // The viewer is still open on the last slide.
        assertFalse(activity.screens<StoryView>().isEmpty())
        // Next on the last slide closes the viewer.
        next.performClick()
        idleUntil { activity.screens<StoryView>().isEmpty() }
        assertTrue(activity.screens<StoryView>().isEmpty())
    }

    @Test
    fun anEmptyStoryListSaysSoAndDoesNotOpenTheStories() {
        // An empty array of stories.
        serve(mapOf("stories/home.json" to "[]"))
        val activity = magazine()
        idleUntil { activity.dynamic().dynamicList()[0].storyJSON != null }
        activity.section("Stories").findViewById<View>(R.id.section_more).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The view-all shows this toast and opens nothing, so Home stays shown.
        assertEquals("No stories found", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.at(R.id.fragmentHome))
    }

    @Test
    fun aStoryFetchThatFailsEmptiesItsSectionAndADynamicFetchThatFailsSaysSo() {
        // Malformed stories data makes the stories fetch fail.
        serve(mapOf("stories/home.json" to "{ not json"))
        val activity = magazine()
        // fail == 1 marks that section's fetch as failed.
        idleUntil { activity.dynamic().dynamicList()[0].fail == 1 }
        // The failed Stories row is left with no children.
        assertEquals(0, (activity.section("Stories") as ViewGroup).childCount)

        // Deleting the served dynamic file makes the next sections fetch fail.
        File(folder.root, "content/dynamic/home.json").delete()
        // showLoading starts the sections fetch again, against the deleted file.
        activity.dynamic().showLoading()
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Response Failure") == true }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Response Failure"))
    }

}
