package workdata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in for the SystemIdInfo insertion adapter of WorkManager's generated DAO. */
public final class EntryInserter extends EntityInsertionAdapter<SystemIdEntry> {
    /**
     * The kind argument is ignored here; Room's EntityInsertionAdapter constructor itself takes
     * only the database.
     */
    public EntryInserter(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SystemIdEntry entry) {
        if (entry.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entry.workSpecId);
        }
        statement.bindLong(2, entry.systemId);
    }
}
