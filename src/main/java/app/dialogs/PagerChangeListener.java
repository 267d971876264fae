/*
 * Reacts to page changes in one of two pagers, chosen by kind. Kind 0 treats the fragment as a
 * TipsDialog: it records the tutorial page, moves the indicator and swaps the next button image.
 * Any other kind treats it as a MainFragment: it records the page, updates tab selection and shows
 * or hides the task hand animation. The fragment must match the type its kind expects, or the cast
 * in onPageSelected throws ClassCastException.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;

import app.game.GameConstants;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import app.util.LogUtil;

public final class PagerChangeListener implements OnPageChangeListener {

    public final Fragment fragment;
    public final int kind;

    public PagerChangeListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0 -> {
                TipsDialog dialog = (TipsDialog) fragment;
                // TutorialClickListener reads currentPage to choose between advancing and
                // dismissing, so it is set on every selection, swipes included.
                dialog.currentPage = position;
                dialog.binding.indicator.setData(position);
                // The button image is reloaded on each selection, so swiping back from the last
                // page restores the next image. Glide is bound to the application context, so the
                // request is not tied to the dialog's lifecycle.
                if (position == dialog.lastPage) {
                    LogUtil.load(R.drawable.gotit, Glide.with(MainApplication.appContext))
                            .into(dialog.binding.btnNext);
                } else {
                    LogUtil.load(R.drawable.next, Glide.with(MainApplication.appContext))
                            .into(dialog.binding.btnNext);
                }
            }
            default -> {
                MainFragment mainFragment = (MainFragment) fragment;
                mainFragment.pageIndex = position;
                mainFragment.updateTabSelection(position);
                // The hand animation plays only on page 0, and only when user data is loaded,
                // missionCompletedIndex is at least 7 and GameConstants.soundEnabled is set. For
                // example, index 7 plays it, while index 6 cancels and hides it, as does any other
                // page.
                if (position == 0) {
                    UserData userData = mainFragment.userData;
                    if (userData != null && userData.missionCompletedIndex >= 7
                            && GameConstants.soundEnabled) {
                        mainFragment.binding.taskHandAnimation.setVisibility(View.VISIBLE);
                        mainFragment.binding.taskHandAnimation.setAnimation("lottie/task_hand.zip");
                        mainFragment.binding.taskHandAnimation.playAnimation();
                    } else {
                        mainFragment.binding.taskHandAnimation.cancelAnimation();
                        mainFragment.binding.taskHandAnimation.setVisibility(View.GONE);
                    }
                } else {
                    mainFragment.binding.taskHandAnimation.cancelAnimation();
                    mainFragment.binding.taskHandAnimation.setVisibility(View.GONE);
                }
                mainFragment.selectedTab = position;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void onPageDrag(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void onPageSettle(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void onPageShown(int position) {
    }

    private void onPageHidden(int position) {
    }

}
