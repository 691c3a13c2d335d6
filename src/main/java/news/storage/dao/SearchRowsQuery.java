/*
 * Reads every row of the search query into SearchTable objects for the Flow returned by
 * observeSearches, which calls it again whenever search_table changes.
 */
package news.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchRowsQuery implements Callable<List<SearchTable>> {
    /**
     * Reused across calls and released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    public final NewsDaoImpl dao;

    public SearchRowsQuery(NewsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<SearchTable> call() throws Exception {
        final RoomDatabase __db = dao.__db;
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Columns are found by name; a missing one throws.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            final List<SearchTable> _result = new ArrayList<SearchTable>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpTitle;
                // A NULL title becomes a null string on the object.
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
                // Built with title first, then timeStamp, matching SearchTable's constructor
                // order.
                final SearchTable _item = new SearchTable(_tmpTitle,_tmpTimeStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement stays open for the next emission; only the cursor is closed.
            cursor.close();
        }
    }
}
