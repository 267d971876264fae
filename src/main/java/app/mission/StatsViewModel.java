/*
 * Holds LiveData for statistics: week, daily and theme data plus the current score and rank. Only
 * scoreData is written in this class.
 */
package app.mission;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * 数据统计
 */
public final class StatsViewModel extends AndroidViewModel {

    public final MutableLiveData weekData;
    public final MutableLiveData dailyData;
    public final MutableLiveData themeData;
    public final MutableLiveData scoreData;
    public final MutableLiveData rankData;

    public StatsViewModel(Application application) {
        super(application);

        scoreData = new MutableLiveData();
        rankData = new MutableLiveData();

        new MutableLiveData();
        new MutableLiveData();

        weekData = new MutableLiveData();
        dailyData = new MutableLiveData();
        themeData = new MutableLiveData();
    }

    /* ========================================================================== */

    /**
     * 投递当前得分
     */
    public final void postScore(int data) {
        // Uses setValue, so postScore must be called on the main thread. The int is boxed to
        // Integer for observers.
        scoreData.setValue(data);
    }

}
