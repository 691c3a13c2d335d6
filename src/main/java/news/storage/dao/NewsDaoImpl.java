package news.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.roomDatabase.tables.SearchTable;

import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import oc.Converters;

import rd.c_2;

import s1.t_2;

import w1.f_2;

/**
 * Room DAO backed by one RoomDatabase. Every write runs inside its own transaction on the
 * database's query executor, and the two observe methods return flows.
 */
public final class NewsDaoImpl implements NewsDao {
    public final RoomDatabase __db;

    public final s1.e __insertAdapterOfSavedTable;

    public final SearchInsertAdapter __insertAdapterOfSearchTable;

    public final SearchDeleteAdapter __deletionAdapterOfSearchTable;

    public final SavedDeleteAdapter __deletionAdapterOfSavedTable;

    public final ClearSavedStatement __preparedStmtOfClearSaved;

    public final ClearSearchStatement __preparedStmtOfClearSearches;

    public final Converters converters = new Converters();

    public NewsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE means saving an item whose id already exists overwrites that row instead of
        // failing. Parameters 1 to 7 follow the column list order in the query.
        this.__insertAdapterOfSavedTable = new s1.e(__db) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `saved_table` (`id`,`timeStamp`,`postType`,`completeUrl`,`wpItem`,`youtubeItem`,`youtubePlaylistItem`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(f_2 statement, Object o) {
                SavedTable value = (SavedTable) o;
                // A null id is bound as SQL NULL rather than skipped, so every placeholder always
                // gets a value.
                if (value.getId() == null) {
                    statement.V(1);
                } else {
                    statement.o(1, value.getId());
                }
                statement.C(2, value.getTimeStamp());
                if (value.getPostType() == null) {
                    statement.V(3);
                } else {
                    statement.o(3, value.getPostType());
                }
                if (value.getCompleteUrl() == null) {
                    statement.V(4);
                } else {
                    statement.o(4, value.getCompleteUrl());
                }
                // The three item objects are stored as Gson JSON text. SavedRowsQuery parses them
                // back with Gson, so their field names must stay readable by both sides.
                final String _tmp = new Gson().toJson(value.getWpItem());
                if (_tmp == null) {
                    statement.V(5);
                } else {
                    statement.o(5, _tmp);
                }
                final String _tmp_1 = new Gson().toJson(value.getYoutubeItem());
                if (_tmp_1 == null) {
                    statement.V(6);
                } else {
                    statement.o(6, _tmp_1);
                }
                final String _tmp_2 = new Gson().toJson(value.getYoutubePlaylistItem());
                if (_tmp_2 == null) {
                    statement.V(7);
                } else {
                    statement.o(7, _tmp_2);
                }
            }
        };
        this.__insertAdapterOfSearchTable = new SearchInsertAdapter(__db);
        this.__deletionAdapterOfSearchTable = new SearchDeleteAdapter(__db);
        this.__deletionAdapterOfSavedTable = new SavedDeleteAdapter(__db);
        new s1.d_2<SavedTable>(__db) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `saved_table` SET `id` = ?,`timeStamp` = ?,`postType` = ?,`completeUrl` = ?,`wpItem` = ?,`youtubeItem` = ?,`youtubePlaylistItem` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfClearSaved = new ClearSavedStatement(__db);
        this.__preparedStmtOfClearSearches = new ClearSearchStatement(__db);
    }

    @Override
    public Flow<List<SavedTable>> observeSaved() {
        // Newest first: a larger timeStamp sorts earlier.
        final String _sql = "SELECT * FROM saved_table ORDER BY timeStamp DESC";
        final t_2 _statement = t_2.e(0, _sql);
        // The flow re-runs SavedRowsQuery whenever saved_table changes and emits the whole list
        // each time, not just the changes.
        return androidx.room.a_2.a(__db, new String[]{"saved_table"}, new SavedRowsQuery(this, _statement));
    }

    @Override
    public int countSavedById(String id) {
        // COUNT() always yields one row, so the 0 fallback is only reached if the cursor comes
        // back empty.
        final String _sql = "SELECT COUNT() FROM saved_table WHERE id = ?";
        final t_2 _statement = t_2.e(1, _sql);
        int _argIndex = 1;
        _statement.o(_argIndex, id);
        // Throws if called inside a suspending transaction, because this method blocks instead of
        // suspending.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = u1.a_2.b(__db, _statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Both run even if reading throws, so the cursor and the pooled statement are never
            // leaked.
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public Flow<List<SearchTable>> observeSearches() {
        final String _sql = "SELECT * FROM search_table ORDER BY timeStamp DESC";
        final t_2 _statement = t_2.e(0, _sql);
        // Newest searches first. The flow re-emits the full list on each search_table change.
        return androidx.room.a_2.a(__db, new String[]{"search_table"}, new SearchRowsQuery(this, _statement));
    }

    @Override
    public Object insertSaved(SavedTable item, c_2<? super md.e> $completion) {
        return androidx.room.a_2.b(__db, new Callable<md.e>() {
            @Override
            public md.e call() throws Exception {
                // The insert is committed only if setTransactionSuccessful is reached. If the
                // adapter throws, endTransaction rolls the insert back.
                __db.beginTransaction();
                try {
                    __insertAdapterOfSavedTable.e(item);
                    __db.setTransactionSuccessful();
                    return md.e.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertSearch(SearchTable item, c_2<? super md.e> $completion) {
        return androidx.room.a_2.b(__db, new Callable<md.e>() {
            @Override
            public md.e call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapterOfSearchTable.e(item);
                    __db.setTransactionSuccessful();
                    return md.e.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearSearches(c_2<? super md.e> $completion) {
        return androidx.room.a_2.b(__db, new Callable<md.e>() {
            @Override
            public md.e call() throws Exception {
                // The shared statement is acquired before the transaction begins. It is released
                // only after endTransaction, so it is returned even if the delete fails.
                final f_2 _stmt = __preparedStmtOfClearSearches.acquire();
                __db.beginTransaction();
                try {
                    _stmt.q();
                    __db.setTransactionSuccessful();
                    return md.e.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearSearches.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object clearSaved(c_2<? super md.e> $completion) {
        return androidx.room.a_2.b(__db, new Callable<md.e>() {
            @Override
            public md.e call() throws Exception {
                final f_2 _stmt = __preparedStmtOfClearSaved.acquire();
                __db.beginTransaction();
                try {
                    _stmt.q();
                    __db.setTransactionSuccessful();
                    return md.e.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearSaved.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSearch(SearchTable model, c_2<? super md.e> $completion) {
        return androidx.room.a_2.b(__db, new Callable<md.e>() {
            @Override
            public md.e call() throws Exception {
                __db.beginTransaction();
                try {
                    // Only the model's title is bound, so every row with that title is removed,
                    // whatever its timeStamp.
                    final f_2 _stmt = __deletionAdapterOfSearchTable.acquire();
                    try {
                        __deletionAdapterOfSearchTable.d(_stmt, model);
                        _stmt.q();
                    } finally {
                        __deletionAdapterOfSearchTable.release(_stmt);
                    }
                    __db.setTransactionSuccessful();
                    return md.e.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSaved(SavedTable model, c_2<? super md.e> $completion) {
        return androidx.room.a_2.b(__db, new Callable<md.e>() {
            @Override
            public md.e call() throws Exception {
                __db.beginTransaction();
                try {
                    final f_2 _stmt = __deletionAdapterOfSavedTable.acquire();
                    try {
                        // Only the model's id is bound. Any SavedTable with the same id removes
                        // the stored row.
                        __deletionAdapterOfSavedTable.d(_stmt, model);
                        _stmt.q();
                    } finally {
                        __deletionAdapterOfSavedTable.release(_stmt);
                    }
                    __db.setTransactionSuccessful();
                    return md.e.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
