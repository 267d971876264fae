/*
 * Room implementation of BiDatabase over a single BiMisc table. getDao lazily builds one BiMiscDao
 * shared by all callers, and createOpenHelper hands Room a RoomOpenHelper driven by
 * BiDatabaseDelegate, whose open callback reaches onOpened.
 */
package com.doodlemobile.doodle_bi.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.BiMiscDao;

import java.util.HashMap;
import java.util.Set;

import schema.BiDatabaseDelegate;

public final class BiDatabase_Impl extends BiDatabase {
    public volatile BiMiscDao dao;

    @Override
    public final BiMiscDao getDao() {
        // Fast path without locking; the field is volatile, so a DAO published by another thread
        // is seen here.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and taking the lock; without it two DAOs could be built.
                if(this.dao == null){
                    this.dao = new BiMiscDao(this);
                }
                return this.dao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless Room was configured to allow main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BiMisc`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            SupportSQLiteDatabase frameworkDb = _db;
            // Forces a full WAL checkpoint so the deletions are written into the main database
            // file before VACUUM compacts it.
            frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped if this connection is still in
            // an outer one.
            if (!frameworkDb.inTransaction()) {
                frameworkDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BiMisc");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new BiDatabaseDelegate(this), "d995fda85b2bf21c62993fd2f9fffe1a", "b1325e5cddc8b190ff2f6a25dd4ed584");
        Context context = config.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build();
            return config.sqliteOpenHelperFactory.create(_sqliteConfig);
        }
    }

    /**
     * Called by BiDatabaseDelegate when the database opens; the fields it sets are protected in
     * RoomDatabase.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
