/*
 * Builds the SQLite open helper for the statistics database, creates and drops the single Stat
 * table, and lazily makes one StatDaoImpl that every caller shares. Room calls createOpenHelper
 * and createInvalidationTracker itself. The delegate's onOpen hands the opened database to the
 * RoomDatabase base so the tracker can watch the Stat table.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/** Room's implementation of StatDatabase (what its annotation processor makes): the Stat table and its DAO. */
public final class StatDatabase_Impl extends StatDatabase {
    /**
     * Volatile so that the double-checked creation in statDao publishes a fully built StatDaoImpl
     * to other threads.
     */
    private volatile StatDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper records this delegate's version 1 and the hash, passed as both the
        // identity and the legacy hash, and compares them when the file is opened.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column types follow Stat's fields: the long time and both booleans are NOT NULL
                // INTEGER columns, and the strings are nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, "
                        + "`uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Stat`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so an existing Stat table is used without
                // its columns being compared.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "stat-1", "stat-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Stat");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, as one statement on the writable database.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Stat`");
    }

    @Override
    public StatDao statDao() {
        // Double-checked: the unlocked read skips the lock once the DAO exists, and the second
        // check under the lock stops two threads from each creating one.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
