/*
 * Supplies Room the fixed SQL that deletes every row of saved_table, so the statement can be
 * compiled once and reused through acquire and release.
 */
package news.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearSavedStatement extends SharedSQLiteStatement {
    public ClearSavedStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "DELETE FROM saved_table";
        return query;
    }
}
