/*
 * Deletes search rows whose title equals the entity's title: bind fills the single placeholder,
 * and NewsDaoImpl.deleteSearch runs the statement inside a transaction.
 */
package news.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellevo.urdu.roomDatabase.tables.SearchTable;

public final class SearchDeleteAdapter extends EntityDeletionOrUpdateAdapter<SearchTable> {
    public SearchDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SearchTable entity) {
        // A null title binds NULL, and title = NULL matches no row, so nothing is deleted.
        if (entity.getTitle() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getTitle());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `search_table` WHERE `title` = ?";
    }
}
