package com.ellevo.urdu.roomDatabase.db;

import androidx.room.RoomDatabase;

import news.storage.dao.NewsDao;

import yd.d_2;

public abstract class MyRoomDatabase extends RoomDatabase {

    /**
     * Volatile, so a value written by one thread is seen by other threads reading INSTANCE.
     */
    public static volatile MyRoomDatabase INSTANCE;

    public static final Companion Companion = new Companion(null);

    public abstract NewsDao getDao();


    public static final class Companion{
        public Companion(d_2 marker) {
        }
    }

}
