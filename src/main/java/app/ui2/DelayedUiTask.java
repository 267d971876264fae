/*
 * Deferred work against MainActivity, chosen by kind. Kind 0 refreshes adViewModel when it is set,
 * kind 1 walks backPressHandlers, and every other kind cancels and hides the overlay, search and
 * effect animations. MainActivityObserver posts kind 2 with a 2000 ms delay.
 */
package app.ui2;

import android.view.View;

import com.fenritro.finddiff.activity.MainActivity;

import app.mission.HintCounter;

import callbacks.ActivityCallbacks;

import java.util.ArrayList;

public final class DelayedUiTask implements Runnable {

    public final MainActivity activity;
    public final int kind;
    public DelayedUiTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // break rather than return, so only kind 0 reaches the refresh after the switch.
                break;
            case 1:
                // An unchecked cast of the handler list; changing that list during the loop would
                // throw ConcurrentModificationException.
                for (ActivityCallbacks activityCallbacks : (ArrayList<ActivityCallbacks>) this.activity.backPressHandlers) {
                    // fails fast on a null entry
                    activityCallbacks.getClass();
                }
                return;
            default:
                MainActivity mainActivity = this.activity;
                // Each animation is cancelled before it is hidden.
                mainActivity.binding.overlayAnimation.cancelAnimation();
                mainActivity.binding.overlayAnimation.setVisibility(View.GONE);
                mainActivity.binding.searchAnimation.cancelAnimation();
                mainActivity.binding.searchAnimation.setVisibility(View.GONE);
                // effectAnimation also loses its animator listeners before it is cancelled.
                mainActivity.binding.effectAnimation.removeAllAnimatorListeners();
                mainActivity.binding.effectAnimation.cancelAnimation();
                mainActivity.binding.effectAnimation.setVisibility(View.GONE);
                return;
        }
        HintCounter hintCounter = this.activity.adViewModel;
        if (hintCounter != null) {
            hintCounter.refresh();
        }
    }
}
