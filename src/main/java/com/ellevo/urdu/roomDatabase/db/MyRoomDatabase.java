/*
 * Abstract Room database that exposes the news DAO; its companion holds a volatile slot for a
 * shared instance.
 */
package com.ellevo.urdu.roomDatabase.db;

import androidx.room.RoomDatabase;

import news.storage.dao.NewsDao;

public abstract class MyRoomDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion();

    public abstract NewsDao getDao();


    public static final class Companion{
        public static volatile MyRoomDatabase INSTANCE;
    }

}
