package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.google.gson.Gson;

import app.network.GameApi;

/**
 * Static helpers of the data and network paths.
 */
public final class e_2 {

    /** The game server, once l() has run. */
    public static GameApi k;

    /** Writes the game server's request bodies. */
    public static final Gson l_2 = new Gson();

    /**
     * Creates the game server's client on first use.
     */
    public static synchronized void l() {
        if (k == null) {
            k = GameApi.create();
        }
    }

    /**
     * The index of a query's column by name; throws if the cursor has no such column.
     */
    public static int i(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
