/*
 * Deletes one saved row by id: bind writes the entity's id into the single placeholder of the
 * fixed DELETE, and NewsDaoImpl.deleteSaved runs it inside a transaction.
 */
package news.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellevo.urdu.roomDatabase.tables.SavedTable;

public final class SavedDeleteAdapter extends EntityDeletionOrUpdateAdapter<SavedTable> {
    public SavedDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SavedTable entity) {
        // A null id binds NULL, which matches no row.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `saved_table` WHERE `id` = ?";
    }
}
