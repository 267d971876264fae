package com.doodlemobile.doodle_bi.db;

import android.content.Context;

import androidx.room.i_2;
import androidx.room.q_2;

import data.BiMiscDao;

import i1.a_2;

import j1.b_2;

import java.util.HashMap;
import java.util.Set;

import schema.BiDatabaseDelegate;

public final class BiDatabase_Impl extends BiDatabase {
    public volatile BiMiscDao dao;

    @Override
    public final BiMiscDao getDao() {
        // Double-checked locking: the volatile dao lets this unlocked read see only a fully built
        // DAO.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                if(this.dao == null){
                    this.dao = new BiMiscDao(this);
                }
                return this.dao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread.
        super.assertNotMainThread();
        a_2 _db = super.getOpenHelper().u();
        try {
            super.beginTransaction();
            ((b_2) _db).e("DELETE FROM `BiMisc`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the DELETE throws, and it rolls back unless the
            // transaction was marked successful.
            super.endTransaction();
            b_2 frameworkDb = (b_2) _db;
            // The checkpoint flushes the WAL before VACUUM; VACUUM cannot run inside a
            // transaction, hence the inTransaction check.
            frameworkDb.o("PRAGMA wal_checkpoint(FULL)").close();
            if (!frameworkDb.a.inTransaction()) {
                frameworkDb.e("VACUUM");
            }
        }
    }

    @Override
    public final i_2 createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new i_2(this, _shadowTablesMap, _viewTables, "BiMisc");
    }

    @Override
    public final i1.d_2 createOpenHelper(androidx.room.a_2 config) {
        q_2 _openCallback = new q_2(config, new BiDatabaseDelegate(this), "d995fda85b2bf21c62993fd2f9fffe1a", "b1325e5cddc8b190ff2f6a25dd4ed584");
        Context context = config.b;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            i1.b_2 _sqliteConfig = new i1.b_2(context, config.c, _openCallback, false);
            return config.a.g(_sqliteConfig);
        }
    }
}
