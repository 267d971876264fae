package workdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Stand-in for the SystemIdInfo delete statement of WorkManager's generated DAO. */
public final class EntryStatement extends SharedSQLiteStatement {
    public EntryStatement(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
