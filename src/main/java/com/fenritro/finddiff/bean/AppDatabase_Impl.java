package com.fenritro.finddiff.bean;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import g1.e_2;

import i1.a_2;
import i1.d_2;

import j1.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import o7.p_2;

import s1.g_2;

/**
 * Room implementation for AppDatabase; its schema, identity hash and validation must all describe
 * the same MissionData table.
 */
public final class AppDatabase_Impl extends AppDatabase {

    private volatile MissionDataDAO _missionDataDAO;

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        a_2 _db = super.getOpenHelper().u();
        b_2 db = (b_2) _db;
        try {
            // Deleting inside a transaction clears every row or none.
            super.beginTransaction();
            db.e("DELETE FROM `MissionData`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM come after the transaction ends because VACUUM cannot run
            // inside one.
            super.endTransaction();
            // The cursor's result is unused, so it is closed at once.
            db.o("PRAGMA wal_checkpoint(FULL)").close();
            // If a caller still holds an outer transaction, VACUUM is skipped rather than failing.
            if (!db.a.inTransaction()) {
                db.e("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only MissionData is tracked for change notifications; there are no shadow tables or
        // views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MissionData");
    }

    @Override
    public d_2 createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; changing the table needs a new version, a migration and new hashes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(a_2 _db) {
                b_2 db = (b_2) _db;
                // index and order are SQL keywords, so all names are backquoted; name is the
                // primary key and the list-like fields are nullable TEXT.
                db.e("CREATE TABLE IF NOT EXISTS `MissionData` (`name` TEXT NOT NULL, `index` INTEGER NOT NULL, `type` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `order` INTEGER NOT NULL, `maxDiff` INTEGER NOT NULL, `score` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `wasComplete` INTEGER NOT NULL, `timeSpent` INTEGER NOT NULL, `heart` INTEGER NOT NULL, `hint` INTEGER NOT NULL, `date` INTEGER NOT NULL, `preIndexWhenComplete` INTEGER NOT NULL, `findList` TEXT, `rectList` TEXT, `shapeList` TEXT, `pathList` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, PRIMARY KEY(`name`))");
                db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed at the end of the delegate, or the
                // stored schema is treated as different.
                db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8120063ba055111877031695cfdf621f')");
            }

            @Override
            public void dropAllTables(a_2 _db) {
                b_2 db = (b_2) _db;
                db.e("DROP TABLE IF EXISTS `MissionData`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((g_2) mCallbacks.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void onCreate(a_2 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((g_2) mCallbacks.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void onOpen(a_2 _db) {
                // The open database is stored before the invalidation tracker is initialised on
                // it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((g_2) mCallbacks.get(_i)).getClass();
                        g_2.a(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(a_2 db) {
                p_2.l(db);
            }

            @Override
            public void onPostMigrate(a_2 _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(a_2 _db) {
                // Must list the same 21 columns as the CREATE statement; flags mirror it: true for
                // NOT NULL, 1 in the fourth argument only for the primary key name.
                final HashMap<String, g1.a_2> _columnsMissionData = new HashMap<String, g1.a_2>(21);
                _columnsMissionData.put("name", new g1.a_2("name", "TEXT", true, 1, null, 1));
                _columnsMissionData.put("index", new g1.a_2("index", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("type", new g1.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("lock", new g1.a_2("lock", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("order", new g1.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("maxDiff", new g1.a_2("maxDiff", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("score", new g1.a_2("score", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("completed", new g1.a_2("completed", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("wasComplete", new g1.a_2("wasComplete", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("timeSpent", new g1.a_2("timeSpent", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("heart", new g1.a_2("heart", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("hint", new g1.a_2("hint", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("date", new g1.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("preIndexWhenComplete", new g1.a_2("preIndexWhenComplete", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("findList", new g1.a_2("findList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("rectList", new g1.a_2("rectList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("shapeList", new g1.a_2("shapeList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("pathList", new g1.a_2("pathList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("extra1", new g1.a_2("extra1", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("extra2", new g1.a_2("extra2", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("extra3", new g1.a_2("extra3", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMissionData = new HashSet(0);
                final HashSet _indicesMissionData = new HashSet(0);
                final e_2 _infoMissionData = new e_2("MissionData", _columnsMissionData, _foreignKeysMissionData, _indicesMissionData);
                final e_2 _existingMissionData = e_2.a(_db, "MissionData");
                // Any difference in columns, keys or indices makes Room reject the open, with both
                // layouts in the message.
                if (!_infoMissionData.equals(_existingMissionData)) {
                    return new RoomOpenHelper.ValidationResult(false, "MissionData(com.fenritro.finddiff.bean.MissionData).\n"
                            + " Expected:\n" + _infoMissionData + "\n"
                            + " Found:\n" + _existingMissionData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8120063ba055111877031695cfdf621f", "70c839c00dde51c7069b865eb2e5699a");
        final Context _context = configuration.b;
        // A configuration without a context cannot create the open helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final i1.b_2 _sqliteConfig = new i1.b_2(_context, configuration.c, _openCallback, false);
        final d_2 _helper = configuration.a.g(_sqliteConfig);
        return _helper;
    }

    @Override
    public MissionDataDAO missionDataDAO() {
        // The field is volatile, so once it is set the lock is skipped; the second check inside
        // the lock keeps racing threads to one instance.
        if (_missionDataDAO != null) {
            return _missionDataDAO;
        } else {
            synchronized(this) {
                if(_missionDataDAO == null) {
                    _missionDataDAO = new MissionDataDAO_Impl(this);
                }
                return _missionDataDAO;
            }
        }
    }
}
