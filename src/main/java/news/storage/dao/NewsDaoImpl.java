/*
 * Implements NewsDao on a Room database by pairing prebuilt statements with coroutine calls. The
 * constructor builds an insert adapter, a delete adapter and a shared clear statement for each
 * table. Each suspend method runs one of these inside a database transaction through
 * CoroutinesRoom.execute. Reads either return a Flow that Room re-queries through SavedRowsQuery
 * or SearchRowsQuery whenever the named table changes, or, for countSavedById, query on the
 * calling thread. Saved rows keep their three nested items as Gson JSON text.
 */
package news.storage.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.ellevo.urdu.roomDatabase.Converters;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class NewsDaoImpl implements NewsDao {
    /**
     * The database every adapter and statement is bound to; SavedRowsQuery and SearchRowsQuery
     * read it from here to run their queries.
     */
    public final RoomDatabase __db;

    /**
     * Writes a whole SavedTable as one INSERT OR REPLACE; it is built inline in the constructor
     * and also JSON-encodes the three nested items.
     */
    public final EntityInsertionAdapter<SavedTable> __insertAdapterOfSavedTable;

    /**
     * Binds title and timeStamp for each search insert.
     */
    public final SearchInsertAdapter __insertAdapterOfSearchTable;

    /**
     * Deletes search rows by title.
     */
    public final SearchDeleteAdapter __deletionAdapterOfSearchTable;

    /**
     * Deletes saved rows by id.
     */
    public final SavedDeleteAdapter __deletionAdapterOfSavedTable;

    /**
     * Each shared statement keeps one compiled DELETE that a caller borrows with acquire and must
     * hand back with release.
     */
    public final ClearSavedStatement __preparedStmtOfClearSaved;

    public final ClearSearchStatement __preparedStmtOfClearSearches;

    public final Converters converters = new Converters();

    /**
     * All adapters take the same database; Room compiles each statement lazily on first acquire,
     * so nothing touches the database here.
     */
    public NewsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSavedTable = new EntityInsertionAdapter<SavedTable>(__db) {
            @Override
            public final String createQuery() {
                // Seven placeholders in column order; bind below must fill indices 1 to 7 in
                // exactly this order, so adding a column means changing both.
                return "INSERT OR REPLACE INTO `saved_table` (`id`,`timeStamp`,`postType`,`completeUrl`,`wpItem`,`youtubeItem`,`youtubePlaylistItem`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, SavedTable value) {
                // A nullable string goes in through bindNull, because bindString does not accept
                // null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // timeStamp is bound with no null check; observeSaved sorts on this value, newest
                // first.
                statement.bindLong(2, value.getTimeStamp());
                if (value.getPostType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPostType());
                }
                if (value.getCompleteUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCompleteUrl());
                }
                // Each nested item is stored as Gson JSON text. Gson writes a null item as the
                // text null rather than SQL NULL, and SavedRowsQuery's fromJson turns that text
                // back into null, so an absent item still reads back as null.
                final String _tmp = new Gson().toJson(value.getWpItem());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                final String _tmp_1 = new Gson().toJson(value.getYoutubeItem());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                final String _tmp_2 = new Gson().toJson(value.getYoutubePlaylistItem());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
            }
        };
        // Search inserts and both deletes use this package's adapter classes.
        this.__insertAdapterOfSearchTable = new SearchInsertAdapter(__db);
        this.__deletionAdapterOfSearchTable = new SearchDeleteAdapter(__db);
        this.__deletionAdapterOfSavedTable = new SavedDeleteAdapter(__db);
        new EntityDeletionOrUpdateAdapter<SavedTable>(__db) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `saved_table` SET `id` = ?,`timeStamp` = ?,`postType` = ?,`completeUrl` = ?,`wpItem` = ?,`youtubeItem` = ?,`youtubePlaylistItem` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, SavedTable value) {
                // Parameters 1 to 7 bind as in the insert adapter; parameter 8 is the id of the
                // WHERE clause.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.getTimeStamp());
                if (value.getPostType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPostType());
                }
                if (value.getCompleteUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCompleteUrl());
                }
                final String _tmp = new Gson().toJson(value.getWpItem());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                final String _tmp_1 = new Gson().toJson(value.getYoutubeItem());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                final String _tmp_2 = new Gson().toJson(value.getYoutubePlaylistItem());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                if (value.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getId());
                }
            }
        };
        // Each clear statement wraps the fixed DELETE of its own table.
        this.__preparedStmtOfClearSaved = new ClearSavedStatement(__db);
        this.__preparedStmtOfClearSearches = new ClearSearchStatement(__db);
    }

    @Override
    public Flow<List<SavedTable>> observeSaved() {
        // Newest first: rows stamped 100, 300 and 200 come out as 300, 200, 100.
        final String _sql = "SELECT * FROM saved_table ORDER BY timeStamp DESC";
        // Zero bind arguments; the same RoomSQLiteQuery is reused on every re-run of the flow and
        // released only when SavedRowsQuery is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name tells Room which invalidations re-run the query, so any insert, delete or
        // clear on saved_table makes the flow emit a fresh list; false means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"saved_table"}, new SavedRowsQuery(this, _statement));
    }

    @Override
    public int countSavedById(String id) {
        // COUNT() always yields exactly one row, so an id that is not stored gives 0 rather than
        // an empty cursor.
        final String _sql = "SELECT COUNT() FROM saved_table WHERE id = ?";
        // One bind slot, filled with the id at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        // Fails fast when called from inside a suspending Room transaction, where this blocking
        // query is not allowed.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the one-shot query is returned to Room's pool on both
            // success and exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<SearchTable>> observeSearches() {
        final String _sql = "SELECT * FROM search_table ORDER BY timeStamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"search_table"}, new SearchRowsQuery(this, _statement));
    }

    @Override
    public Object insertSaved(SavedTable item, Continuation<? super Unit> $completion) {
        // true runs the callable on Room's transaction executor; the returned Object follows the
        // Kotlin suspend convention, either Unit or the suspended marker, and the continuation
        // resumes once the write has finished.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction in finally commits only if setTransactionSuccessful ran; if the
                // insert throws, the write rolls back and the exception reaches the caller's
                // coroutine.
                __db.beginTransaction();
                try {
                    // OR REPLACE means saving an item that clashes on a unique key overwrites the
                    // old row instead of failing.
                    __insertAdapterOfSavedTable.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertSearch(SearchTable item, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same transaction pattern as insertSaved, here writing title and timeStamp.
                    __insertAdapterOfSearchTable.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearSearches(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is borrowed before the transaction and returned in finally
                // after it ends, so the next clear reuses the same compiled DELETE.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearSearches.acquire();
                __db.beginTransaction();
                try {
                    // Removes every search row in one statement; after commit Room invalidates
                    // search_table, so observeSearches emits an empty list.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearSearches.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object clearSaved(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same borrow, run and return order as clearSearches, here emptying saved_table
                // for observeSaved.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearSaved.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearSaved.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSearch(SearchTable model, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The delete statement is borrowed inside the transaction, and its inner
                    // finally returns it even when the DELETE throws; the outer finally then rolls
                    // back.
                    final SupportSQLiteStatement _stmt = __deletionAdapterOfSearchTable.acquire();
                    try {
                        // Matches by title only. A model with a null title binds NULL, and because
                        // title = NULL is never true in SQL, nothing is deleted.
                        __deletionAdapterOfSearchTable.bind(_stmt, model);
                        _stmt.executeUpdateDelete();
                    } finally {
                        __deletionAdapterOfSearchTable.release(_stmt);
                    }
                    // Marked successful only after the statement has been released; the actual
                    // commit happens in endTransaction.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSaved(SavedTable model, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    final SupportSQLiteStatement _stmt = __deletionAdapterOfSavedTable.acquire();
                    try {
                        // Matches by id alone, ignoring the model's other fields; a null id
                        // deletes nothing.
                        __deletionAdapterOfSavedTable.bind(_stmt, model);
                        _stmt.executeUpdateDelete();
                    } finally {
                        __deletionAdapterOfSavedTable.release(_stmt);
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
