package news.storage.dao;

import androidx.room.RoomDatabase;

import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import s1.e;

import w1.f_2;

public final class SearchInsertAdapter extends e {
    public SearchInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    /**
     * Title goes to parameter 1 and timeStamp to parameter 2, matching the column order in
     * createQuery. A null title is bound as SQL NULL.
     */
    @Override
    public final void d(f_2 statement, Object o) {
        SearchTable entity = (SearchTable) o;
        if (entity.getTitle() == null) {
            statement.V(1);
        } else {
            statement.o(1, entity.getTitle());
        }
        statement.C(2, entity.getTimeStamp());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `search_table` (`title`,`timeStamp`) VALUES (?,?)";
    }
}
