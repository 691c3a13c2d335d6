package news.storage.dao;

import androidx.room.RoomDatabase;

import com.ellevo.urdu.roomDatabase.tables.SavedTable;

import w1.f_2;

public final class SavedDeleteAdapter extends s1.d_2<SavedTable> {
    public SavedDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the id alone. A null id becomes NULL, and since "id = NULL" is never true in SQL,
     * nothing is deleted.
     */
    public final void d(f_2 statement, Object o) {
        SavedTable entity = (SavedTable) o;
        if (entity.getId() == null) {
            statement.V(1);
        } else {
            statement.o(1, entity.getId());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `saved_table` WHERE `id` = ?";
    }
}
