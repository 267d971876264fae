/*
 * A Runnable that carries one deferred UI step chosen by action, with target holding the object
 * that step works on. Pairing an action with the wrong target type throws ClassCastException at
 * the cast. The steps navigate from the daily or home screens, restart a tip animation, pop the
 * load, rank or trophy screens, hide a settings view and scroll the theme list. The default step
 * shows a rate dialog on the win screen.
 */
package app.finddiff.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.LoadFragment;
import com.fenritro.finddiff.fragment.MainFragment;
import com.fenritro.finddiff.fragment.RankFragment;
import com.fenritro.finddiff.fragment.ThemeFragment;
import com.fenritro.finddiff.fragment.TrophyFragment;
import com.fenritro.finddiff.fragment.WinFragment;

import app.dialogs.RateDialogFragment;
import app.game.AppUtils;

public final class DelayedAction implements Runnable {

    public final int action;
    public final Object target;  // 不同动作针对的对象

    // 构造方法
    public DelayedAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {

            // ------------------------- 分支 0: 打开 TrophyFragment -------------------------
            case 0:
                // target 是 DailyFragment
                ((DailyFragment) target).navigate(
                        R.id.action_main_to_trophy, null); // 跳转到奖杯界面
                break;

            // ------------------------- 分支 1: 打开 RankFragment（排行榜） -------------------------
            case 1:
                // target 是 HomeFragment
                ((HomeFragment) target).navigate(
                        R.id.action_main_to_rank, null); // 跳转到排行榜界面
                break;

            // ------------------------- 分支 2: 播放 scaleOut 动画 -------------------------
            case 2:
                // target 是 HomeAnimationListener
                HomeAnimationListener listener = (HomeAnimationListener) target;
                HomeFragment home = listener.home; // 获取 HomeFragment 引用
                // Clearing first makes startAnimation restart scaleOutAnim from its beginning,
                // even if an earlier run is still attached to the view.
                home.binding.themeLockTip.clearAnimation(); // 清除之前动画
                home.binding.themeLockTip.startAnimation(home.scaleOutAnim); // 播放 scaleOut 动画
                break;

            // ------------------------- 分支 3: 通知 ViewModel 后返回上一页 -------------------------
            case 3:
                LoadFragment loadFragment = (LoadFragment) target;
                // The value is set before popBackStack, so the LiveData already holds true when
                // the previous destination returns and observes it.
                loadFragment.statsViewModel.themeData.setValue(true);
                NavHostFragment.findNavController(loadFragment).popBackStack();
                break;

            // 分支 4：隐藏提示视图
            case 4:
                ((MainFragment) target).binding.settingRoot.setVisibility(View.GONE);
                break;

            case 5:
                RankFragment rankFragment = (RankFragment) target;
                NavHostFragment.findNavController(rankFragment).popBackStack();  // 回退（导航回到上一页）
                break;

            case 6:
                ThemeFragment themeFragment = (ThemeFragment) target;
                // This scrolls vertically only. dy is computeItemX(pendingCount) minus
                // lastPosition, so 600 minus 200 scrolls 400 pixels, over 300 ms; a null
                // interpolator uses the RecyclerView default.
                themeFragment.binding.mRecyclerView.smoothScrollBy(
                        0,
                        themeFragment.computeItemX(themeFragment.pendingCount) - themeFragment.lastPosition,
                        null,
                        300
                );
                break;
            case 7:
                TrophyFragment trophyFragment = (TrophyFragment) target;
                NavHostFragment.findNavController(trophyFragment).popBackStack();
                break;
            default:
                WinFragment winFragment = (WinFragment) target;
                // A rate dialog type of 0 or less skips the dialog. The null check stops a second
                // run from creating another dialog while rateDialog is still held.
                if (AppUtils.getRateDialogType() > 0 && winFragment.rateDialog == null) {
                    winFragment.rateDialog = new RateDialogFragment();
                    // Shown through the child fragment manager, so the dialog belongs to the
                    // WinFragment rather than to the activity.
                    winFragment.rateDialog.showSafely(winFragment.getChildFragmentManager(), "RATE_DIALOG");
                }
                break;
        }
    }
}
