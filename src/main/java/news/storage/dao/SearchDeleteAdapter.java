package news.storage.dao;

import androidx.room.RoomDatabase;

import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import w1.f_2;

public final class SearchDeleteAdapter extends s1.d_2<SearchTable> {
    public SearchDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the title alone. A null title becomes NULL, and since "title = NULL" is never true in
     * SQL, nothing is deleted.
     */
    public final void d(f_2 statement, Object o) {
        SearchTable entity = (SearchTable) o;
        if (entity.getTitle() == null) {
            statement.V(1);
        } else {
            statement.o(1, entity.getTitle());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `search_table` WHERE `title` = ?";
    }
}
