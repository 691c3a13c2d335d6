/*
 * Starts MainActivity from a stored first run and checks the Search screen with its recent
 * searches, and the Saved screen with its saved posts. Each test begins with home, which starts a
 * ContentServer on stubs/content, puts the network info back, stores the first run, starts the
 * activity, deletes all recent searches and saved items through roomViewModel and waits for Home
 * with no recent searches. Screens are opened from Home's toolbar; queries are submitted and
 * waited on until loading ends; recent searches are read from roomViewModel's LiveData. Saved
 * posts are added through the web view's save icon or inserted directly, then deleted by swipe or
 * by the delete-all dialog.
 */
package com.ellevo.urdu.ui.fragments.home.search

import com.ellevo.urdu.at
import com.ellevo.urdu.fragments
import com.ellevo.urdu.idleUntil
import com.ellevo.urdu.port
import com.ellevo.urdu.storeFirstRun
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.fragments.home.FragmentHome
import com.ellevo.urdu.ui.fragments.home.saved.FragmentSaved
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView
import com.google.gson.Gson
import com.google.gson.JsonParser
import contentserver.ContentServer
import java.io.File
import java.net.ServerSocket
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import saved.SavedSwipeCallback

/** Search with its recent searches, and the saved items, from the app's own start. */
@RunWith(RobolectricTestRunner::class)
class SearchSavedTest {

    private var server: ContentServer? = null
    /**
     * Read when the test instance is made, before any test changes the shadow; JUnit makes a new
     * instance for each test.
     */
    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The network reported at construction, which home sets back as the active one.
     */
    private val network = connectivity.activeNetworkInfo

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    /**
     * A getter, so the URL is built from port() each time it is read.
     */
    private val base get() = "http://127.0.0.1:${port()}/"

