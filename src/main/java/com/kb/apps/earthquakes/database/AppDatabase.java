/*
 * Declares the Room database for "earthquakes.db", with its two DAO accessors, and builds one
 * shared instance of it on first request.
 */
package com.kb.apps.earthquakes.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.flatbuffer.AppUtils;

import earthquake.data.EarthquakeDao;
import earthquake.data.EarthquakeStatDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final Object lock = new Object();
    public static volatile AppDatabase instance = null;

    public abstract EarthquakeDao earthquakeDao();

    public abstract EarthquakeStatDao earthquakeStatDao();

    public static final class DatabaseProvider {
        public static AppDatabase getInstance(Context context) {
            if (instance == null) {
                synchronized (lock) {
                    // The second null check, made under the lock, stops two threads that both
                    // passed the first check from each building a database.
                    if (instance == null) {
                        RoomDatabase.Builder builder = AppUtils.databaseBuilder(context, AppDatabase.class, "earthquakes.db");
                        // With no matching migration, a schema version change drops and recreates
                        // the tables, so stored rows are lost instead of failing the open.
                        builder.fallbackToDestructiveMigration();
                        instance = (AppDatabase) builder.build();
                    }
                }
            }
            return instance;
        }
    }
}
