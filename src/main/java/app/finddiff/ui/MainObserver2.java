package app.finddiff.ui;

import androidx.lifecycle.Observer;

import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;

/**
 * The main screen's observers: kind 1 takes the player's UserData, which PagerChangeListener reads
 * for the task-hand guide.
 */
public final class MainObserver2 implements Observer {

    public final int kind;
    public final MainFragment fragment;

    public MainObserver2(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 1:
                fragment.userData = (UserData) object;
                break;
            default:
                break;
        }
    }
}
