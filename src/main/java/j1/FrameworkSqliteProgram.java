package j1;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds the values of one statement by position (1 based).
 */
public final class FrameworkSqliteProgram {

    public final SupportSQLiteProgram program;

    public FrameworkSqliteProgram(SupportSQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }
}
