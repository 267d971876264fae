/*
 * Interprets a game-server reply according to the kind it was created with, and hands the result
 * to the target, whose type depends on that kind. The body is read once as a string. Parsing or
 * delivery errors are caught and logged, so none reaches Retrofit. Replies arrive on the main
 * thread through GameApi's executor, which the LiveData.setValue calls here rely on.
 */
package app.network;

import android.util.Log;

import com.fenritro.finddiff.bean.LeaderBoard;
import com.fenritro.finddiff.bean.UserData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.game.LocalData;
import app.game.ThemeManager;
import app.mission.MissionLoadConsumer;
import app.mission.MissionViewModel;
import app.rx.Consumer;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads a game-server reply; the kind says which exchange it answers:
 * 0 create user, {"userid","username"}: the player gets them and the leaderboard is loaded;
 * 6 leaderboard, LeaderBoard JSON: posted to the view model's leaderBoard;
 * 5 time sync, the server's date as an integer: handed to the target consumer;
 * 9 events, {"event_version","themes"}: a newer version's themes are imported by the target
 * ThemeManager.
 * Other kinds (the score upload) ignore the reply. A failed exchange changes nothing.
 */
public class ResponseCallback implements Callback<ResponseBody> {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx status or a missing body is only logged.
        if (!response.isSuccessful() || response.body() == null) {
            Log.w("GameApi", "reply " + response.code() + " for kind " + kind);
            return;
        }
        try {
            // string() reads the whole body and closes it, so the body is read only here.
            String reply = response.body().string();
            switch (kind) {
                case 0: {
                    JsonObject created = new Gson().fromJson(reply, JsonObject.class);
                    UserData userData = LocalData.getUserData();
                    // A missing userid or username makes get() return null and this line throw, so
                    // the user is saved only when both fields are present.
                    userData.uid = created.get("userid").getAsString();
                    userData.name = created.get("username").getAsString();
                    LocalData.saveUserData(userData);
                    MissionViewModel viewModel = ((MissionLoadConsumer) target).viewModel;
                    viewModel.userData.setValue(userData);
                    // Runs after userData has been saved and published.
                    viewModel.loadLeaderBoard();
                    return;
                }
                case 6:
                    ((MissionLoadConsumer) target).viewModel.leaderBoard.setValue(new Gson().fromJson(reply, LeaderBoard.class));
                    return;
                case 5:
                    ((Consumer) target).accept(Integer.valueOf(reply.trim()));
                    return;
                case 9: {
                    JsonObject events = new Gson().fromJson(reply, JsonObject.class);
                    int version = events.get("event_version").getAsInt();
                    ThemeManager themeManager = (ThemeManager) target;
                    // Only a strictly newer version is imported: with 3 stored, a reply of 3 does
                    // nothing and a reply of 4 imports; the stored version is not changed here.
                    if (version > themeManager.prefs.getInt("internetThemeVersionKey", 0)) {
                        // themes is passed on as JSON text, serialized again from the parsed
                        // element.
                        themeManager.importThemes(version, events.get("themes").toString());
                    }
                    return;
                }
                default:
            }
        } catch (Exception e) {
            Log.w("GameApi", "unreadable reply for kind " + kind, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Covers network errors and cancellation; nothing else happens.
        Log.w("GameApi", "no reply for kind " + kind, t);
    }
}
