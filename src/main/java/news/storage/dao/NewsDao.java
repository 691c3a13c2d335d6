package news.storage.dao;

import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import md.e;

import rd.c_2;

public interface NewsDao {

    // SAVED
    Flow<List<SavedTable>> observeSaved();

    /**
     * Blocking call that returns at once with the number of saved rows whose id matches, or 0 when
     * none match.
     */
    int countSavedById(String id);

    /**
     * Suspending in Kotlin terms: the continuation is the last parameter, and the result is
     * returned as Object.
     */
    Object insertSaved(SavedTable item, c_2<? super e> $completion);
    // END SAVED

    Flow<List<SearchTable>> observeSearches();

    Object insertSearch(SearchTable item, c_2<? super e> $completion);

    Object clearSearches(c_2<? super e> $completion);

    Object clearSaved(c_2<? super e> $completion);

    Object deleteSearch(SearchTable model, c_2<? super e> $completion);

    Object deleteSaved(SavedTable model, c_2<? super e> $completion);

}
