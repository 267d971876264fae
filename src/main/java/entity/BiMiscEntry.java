/*
 * One row per key; the primary key lets each key be stored only once.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A key of a once-only event already logged.
 */
@Entity(tableName = "BiMisc")
public class BiMiscEntry {
    /**
     * Matches the TEXT NOT NULL primary-key column that BiDatabaseDelegate creates and checks.
     */
    @PrimaryKey
    @NonNull
    public String key;

    public BiMiscEntry(@NonNull String key) {
        this.key = key;
    }
}
