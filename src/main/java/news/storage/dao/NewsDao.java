/*
 * Declares data access for two tables, saved items and past searches. The observe methods return
 * Kotlin Flows of rows, countSavedById blocks and returns a plain count, and each method taking a
 * Continuation is a suspend function that completes with Unit once its write is done.
 */
package news.storage.dao;

import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface NewsDao {

    // SAVED
    Flow<List<SavedTable>> observeSaved();

    int countSavedById(String id);

    Object insertSaved(SavedTable item, Continuation<? super Unit> $completion);
    // END SAVED

    Flow<List<SearchTable>> observeSearches();

    Object insertSearch(SearchTable item, Continuation<? super Unit> $completion);

    Object clearSearches(Continuation<? super Unit> $completion);

    Object clearSaved(Continuation<? super Unit> $completion);

    Object deleteSearch(SearchTable model, Continuation<? super Unit> $completion);

    Object deleteSaved(SavedTable model, Continuation<? super Unit> $completion);

}
