/*
 * Both flow properties are taken from the DAO once, when the repository is built, and the same
 * Flow objects are returned on each access.
 */
package repository

import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.roomDatabase.tables.SearchTable
import kotlinx.coroutines.flow.Flow
import news.storage.dao.NewsDao

/**
 * Gives RoomViewModel the DAO and the two observed tables, newest rows first.
 */
class NewsRepository(val dao: NewsDao) {

    val savedFlow: Flow<List<SavedTable>> = dao.observeSaved()

    val searchFlow: Flow<List<SearchTable>> = dao.observeSearches()
}
