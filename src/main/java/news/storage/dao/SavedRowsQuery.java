/*
 * Loads the whole result of the saved-items query and turns each row back into a SavedTable.
 * NewsDaoImpl.observeSaved hands it a prepared statement, and Room's Flow calls call again each
 * time saved_table changes, reusing that statement. Columns are looked up by name, plain fields
 * are read directly, and the three JSON columns are decoded with Gson into their item types.
 */
package news.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SavedRowsQuery implements Callable<List<SavedTable>> {
    /**
     * Owned by this object: it goes back to Room's pool in finalize, not after each call.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Used only to reach the database.
     */
    public final NewsDaoImpl dao;

    public SavedRowsQuery(NewsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Runs when the garbage collector reclaims this object; after that the statement must not be
     * reused.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<SavedTable> call() throws Exception {
        final RoomDatabase __db = dao.__db;
        // false skips copying the cursor into memory, and null means no cancellation signal.
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Indices are resolved by name once per call, so column order in SELECT * does not
            // matter; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(cursor, "postType");
            final int _cursorIndexOfCompleteUrl = CursorUtil.getColumnIndexOrThrow(cursor, "completeUrl");
            final int _cursorIndexOfWpItem = CursorUtil.getColumnIndexOrThrow(cursor, "wpItem");
            final int _cursorIndexOfYoutubeItem = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeItem");
            final int _cursorIndexOfYoutubePlaylistItem = CursorUtil.getColumnIndexOrThrow(cursor, "youtubePlaylistItem");
            // Pre-sized to the number of rows.
            final List<SavedTable> _result = new ArrayList<SavedTable>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpId;
                // A nullable text column maps SQL NULL to a Java null instead of calling
                // getString.
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
                final String _tmpPostType;
                if (cursor.isNull(_cursorIndexOfPostType)) {
                    _tmpPostType = null;
                } else {
                    _tmpPostType = cursor.getString(_cursorIndexOfPostType);
                }
                final String _tmpCompleteUrl;
                if (cursor.isNull(_cursorIndexOfCompleteUrl)) {
                    _tmpCompleteUrl = null;
                } else {
                    _tmpCompleteUrl = cursor.getString(_cursorIndexOfCompleteUrl);
                }
                final WPItem _tmpWpItem;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfWpItem)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfWpItem);
                }
                // Both a NULL column and the text null decode to a null WPItem; malformed JSON
                // makes fromJson throw, which aborts the whole list.
                _tmpWpItem = new Gson().fromJson(_tmp, WPItem.class);
                final YoutubeVideoItem _tmpYoutubeItem;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfYoutubeItem)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfYoutubeItem);
                }
                _tmpYoutubeItem = new Gson().fromJson(_tmp_1, YoutubeVideoItem.class);
                final YoutubePlaylistItem _tmpYoutubePlaylistItem;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfYoutubePlaylistItem)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfYoutubePlaylistItem);
                }
                _tmpYoutubePlaylistItem = new Gson().fromJson(_tmp_2, YoutubePlaylistItem.class);
                // Arguments must follow SavedTable's constructor order: id, timeStamp, postType,
                // completeUrl, then the three items.
                final SavedTable _item = new SavedTable(_tmpId,_tmpTimeStamp,_tmpPostType,_tmpCompleteUrl,_tmpWpItem,_tmpYoutubeItem,_tmpYoutubePlaylistItem);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; the statement survives for the next emission.
            cursor.close();
        }
    }
}
