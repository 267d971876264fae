/*
 * Room's open-helper delegate for the BI database at version 1. createAllTables builds BiMisc and
 * Room's master table holding the schema's identity hash, which Room compares on open.
 * onValidateSchema rebuilds the expected shape of BiMisc from the entity and compares it with the
 * table found on disk. onOpen passes the opened database to BiDatabase_Impl.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.doodlemobile.doodle_bi.db.BiDatabase;
import com.doodlemobile.doodle_bi.db.BiDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the BiMisc table of the BI database, version 1.
 */
public final class BiDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final BiDatabase database;

    public BiDatabaseDelegate(BiDatabase database) {
        // The schema version Room compares with the stored database version; a changed schema
        // needs a higher number here.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `BiMisc` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash Room checks on open to tell whether the stored schema is the
        // expected one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd995fda85b2bf21c62993fd2f9fffe1a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BiMisc`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        ((BiDatabase_Impl) database).onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // The standard step Room runs before a migration.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(1);
        // The key column: type TEXT, not null, first in the primary key, with no default.
        columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("BiMisc", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo existing = TableInfo.read(db, "BiMisc");
        // A mismatch is returned as invalid with both shapes in the message, and Room then refuses
        // to open the database.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "BiMisc(entity.BiMiscEntry).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
