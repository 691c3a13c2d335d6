/*
 * Exercises the NewsDao on a JVM under Robolectric, which supplies the Android context and SQLite
 * that a Room database needs. Each test writes rows and reads the first value emitted by the
 * matching observe flow to check order and contents. It then deletes one row and clears the table.
 * The DAO is fetched lazily from the global Koin context, and Koin is stopped after every test.
 */
package news.storage.dao

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.roomDatabase.tables.SearchTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The Room store as the app's start builds it (Koin's dbModule over "news_databases"). */
@RunWith(RobolectricTestRunner::class)
class NewsDaoTest {

    /**
     * Resolved at first use inside a test, so the global Koin context must already be started by
     * then, or get() throws.
     */
    private val dao: NewsDao by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() {
        // Without this, one test's global Koin context would still be running when the next test's
        // start tries to create it again.
        stopKoin()
    }

    @Test
    fun savedItemsKeepTheirPostNewestFirstUntilCleared() = runBlocking {
        // Moves DAO calls off the Robolectric main thread, where Room rejects queries unless the
        // database was built to allow them there.
        withContext(Dispatchers.IO) {
            val post = WPItem(id = 7, title = "First post", my_permalink = "https://example.org/7")
            dao.insertSaved(SavedTable("7", 100L, "wpItem", "https://example.org/wp-json/wp/v2/posts", post))
            dao.insertSaved(SavedTable("8", 200L, "wpItem", null, WPItem(id = 8, title = "Second")))
            val saved = dao.observeSaved().first()
            // The row with the larger Long, "8" at 200, comes before "7" at 100, so the list is
            // newest first.
            assertEquals(listOf("8", "7"), saved.map { it.id })
            assertEquals("First post", saved[1].wpItem?.title)
            assertEquals(1, dao.countSavedById("7"))

            // saved[0] is item "8", so deleting it leaves only "7"; clearSaved then drops the
            // count for "7" to 0.
            dao.deleteSaved(saved[0])
            assertEquals(listOf("7"), dao.observeSaved().first().map { it.id })
            dao.clearSaved()
            assertEquals(0, dao.countSavedById("7"))
        }
    }

    @Test
    fun searchingTheSameWordAgainKeepsOneEntryWithTheNewTime() = runBlocking {
        withContext(Dispatchers.IO) {
            dao.insertSearch(SearchTable("cricket", 1L))
            dao.insertSearch(SearchTable("weather", 2L))
            // Inserting "cricket" again replaces the row from time 1 instead of adding one, so the
            // list holds two rows: cricket at 3 ahead of weather at 2.
            dao.insertSearch(SearchTable("cricket", 3L))
            assertEquals(
                listOf(SearchTable("cricket", 3L), SearchTable("weather", 2L)),
                dao.observeSearches().first()
            )
            dao.deleteSearch(SearchTable("weather", 2L))
            assertEquals(listOf("cricket"), dao.observeSearches().first().map { it.title })
            dao.clearSearches()
            assertEquals(emptyList<SearchTable>(), dao.observeSearches().first())
        }
    }
}
