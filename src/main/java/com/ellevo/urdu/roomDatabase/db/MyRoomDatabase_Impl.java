package com.ellevo.urdu.roomDatabase.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import news.storage.dao.NewsDao;
import news.storage.dao.NewsDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s1.i_2;
import s1.s_2;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
    public volatile NewsDaoImpl dao;

    public final w1.c_2 e(s1.b_2 config) {
        s_2 openHelperCallback = new s_2(config, new s_2.b_2(1) {


            public void a(FrameworkSQLiteDatabase db) {
                // Each column's type and NOT NULL flag must match the entries built in g, or the
                // check there fails for this table.
                db.n("CREATE TABLE IF NOT EXISTS `saved_table` (`id` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `postType` TEXT, `completeUrl` TEXT, `wpItem` TEXT, `youtubeItem` TEXT, `youtubePlaylistItem` TEXT, PRIMARY KEY(`id`))");
                db.n("CREATE TABLE IF NOT EXISTS `search_table` (`title` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`title`))");

                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first string passed after the callback; a
                // schema change means updating both.
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70d40dd6567f98cd899f47381d8776a5')");

            }


            public void b(FrameworkSQLiteDatabase db) {
                // Only the two app tables are dropped; room_master_table is left in place.
                db.n("DROP TABLE IF EXISTS `saved_table`");
                db.n("DROP TABLE IF EXISTS `search_table`");

                List list = MyRoomDatabase_Impl.this.g;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        MyRoomDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            public void c(FrameworkSQLiteDatabase db) {
                List list = MyRoomDatabase_Impl.this.g;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        MyRoomDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }


            public void d(FrameworkSQLiteDatabase db) {
                MyRoomDatabase_Impl myRoomDatabase_Impl = MyRoomDatabase_Impl.this;
                myRoomDatabase_Impl.a = db;
                MyRoomDatabase_Impl.this.n(db);

                List list = MyRoomDatabase_Impl.this.g;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        MyRoomDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            public void e(FrameworkSQLiteDatabase db) {
            }


            public void f(FrameworkSQLiteDatabase db) {
                u1.a_2.a(db);
            }


            public s_2.c_2 g(FrameworkSQLiteDatabase db) {
                // Capacity 7 matches the seven saved_table columns listed below.
                HashMap hashMap = new HashMap(7);
                // id and title, the primary keys in the CREATE statements, are the only columns
                // given 1 as the fourth argument.
                hashMap.put("id", new u1.b_2.a_2( "id", "TEXT", true, 1, null,  1));
                hashMap.put("timeStamp", new u1.b_2.a_2("timeStamp", "INTEGER", true, 0, null,  1));
                hashMap.put("postType", new u1.b_2.a_2( "postType", "TEXT", false, 0, null, 1));
                hashMap.put("completeUrl", new u1.b_2.a_2("completeUrl", "TEXT", false, 0, null, 1));
                hashMap.put("wpItem", new u1.b_2.a_2( "wpItem", "TEXT", false, 0, null, 1));
                hashMap.put("youtubeItem", new u1.b_2.a_2("youtubeItem", "TEXT", false, 0, null,  1));
                hashMap.put("youtubePlaylistItem", new u1.b_2.a_2("youtubePlaylistItem", "TEXT", false, 0, null, 1));

                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                u1.b_2 tableInfo = new u1.b_2("saved_table", hashMap, hashSet, hashSet2);
                u1.b_2 existing = u1.b_2.a(db, "saved_table");
                // On a mismatch the check stops at this table and returns false, with the expected
                // and found descriptions in the message.
                if (!tableInfo.equals(existing)) {
                    return new s_2.c_2(false, "saved_table(com.ellevo.urdu.roomDatabase.tables.SavedTable).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("title", new u1.b_2.a_2("title", "TEXT", true, 1, null, 1));
                hashMap2.put("timeStamp", new u1.b_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
                u1.b_2 tableInfo2 = new u1.b_2("search_table", hashMap2, new HashSet(0), new HashSet(0));
                u1.b_2 existing2 = u1.b_2.a(db, "search_table");
                if (!tableInfo2.equals(existing2)) {
                    return new s_2.c_2(false, "search_table(com.ellevo.urdu.roomDatabase.tables.SearchTable).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                return new s_2.c_2(true, null);

            }

        }, "70d40dd6567f98cd899f47381d8776a5", "f873ef29f100ef57caec130579a7e553");
        w1.c_2.b_2.f.getClass();
        Context context = config.a;
        w1.c_2.b_2.a_2 builder = new w1.c_2.b_2.a_2(context);
        builder.b = config.b;
            builder.c = openHelperCallback;
        w1.c_2.b_2 configuration = builder.a();
        return config.c.a(configuration);
    }


    public final i_2 d() {
        // These table names must match the tables created in a; a new table has to be added in
        // both places.
        return new i_2(this, new HashMap(0), new HashMap(0), "saved_table", "search_table");
    }

    public final List g(LinkedHashMap map) {
        return Arrays.asList(new t1.a_2[0]);
    }


    public final Set<Class<Object>> i() {
        return new HashSet<>();
    }


    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        hashMap.put(NewsDao.class, Collections.emptyList());
            return hashMap;
    }

    public final NewsDao getDao() {
        NewsDao newsDao;
        // Double-checked locking: the volatile field lets this read skip the lock, and the second
        // read inside the lock stops two threads from each creating a NewsDaoImpl.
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
