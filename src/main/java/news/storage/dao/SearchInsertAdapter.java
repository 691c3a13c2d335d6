/*
 * Writes one search entry as a row of title and timeStamp, replacing any existing row it clashes
 * with on a unique key.
 */
package news.storage.dao;

import androidx.room.RoomDatabase;

import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchInsertAdapter extends EntityInsertionAdapter<SearchTable> {
    public SearchInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SearchTable entity) {
        // Indices follow the column list in createQuery: 1 is title, 2 is timeStamp.
        if (entity.getTitle() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getTitle());
        }
        statement.bindLong(2, entity.getTimeStamp());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `search_table` (`title`,`timeStamp`) VALUES (?,?)";
    }
}
