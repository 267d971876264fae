/*
 * Pager adapter whose pages depend on type. Type 0 gives two pages, home then daily, and any other
 * type gives four tutorial pages, each told its position through the "index" argument.
 */
package app.ui3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.finddiff.ui.DailyFragment;
import app.finddiff.ui.HomeFragment;
import app.finddiff.ui.TutorialFragment;

public final class ModePagerAdapter extends FragmentPagerAdapter {
    public final int type;

    public ModePagerAdapter(FragmentManager fragmentManager, int type) {
        // With this behavior only the page on screen reaches the resumed state, and its neighbours
        // stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.type = type;
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return 2;
            default:
                return 4;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.type) {
            case 0:
                // Any position other than 0 gives the daily page.
                return position == 0 ? new HomeFragment() : new DailyFragment();
            default:
                Bundle bundle = new Bundle();
                TutorialFragment tutorialFragment = new TutorialFragment();
                bundle.putInt("index", position);
                tutorialFragment.setArguments(bundle);
                return tutorialFragment;
        }
    }
}
