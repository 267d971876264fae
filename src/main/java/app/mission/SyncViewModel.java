/*
 * Sends the device's UTC offset to the game server and exposes a LiveData and a disposable bag for
 * sync results. Creating the view model registers it in AlarmSchedulerHolder.INSTANCE, so a later
 * instance replaces the earlier one there.
 */
package app.mission;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.network.GameServer;
import app.reminder.AlarmSchedulerHolder;
import app.rx.DisposableBag;
import app.network.ResponseCallback;

import com.fenritro.finddiff.bean.BeanRequest;
import com.google.gson.Gson;

import java.util.TimeZone;

/**
 * 数据同步
 */
public final class SyncViewModel extends AndroidViewModel {

    public final MutableLiveData liveData;
    public final DisposableBag disposables;
    public final Gson gson;

    public boolean initialized = false;

    public SyncViewModel(Application application) {
        super(application);

        gson = new Gson();
        disposables = new DisposableBag(1);
        liveData = new MutableLiveData();

        AlarmSchedulerHolder.INSTANCE.syncViewModel = this;
    }

    /**
     * 同步协调世界时（UTC）的时区偏移
     */
    public final void syncTimeZone() {
        SyncResultConsumer resp = new SyncResultConsumer(this, 0);
        GameServer.init();

        TimeZone tz = TimeZone.getDefault();
        long t = System.currentTimeMillis();
        // Whole hours only, truncated toward zero and including daylight saving. UTC+5:30 gives
        // 19,800,000 ms / 3,600,000 = 5, and UTC-3:30 gives -3.
        int hours = tz.getOffset(t) / (60 * 60 * 1000);
        BeanRequest body = new BeanRequest(hours);
        String sBody = GameServer.gson.toJson(body);
        RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sBody);
        // The reply is delivered asynchronously to SyncResultConsumer kind 0 through
        // ResponseCallback, tagged 5.
        GameServer.api.post(request).enqueue(new ResponseCallback(resp, 5));
    }

    /* ========================================================================== */

    @Override
    public final void onCleared() {
        disposables.clear();
    }

}
