/*
 * Runs on the main thread after a home-data write finishes and records homeVersion 4 in
 * LocalData.prefs. Mode 0, used after the first insert, also sets isInitDataBase.
 */
package app.mission;

import app.game.LocalData;
import app.rx.Action;

public final class HomeVersionAction implements Action {

    public final int mode;

    public HomeVersionAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LocalData.prefs.edit().putInt("homeVersion", 4).apply();
                LocalData.prefs.edit().putBoolean("isInitDataBase", true).apply();
                break;
            default:
                LocalData.prefs.edit().putInt("homeVersion", 4).apply();
                break;
        }
    }

}
