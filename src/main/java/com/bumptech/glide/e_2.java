package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.google.gson.Gson;

import app.game.ThemeManager;
import app.network.GameApi;
import app.network.MediaTypes;
import app.network.RequestBodies;
import app.network.RequestBody;
import app.network.ResponseCallback;

import com.fenritro.finddiff.bean.EventRequest;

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
     * Asks the game server for its challenge themes (after the splash's default themes); a version newer than the
     * one imported is imported by ResponseCallback kind 9.
     */
    public static void g() {
        l();
        ThemeManager themeManager = ThemeManager.getInstance();
        EventRequest request = new EventRequest(themeManager.prefs.getInt("internetThemeVersionKey", 0));
        RequestBody body = RequestBodies.create(MediaTypes.parse("application/json; charset=utf-8"), l_2.toJson(request));
        k.post(body).enqueue(new ResponseCallback(themeManager, 9));
    }

    /**
     * The index of a query's column by name; throws if the cursor has no such column.
     */
    public static int i(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
