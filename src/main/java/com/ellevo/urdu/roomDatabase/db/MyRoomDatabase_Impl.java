/*
 * Implements the Room database for two tables, saved_table and search_table. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema, and hands
 * it to the configured SQLite open-helper factory. clearAllTables empties both tables, and getDao
 * lazily creates one shared NewsDaoImpl. The table definitions, validation entries and identity
 * hash must stay in step, because Room compares them with the stored file when it opens the
 * database.
 */
package com.ellevo.urdu.roomDatabase.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import news.storage.dao.NewsDao;
import news.storage.dao.NewsDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
    public volatile NewsDaoImpl dao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built for schema version 1, and the first string passed after it is the
        // same hash that createAllTables writes into room_master_table.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {


            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each column's type and NOT NULL flag must match the entries built in onValidateSchema, or the
                // check there fails for this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `saved_table` (`id` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `postType` TEXT, `completeUrl` TEXT, `wpItem` TEXT, `youtubeItem` TEXT, `youtubePlaylistItem` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_table` (`title` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`title`))");

                // room_master_table keeps a single row with the fixed id 42; INSERT OR REPLACE on
                // that id rewrites the stored hash instead of adding another row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70d40dd6567f98cd899f47381d8776a5')");

            }


            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `saved_table`");
                db.execSQL("DROP TABLE IF EXISTS `search_table`");

                // Callbacks are notified only after both tables are dropped; the null check skips
                // notification when no callback list is set.
                List<? extends RoomDatabase.Callback> list = MyRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = MyRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }


            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker initialised before callbacks
                // run, so a callback that queries through this instance already has a working
                // database and table-change tracking.
                MyRoomDatabase_Impl.this.mDatabase = db;
                MyRoomDatabase_Impl.this.internalInitInvalidationTracker(db);

                List<? extends RoomDatabase.Callback> list = MyRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }


            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }


            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                // The arguments are name, SQL type, not-null flag, primary-key position (1 for id,
                // 0 for the rest), default value and created-from. Only id and timeStamp are
                // not-null, matching createAllTables.
                hashMap.put("id", new TableInfo.Column( "id", "TEXT", true, 1, null,  1));
                hashMap.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null,  1));
                hashMap.put("postType", new TableInfo.Column( "postType", "TEXT", false, 0, null, 1));
                hashMap.put("completeUrl", new TableInfo.Column("completeUrl", "TEXT", false, 0, null, 1));
                hashMap.put("wpItem", new TableInfo.Column( "wpItem", "TEXT", false, 0, null, 1));
                hashMap.put("youtubeItem", new TableInfo.Column("youtubeItem", "TEXT", false, 0, null,  1));
                hashMap.put("youtubePlaylistItem", new TableInfo.Column("youtubePlaylistItem", "TEXT", false, 0, null, 1));

                HashSet<TableInfo.ForeignKey> savedForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> savedIndices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("saved_table", hashMap, savedForeignKeys, savedIndices);
                TableInfo existing = TableInfo.read(db, "saved_table");
                // TableInfo.read describes the actual file, and any difference in columns, keys or
                // indices fails validation with a message showing expected and found. On such a
                // failure search_table is never checked.
                if (!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "saved_table(com.ellevo.urdu.roomDatabase.tables.SavedTable).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                HashMap<String, TableInfo.Column> searchColumns = new HashMap<>(2);
                searchColumns.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
                searchColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                TableInfo searchTableInfo = new TableInfo("search_table", searchColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingSearchTable = TableInfo.read(db, "search_table");
                // Same check for search_table, whose primary key is title; it is reached only when
                // saved_table matched.
                if (!searchTableInfo.equals(existingSearchTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_table(com.ellevo.urdu.roomDatabase.tables.SearchTable).\n Expected:\n" + searchTableInfo + "\n Found:\n" + existingSearchTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);

            }

        }, "70d40dd6567f98cd899f47381d8776a5", "f873ef29f100ef57caec130579a7e553");
        Context context = config.context;
        // The SQLite open helper gets the configured file name and the RoomOpenHelper as its
        // callback, so create, upgrade and open events are routed through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(config.name);
            builder.callback(openHelperCallback);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }


    @Override
    public final void clearAllTables() {
        // Rejects calls on the main thread, since the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so if either statement fails, neither change is
            // committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `saved_table`");
            _db.execSQL("DELETE FROM `search_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so it follows even a failed delete. A full WAL checkpoint runs
            // first, and VACUUM only when no outer transaction is still open, because SQLite
            // cannot VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // These table names must match the tables created in createAllTables; a new table has to be added in
        // both places.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "saved_table", "search_table");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }


    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }


    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // NewsDao is registered with an empty list, so it needs no type converters from the
        // builder.
        hashMap.put(NewsDao.class, Collections.emptyList());
            return hashMap;
    }

    @Override
    public final NewsDao getDao() {
        NewsDao newsDao;
        // Double-checked locking: the unsynchronised read of the volatile field returns the cached
        // DAO on most calls. The second check inside the lock keeps two threads from each creating
        // a NewsDaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {

                NewsDaoImpl dao = this.dao;
                NewsDaoImpl daoImpl = dao;
                if (dao == null) {
                    daoImpl = new NewsDaoImpl(this);
                    this.dao = daoImpl;
                }
            newsDao = daoImpl;

        }
        return newsDao;
    }
}