    private inline fun <reified T : Fragment> MainActivity.screen(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /** A stored English first run, then the app's own start to Home. */
    private fun home(): MainActivity {
        server = ContentServer(port(), File("stubs/content"))
        shadowOf(connectivity).setActiveNetworkInfo(network)
        storeFirstRun()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clears both recent searches and saved items, so each test starts with none of either.
        DIComponent().roomViewModel.run { deleteAllSearch(); deleteAllSaved() }
        // The wait also covers the recent list being empty, so the deletes have reached the
        // LiveData before the test goes on.
        idleUntil { activity.at(R.id.fragmentHome) && activity.screen<FragmentHome>() != null && recent().isEmpty() }
        return activity
    }

    private fun menu(activity: MainActivity, id: Int) {
        // Toolbar menu ids equal destination ids, so the wait below checks for the same id.
        activity.screen<FragmentHome>()!!.binding.toolbar.menu.performIdentifierAction(id, 0)
        idleUntil { activity.at(id) && activity.screen<Fragment>() != null }
    }

    private fun search(activity: MainActivity): FragmentSearch {
        menu(activity, R.id.fragmentSearch)
        idleUntil { activity.screen<FragmentSearch>() != null }
        return activity.screen<FragmentSearch>()!!
    }

    private fun FragmentSearch.submit(query: String) {
        // setQuery with submit true runs the search as the keyboard's submit would.
        binding.searchView.setQuery(query, true)
        // A search is done when the progress is hidden and the list is shown again.
        idleUntil { binding.loadingProgress.visibility == View.GONE && binding.refreshLayout.visibility == View.VISIBLE }
    }

    private fun RecyclerView.texts(): List<String> = (0 until childCount).map { getChildAt(it) }
        .map { row -> allViews(row).filterIsInstance<TextView>().joinToString("|") { it.text.toString() } }

    private fun allViews(view: View): List<View> = listOf(view) +
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /**
     * A null LiveData value counts as no recent searches.
     */
    private fun recent(): List<String?> = DIComponent().roomViewModel.searchItems.value.orEmpty().map { it.title }

    @Test
    fun aSearchListsTheMatchingPostsIsRememberedAndAResultOpensInTheWebView() {
        val activity = home()
        val screen = search(activity)
        screen.submit("politics")
        idleUntil { recent().isNotEmpty() }
        assertEquals(listOf("politics"), recent())
        val posts = screen.adapterWordpressNews.currentList
        // Every result matches the query somewhere in its JSON, case-insensitively.
        assertTrue(posts.isNotEmpty() && posts.all { Gson().toJson(it).lowercase().contains("politics") })
        screen.binding.newsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // a post not opened in the app
        idleUntil { activity.at(R.id.fragmentWebView) }
        // The web view gets the tapped post, matched by its permalink.
        assertEquals(posts[1].my_permalink, activity.screen<FragmentWebView>()!!.wpItem?.my_permalink)
    }

    @Test
    fun recentSearchesNewestFirstKeepARepeatedQueryOnceAndCanBeRemovedOrCleared() {
        val activity = home()
        val screen = search(activity)
        screen.submit("politics"); screen.submit("business"); screen.submit("politics")
        idleUntil { recent().size == 2 && recent()[0] == "politics" }
        // Newest first, with the repeated "politics" kept once and moved to the top.
        assertEquals(listOf("politics", "business"), recent())
        // An empty query adds nothing to the recent list.
        screen.submit("")
        assertEquals(2, recent().size)
        // Clearing the field without submitting brings back the recent list.
        screen.binding.searchView.setQuery("", false)
        idleUntil { screen.binding.recentList.childCount == 2 }
        screen.binding.recentList.getChildAt(1).performClick()                 // searches "business" again
        idleUntil { screen.binding.searchView.query.toString() == "business" && screen.adapterWordpressNews.currentList.isNotEmpty() }
        screen.binding.searchView.setQuery("", false)
        // Removing the first row, "politics", leaves only "business".
        allViews(screen.binding.recentList.getChildAt(0)).first { it.contentDescription == "Remove" }.performClick()
        idleUntil { recent() == listOf("business") }
        screen.binding.clearButton.performClick()
        idleUntil { recent().isEmpty() }
        // With no recent searches, the clear button is hidden.
        assertEquals(View.GONE, screen.binding.clearButton.visibility)
    }

    @Test
    fun aRecentSearchTappedAfterPagingListsItsOwnResultsFromTheFirstPage() {
        val screen = search(home())
        screen.submit("politics")
        screen.submit("report")
        // Scrolling far down loads later pages until the results reach 12.
        screen.binding.newsList.scrollBy(0, 100_000)
        idleUntil { screen.adapterWordpressNews.currentList.size == 12 }
        screen.binding.searchView.setQuery("", false)
        idleUntil { recent() == listOf("report", "politics") && screen.binding.recentList.childCount == 2 }
        screen.binding.recentList.getChildAt(1).performClick() // "politics"
        val politics = listOf("Politics report 12", "Politics report 8", "Politics report 4")
        // The politics search must show its own first page in this order, not rows left from the
        // paged "report" results.
        idleUntil { screen.adapterWordpressNews.currentList.map { it.title } == politics }
        assertEquals(politics, screen.adapterWordpressNews.currentList.map { it.title })
    }

    @Test
    fun theFieldTakesFocusAndLeavingAtOnceIsSafe() {
        val activity = home()
        search(activity)
        // Back right after opening Search; the idle then runs its pending work, and Home must be
        // shown.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue(activity.at(R.id.fragmentHome))
        val screen = search(activity)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // After 600 ms, the search field holds focus.
        assertTrue(screen.binding.searchView.hasFocus())
    }

    @Test
    fun aQueryWithoutMatchesSaysNoDataFound() {
        val screen = search(home())
        screen.submit("nothing-matches-this")
        // A query with no matches shows the no-data text.
        idleUntil { screen.binding.noDataText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.noDataText.visibility)
    }

    /**
     * The stub's posts with {{base}} replaced by the local URL, parsed as WPItem objects to match
     * what the app shows and saves.
     */
    private fun posts(): List<WPItem> = JsonParser.parseString(File("stubs/content/wordpress/posts.json").readText().replace("{{base}}", base))
        .asJsonArray.map { Gson().fromJson(it, WPItem::class.java) }

    private fun swipeFirst(saved: FragmentSaved) = // as the screen's ItemTouchHelper hands a swipe on
        SavedSwipeCallback(saved).onSwiped(saved.binding.recyclerView.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)

    @Test
    fun aPostSavedInTheWebViewShowsUnderSavedNewsAndASwipeDeletesTheLastOne() {
        val activity = home()
        // The web view is opened with a posts URL and the first post as its item.
        activity.navController.navigate(R.id.fragmentWebView, bundleOf("completeUrl" to base + "wp-json/wp/v2/posts", "wpItem" to posts()[0]))
        idleUntil { activity.screen<FragmentWebView>()?.wpItem != null }
        activity.screen<FragmentWebView>()!!.binding.saveIcon.performClick()   // the save icon
        // Back returns to Home before Saved is opened from the toolbar.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.at(R.id.fragmentHome) && activity.screen<FragmentHome>() != null }
        menu(activity, R.id.fragmentSaved)
        val saved = activity.screen<FragmentSaved>()!!
        idleUntil { saved.binding.recyclerView.childCount == 1 }
        assertEquals("Saved News", saved.binding.toolbar.title)
        // The saved list holds exactly the post saved in the web view.
        assertEquals(listOf(posts()[0].title), saved.adapterLazy.currentList.map { it.wpItem?.title })
        swipeFirst(saved)
        idleUntil { saved.adapterLazy.currentList.isEmpty() }
        // The swipe deletes the row from the Room table too, not just from the list.
        assertTrue(DIComponent().roomViewModel.savedItems.value!!.isEmpty())
        // A snackbar confirms the deletion.
        assertEquals(activity.getString(R.string.deleted_successfully), snackbar(saved))
    }

    private fun snackbar(saved: FragmentSaved): String? = allViews(saved.requireView())
        .filterIsInstance<TextView>().firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()

    @Test
    fun savedItemsAreNewestFirstAndDeleteAllAsksFirstThenEmptiesTheList() {
        val activity = home()
        // Two posts saved with times 1000 and 1001, so the second is the newer.
        posts().take(2).forEachIndexed { i, post -> DIComponent().roomViewModel.insertSaved(SavedTable(post.id.toString(), 1000L + i, "wpItem", base, post)) }
        menu(activity, R.id.fragmentSaved)
        val saved = activity.screen<FragmentSaved>()!!
        idleUntil { saved.binding.recyclerView.childCount == 2 }
        // Newest first, so the order is the reverse of insertion.
        assertEquals(posts().take(2).reversed().map { it.title }, saved.adapterLazy.currentList.map { it.wpItem?.title })
        saved.binding.toolbar.menu.performIdentifierAction(R.id.menu_item_delete_all, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, saved.adapterLazy.currentList.size)
        saved.binding.toolbar.menu.performIdentifierAction(R.id.menu_item_delete_all, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { saved.adapterLazy.currentList.isEmpty() }
        assertTrue(DIComponent().roomViewModel.savedItems.value!!.isEmpty())
    }
}
