/*
 * Observer for the main screen's LiveData, with the kind fixed at construction deciding the type
 * onChanged casts its value to. Kind 1 stores UserData on the fragment, where other listeners read
 * it, and mirrors it onto the settings panel. Kind 0 and the default branch each react to a single
 * value and ignore all others.
 */
package app.finddiff.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;

/**
 * The main screen's observers: kind 0 opens the settings panel when extraMissions turns true;
 * kind 1 takes the player's UserData, which PagerChangeListener reads for the task-hand guide, and
 * shows it on the panel: the name, and a crossed-out icon over each setting that is off; kind 2 takes
 * the reward a rewarded video paid out (HintCounter.hintCountChanged).
 */
public final class MainPageObserver implements Observer {

    public final int kind;
    public final MainFragment fragment;

    public MainPageObserver(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                // Boolean.TRUE.equals treats null and false alike, so only true opens the panel.
                // Closing is done by MainPageClickListener, not here.
                if (Boolean.TRUE.equals(object)) {
                    fragment.binding.settingRoot.setVisibility(View.VISIBLE);
                    fragment.binding.layoutTop.clearAnimation();
                    fragment.binding.layoutTop.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_dialog_in));
                    fragment.binding.overlayView.clearAnimation();
                    fragment.binding.overlayView.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_dialog_bg_in));
                }
                break;
            case 1:
                UserData userData = (UserData) object;
                fragment.userData = userData;
                fragment.binding.titleText.setText(userData.name);
                // Each icon is visible exactly when its setting is off. For example, isOpenMusic
                // false shows imageFour and true hides it.
                fragment.binding.imageFour.setVisibility(userData.isOpenMusic ? View.GONE : View.VISIBLE);
                fragment.binding.imageTen.setVisibility(userData.isOpenSound ? View.GONE : View.VISIBLE);
                fragment.binding.imageSix.setVisibility(userData.isOpenNotification ? View.GONE : View.VISIBLE);
                fragment.binding.imageThirteen.setVisibility(userData.isOpenVibration ? View.GONE : View.VISIBLE);
                break;
            default:
                // 5 is the task dialog's video: once it has paid out, the watch-a-video task is done.
                if ((Integer) object == 5) {
                    fragment.dataViewModel.refresh();
                    fragment.viewModel.markVideoFinished();
                }
                break;
        }
    }
}
