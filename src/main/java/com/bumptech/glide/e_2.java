package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.google.gson.Gson;

import com.fenritro.finddiff.bean.EventRequest;

import app.game.ThemeManager;
import app.network.GameApi;
import app.network.ResponseCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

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
     * Asks the game server for challenge themes newer than the ones imported; a newer version is
     * imported when the reply arrives.
     */
    public static void g() {
        l();
        ThemeManager themeManager = ThemeManager.getInstance();
        String json = l_2.toJson(new EventRequest(themeManager.prefs.getInt("internetThemeVersionKey", 0)));
        k.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .enqueue(new ResponseCallback(themeManager, 9));
    }

    /**
     * The index of a query's column by name; throws if the cursor has no such column.
     */
    public static int i(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
