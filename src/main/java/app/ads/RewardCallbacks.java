/*
 * Implements three unrelated callbacks on one object, and the owner is cast in each method. Banner
 * clicks expect a ThemeDialogFragment, user-data changes a TaskDialogFragment, and earned rewards
 * a VideoAdmobSingle. Calling a method on an instance built with a different owner fails with a
 * ClassCastException.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.doodlemobile.helper.VideoAdmobSingle;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.TaskData;
import com.fenritro.finddiff.bean.ThemeBannerData;
import com.fenritro.finddiff.bean.UserData;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.List;

import app.finddiff.ui.NavigationFragment;
import app.dialogs.TaskDialogFragment;
import app.dialogs.ThemeDialogFragment;
import listener.ThemeBannerClickListener;
import app.game.AppUtils;
import app.game.SoundManager;

public final class RewardCallbacks implements OnUserEarnedRewardListener, Observer, ThemeBannerClickListener {
    public final Object owner;

    public RewardCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onThemeBannerClick(int position) {
        ThemeDialogFragment parent = (ThemeDialogFragment) this.owner;
        parent.getClass();
        // Clicks inside the short cooldown are ignored. Otherwise a click sound plays and, if the
        // fragment has a parent, the clicked banner's theme id is passed as the "id" argument to
        // the theme navigation.
        if (AppUtils.isShortCooldownPassed()) {
            SoundManager.getInstance().playClickSound();
            NavigationFragment parent2 = parent.parent;
            if (parent2 != null) {
                int themeId = ((ThemeBannerData) parent.adapter.items.get(position)).id;
                Bundle args = new Bundle();
                args.putInt("id", themeId);
                parent2.navigate(R.id.action_main_to_theme, args);
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        UserData data = (UserData) obj;
        TaskDialogFragment parent = (TaskDialogFragment) this.owner;
        parent.getClass();
        // Builds five task rows from the observed UserData and binds them by list position, so the
        // order of adds must match the five views below. Boolean progress becomes 1 or 0 against a
        // maximum of 1, while scores are paired with the UserData maxima.
        List<TaskData> list = new ArrayList<>();
        list.add(new TaskData(0, 0, 1, parent.getString(R.string.text_task_title_1), 1, 1, data.isReceiveLogin));
        list.add(new TaskData(0, 1, 1, parent.getString(R.string.text_task_title_3), data.isFinishImage ? 1 : 0, 1, data.isReceiveFinishImage));
        list.add(new TaskData(0, 2, 1, parent.getString(R.string.text_task_title_2), data.dailyScore, UserData.maxDailyScore, data.isReceiveDailyScore));
        list.add(new TaskData(0, 3, 1, parent.getString(R.string.text_task_title_4), data.isFinishVideo ? 1 : 0, 1, data.isReceiveFinishVideo));
        list.add(new TaskData(1, 4, 5, parent.getString(R.string.text_task_title_5), data.weekScore, UserData.maxWeekScore, data.isReceiveWeekScore));
        parent.binding.loginTask.setData(list.get(0));
        parent.binding.finishTask.setData(list.get(1));
        parent.binding.dailyTask.setData(list.get(2));
        parent.binding.watchTask.setData(list.get(3));
        parent.binding.weekTask.setData(list.get(4));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        VideoAdmobSingle parent = (VideoAdmobSingle) this.owner;
        parent.getClass();
        Log.d("VideoAdmobSingle", "The user earned the reward.");
        // Clearing rewardPending makes RewardedFullScreenCallback post its kind 0 UI task when the
        // ad is dismissed.
        parent.rewardPending = false;
    }
}
