/*
 * Looks up a cursor column's index by name.
 */
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The column helper of the data paths.
 */
public final class e_2 {

    /**
     * The index of a query's column by name; throws if the cursor has no such column.
     */
    public static int i(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the name is missing, instead of returning -1.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
