package app.finddiff.ui;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.adapter.ItemClickListener;
import app.game.AppUtils;
import app.game.LocalData;
import app.mission.MissionViewModel;
import app.ui.AnimationEndListener;
import app.util.LogUtil;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.TrophyData;
import com.fenritro.finddiff.bean.TrophySection;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.TrophyFragment;

import java.util.List;

/**
 * Item taps claim trophy rewards; data updates just rebuild the sections, ignoring the payload.
 */
public final class TrophyCallback implements Observer, ItemClickListener {
    public final int type;
    public final TrophyFragment fragment;

    public TrophyCallback(TrophyFragment trophyFragment, int i) {
        this.type = i;
        this.fragment = trophyFragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        TrophyFragment trophyFragment = this.fragment;
        if (view.getId() == R.id.item_btn_reward) {
            view.startAnimation(AppUtils.createPopAnimation(150, 1.0f, 0.93f));
            int tipNum = ((TrophySection) trophyFragment.adapter.items.get(i)).getTrophyData().tipNum;
            MissionViewModel missionViewModel = trophyFragment.viewModel;
            TrophyData trophyData = ((TrophySection) trophyFragment.adapter.items.get(i)).getTrophyData();
            MutableLiveData liveData = missionViewModel.userData;
            if (liveData.getValue() != null) {
                UserData userData = (UserData) liveData.getValue();
                // Tiers are keyed by "year_monthIndex". With maxNum 30: nowNum 30 marks gold,
                // silver and copper; 20 to 29 silver and copper; 10 to 19 copper only.
                if (trophyData.nowNum >= trophyData.maxNum) {
                    userData.goldReceiveMap.put(trophyData.year + "_" + trophyData.monthIndex, Boolean.TRUE);
                    userData.silverReceiveMap.put(trophyData.year + "_" + trophyData.monthIndex, Boolean.TRUE);
                    userData.copperReceiveMap.put(trophyData.year + "_" + trophyData.monthIndex, Boolean.TRUE);
                } else {
                    // Float division: with maxNum 10, silver starts at nowNum 7 (6.67) and copper
                    // at 4 (3.33).
                    if (trophyData.nowNum >= (trophyData.maxNum * 2) / 3.0f) {
                        userData.silverReceiveMap.put(trophyData.year + "_" + trophyData.monthIndex, Boolean.TRUE);
                        userData.copperReceiveMap.put(trophyData.year + "_" + trophyData.monthIndex, Boolean.TRUE);
                    } else if (trophyData.nowNum >= trophyData.maxNum / 3.0f) {
                        userData.copperReceiveMap.put(trophyData.year + "_" + trophyData.monthIndex, Boolean.TRUE);
                    }
                }
                // tipNum is added whatever tier was reached, even below copper.
                userData.totalHintNum += trophyData.tipNum;
                liveData.setValue(userData);
                LocalData.saveUserData(userData);
            }
            // The reward popup shows tipNum even when user data is not loaded and nothing was
            // saved.
            trophyFragment.binding.lightView.clearAnimation();
            trophyFragment.binding.hintIcon.clearAnimation();
            trophyFragment.binding.hintText.setStyledText(androidx.activity.result.c_2.a(tipNum, "+"), AppUtils.dpToPxFloat(40.0f), LogUtil.scale(40.0f, 10.0f, 120.0f), LogUtil.scale(40.0f, 15.0f, 120.0f), LogUtil.scale(40.0f, 7.5f, 120.0f));
            trophyFragment.binding.hintText.setTextColor(Color.parseColor("#fff200"));
            trophyFragment.binding.rewardLayout.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(trophyFragment.getContext(), R.anim.btn_hint);
            loadAnimation.setDuration(300L);
            // Three repeats give four 300 ms runs, about 1.2 s of pulsing.
            loadAnimation.setRepeatCount(3);
            loadAnimation.setAnimationListener(new AnimationEndListener(trophyFragment, 4));
            trophyFragment.binding.hintIcon.startAnimation(loadAnimation);
            trophyFragment.binding.lightView.startAnimation(AnimationUtils.loadAnimation(trophyFragment.getContext(), R.anim.hint_rotate));
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                this.fragment.refreshSections();
                break;
            default:
                UserData userData = (UserData) obj;
                this.fragment.refreshSections();
                break;
        }
    }
}
