/*
 * Checks that TaggedHolder keeps one StatsViewModel per owner activity. Fresh holders for the same
 * owner return the same object from both create and get, while another activity gets its own.
 */
package app.holder;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.mission.StatsViewModel;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @Test
    public void sameOwnerGetsSameViewModelAnotherOwnerAnother() {
        // setup() runs each activity up to resumed, which gives a live owner.
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatsViewModel model = new TaggedHolder(owner).create(StatsViewModel.class);
        assertSame(model, new TaggedHolder(owner).create(StatsViewModel.class));
        assertSame(model, new TaggedHolder(owner).get(StatsViewModel.class));
        assertNotSame(model, new TaggedHolder(other).create(StatsViewModel.class));
    }
}
