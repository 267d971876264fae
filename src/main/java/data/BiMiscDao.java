/*
 * Builds Room's prepared insert for BiMisc rows; the key is the only column bound.
 */
package data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.BiMiscEntry;

/**
 * DAO of the BiMisc table; DoodleBI runs the count query and the insert itself.
 */
public final class BiMiscDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BiMiscEntry> insertAdapter;

    public BiMiscDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<BiMiscEntry>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes inserting a key already present fail on the primary key instead
                // of replacing the row.
                return "INSERT OR ABORT INTO `BiMisc` (`key`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BiMiscEntry entry) {
                // SQLite placeholders count from 1, so index 1 is the single key value.
                statement.bindString(1, entry.key);
            }
        };
    }
}
