/*
 * Creates one shared GameApi client on demand and sends the request for event themes, which
 * carries the stored theme version.
 */
package app.network;

import com.google.gson.Gson;

import com.fenritro.finddiff.bean.EventRequest;

import app.game.ThemeManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The game server's client and the writer of its request bodies.
 */
public final class GameServer {

    /** The game server, once init() has run. */
    public static GameApi api;

    /** Writes the game server's request bodies. */
    public static final Gson gson = new Gson();

    /**
     * Creates the game server's client on first use.
     */
    public static synchronized void init() {
        // Synchronized on the class, so two first callers still create only one client.
        if (api == null) {
            api = GameApi.create();
        }
    }

    /**
     * Asks the game server for challenge themes newer than the ones imported; a newer version is
     * imported when the reply arrives.
     */
    public static void requestEventThemes() {
        init();
        ThemeManager themeManager = ThemeManager.getInstance();
        // 0 is sent when no version has been stored yet.
        String json = gson.toJson(new EventRequest(themeManager.prefs.getInt("internetThemeVersionKey", 0)));
        // Kind 9 makes ResponseCallback read the reply as events and compare their version with
        // this ThemeManager's stored one.
        api.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .enqueue(new ResponseCallback(themeManager, 9));
    }
}
