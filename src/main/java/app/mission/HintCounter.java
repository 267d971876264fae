/*
 * Records which reward a rewarded video should grant, and announces it once when the video pays
 * out.
 */
package app.mission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The reward a rewarded video is playing for, shared by the activity's screens. Each flow sets the
 * kind it waits for (2 free hint and 3 special unlock in rewardType, 1 revive in pendingAction,
 * 5 task video in videoAdTheme); refresh() publishes it once the video has paid out.
 */
public final class HintCounter extends ViewModel {

    public int count;
    public int rewardType;
    public int pendingAction;
    public int videoAdTheme;

    public final ArrayList views = new ArrayList();
    /** The banner views the play screen shows. */
    public final MutableLiveData viewsData = new MutableLiveData();
    /** The reward kind just earned, 0 once it was handled. */
    public final MutableLiveData hintCountChanged = new MutableLiveData();

    public final void refresh() {
        // The first non-zero source wins: rewardType 0, pendingAction 1 and videoAdTheme 5 give 1,
        // and the 5 is dropped; if all three are zero, 0 is published.
        count = rewardType != 0 ? rewardType : pendingAction != 0 ? pendingAction : videoAdTheme;
        rewardType = 0;
        pendingAction = 0;
        videoAdTheme = 0;
        // LiveData.setValue requires the main thread, so refresh() must be called there.
        hintCountChanged.setValue(count);
    }

    /**
     * Clears the pending kinds without publishing anything.
     */
    public final void reset() {
        count = 0;
        rewardType = 0;
        pendingAction = 0;
        videoAdTheme = 0;
    }
}
