/*
 * Room's concrete database class for AppDatabase, with one table, MissionData, at schema version
 * 1. createOpenHelper gives RoomOpenHelper a delegate that creates, drops, opens and validates
 * that table. It also passes the identity hashes that RoomOpenHelper checks against
 * room_master_table. createInvalidationTracker names MissionData as the only observed table.
 * clearAllTables empties the table, and missionDataDAO lazily creates one MissionDataDAO_Impl
 * shared by all callers.
 */
package com.fenritro.finddiff.bean;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads that read it without taking the lock.
     */
    private volatile MissionDataDAO _missionDataDAO;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MissionData`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed DELETE is still rolled back and the
            // transaction released; the checkpoint and VACUUM then run either way.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back to the main file before VACUUM
            // compacts it; the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller's own
            // transaction is still open around this call.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and MissionData is
        // the only table whose changes are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MissionData");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1; a file at another version goes through
        // RoomOpenHelper's migration handling instead of createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and nullability must match the TableInfo built in
                // onValidateSchema exactly, or the file fails validation; name is the primary key
                // and the list columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MissionData` (`name` TEXT NOT NULL, `index` INTEGER NOT NULL, `type` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `order` INTEGER NOT NULL, `maxDiff` INTEGER NOT NULL, `score` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `wasComplete` INTEGER NOT NULL, `timeSpent` INTEGER NOT NULL, `heart` INTEGER NOT NULL, `hint` INTEGER NOT NULL, `date` INTEGER NOT NULL, `preIndexWhenComplete` INTEGER NOT NULL, `findList` TEXT, `rectList` TEXT, `shapeList` TEXT, `pathList` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper below, so later
                // opens recognise the file as created by this schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8120063ba055111877031695cfdf621f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `MissionData`");
                // mCallbacks holds callbacks added on the builder and is null when none were
                // added, hence the check before each loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialised before the callbacks
                // run, so callback code can already query and observe tables.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape, 21 columns. Column arguments are the name, the type, a not-null
                // flag, the primary key position (1 only for name, 0 elsewhere), the default value
                // and the origin.
                final HashMap<String, TableInfo.Column> _columnsMissionData = new HashMap<String, TableInfo.Column>(21);
                _columnsMissionData.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsMissionData.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("maxDiff", new TableInfo.Column("maxDiff", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("wasComplete", new TableInfo.Column("wasComplete", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("heart", new TableInfo.Column("heart", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("hint", new TableInfo.Column("hint", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("preIndexWhenComplete", new TableInfo.Column("preIndexWhenComplete", "INTEGER", true, 0, null, 1));
                _columnsMissionData.put("findList", new TableInfo.Column("findList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("rectList", new TableInfo.Column("rectList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("shapeList", new TableInfo.Column("shapeList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("pathList", new TableInfo.Column("pathList", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
                _columnsMissionData.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMissionData = new HashSet(0);
                final HashSet _indicesMissionData = new HashSet(0);
                final TableInfo _infoMissionData = new TableInfo("MissionData", _columnsMissionData, _foreignKeysMissionData, _indicesMissionData);
                // Reads the table as it exists in the file; equals then compares columns, foreign
                // keys and indices against the expected sets, which are both empty here.
                final TableInfo _existingMissionData = TableInfo.read(_db, "MissionData");
                if (!_infoMissionData.equals(_existingMissionData)) {
                    // A false result makes RoomOpenHelper reject the database, and this text shows
                    // the expected shape against the one found so a mismatch can be traced.
                    return new RoomOpenHelper.ValidationResult(false, "MissionData(com.fenritro.finddiff.bean.MissionData).\n"
                            + " Expected:\n" + _infoMissionData + "\n"
                            + " Found:\n" + _existingMissionData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8120063ba055111877031695cfdf621f", "70c839c00dde51c7069b865eb2e5699a");
        final Context _context = configuration.context;
        // Without a context the helper cannot place the file, so a null context fails here before
        // any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
        // The factory set on the builder picks the concrete SQLite helper; this configuration
        // supplies the file name and the callback above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public MissionDataDAO missionDataDAO() {
        // Fast path with no locking once the DAO exists; the synchronized block checks again so
        // two racing first callers still create only one instance.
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
