/*
 * Supplies calendar pages to a view pager. The page count is read from the public count field,
 * which callers must set, and each page is a new CalendarFragment given its position under the
 * "index" argument.
 */
package app.ui3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.finddiff.ui.CalendarFragment;

public final class IndexPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public IndexPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        CalendarFragment calendarFragment = new CalendarFragment();
        bundle.putInt("index", position);
        calendarFragment.setArguments(bundle);
        return calendarFragment;
    }
}
