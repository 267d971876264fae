/*
 * A LiveData observer whose reaction is chosen by kind. Kinds 0, 1 and 3 and up expect an Integer
 * and ignore values of 0 or less, and kind 2 expects a Boolean; any other type throws
 * ClassCastException. It updates MainActivity's view models and starts or stops the Lottie
 * animations in its binding. Kind 1 stops the search animation at once and schedules DelayedUiTask
 * kind 2 to hide all three after two seconds.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieDrawable;
import com.fenritro.finddiff.activity.MainActivity;

import app.ui.AnimatorCallback;

import app.mission.HintCounter;

import java.util.ArrayList;

public final class MainActivityObserver implements Observer {

    public final MainActivity activity;
    public final int kind;
    public MainActivityObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The same list instance is appended to and set back as the value, so viewsData observers are
     * notified of each addition. setValue must run on the main thread.
     */
    public void addViewToList(View view) {
        HintCounter hintCounter = this.activity.adViewModel;
        ArrayList arrayList = hintCounter.views;
        arrayList.add(view);
        hintCounter.viewsData.setValue(arrayList);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Example: 2 stores currentIndex 2, posts score 0, sets rankData to 2 and starts
                // the search animation, looping. A value of 3 does all but the animation.
                int intValue = ((Integer) obj).intValue();
                MainActivity mainActivity = this.activity;
                if (intValue > 0) {
                    mainActivity.currentIndex = intValue;
                    mainActivity.mainViewModel.postScore(0);
                    mainActivity.mainViewModel.rankData.setValue(mainActivity.currentIndex);
                    if (mainActivity.currentIndex == 2) {
                        mainActivity.binding.searchAnimation.setRepeatCount(LottieDrawable.INFINITE);
                        mainActivity.binding.searchAnimation.setAnimation("lottie/cloud_search_white.zip");
                        mainActivity.binding.searchAnimation.addAnimatorListener(new AnimatorCallback(mainActivity, 1));
                        mainActivity.binding.searchAnimation.setVisibility(View.VISIBLE);
                        mainActivity.binding.searchAnimation.playAnimation();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (((Integer) obj).intValue() > 0) {
                    this.activity.mainViewModel.weekData.setValue(0);
                    this.activity.binding.searchAnimation.cancelAnimation();
                    this.activity.binding.searchAnimation.setVisibility(View.GONE);
                    // The cleanup runs 2000 ms later on the activity's handler, after this call
                    // returns.
                    this.activity.handler.postDelayed(new DelayedUiTask(this.activity, 2), 2000);
                    return;
                }
                return;
            case 2:
                // Only true acts; false leaves everything unchanged.
                if (((Boolean) obj).booleanValue()) {
                    this.activity.mainViewModel.themeData.setValue(Boolean.FALSE);
                    this.activity.binding.overlayAnimation.cancelAnimation();
                    this.activity.binding.overlayAnimation.setVisibility(View.GONE);
                    this.activity.binding.searchAnimation.cancelAnimation();
                    this.activity.binding.searchAnimation.setVisibility(View.GONE);
                    this.activity.binding.effectAnimation.cancelAnimation();
                    this.activity.binding.effectAnimation.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // A positive value resets the theme data to 0 and reloads the rank and user data;
                // 0 or below does nothing.
                if (((Integer) obj).intValue() > 0) {
                    this.activity.themeViewModel.liveData.setValue(0);
                    this.activity.rankViewModel.reload();
                    this.activity.settingsViewModel.loadUser();
                    return;
                }
                return;
        }
    }
}
