/*
 * Checks that HintCounter.refresh publishes whichever reward field is set, and 0 on the refresh
 * after that.
 */
package app.mission;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HintCounterTest {

    @Test
    public void eachRewardKindIsPublishedOnceThenZero() {
        HintCounter counter = new HintCounter();
        counter.rewardType = 2; // free hint
        assertPublishedOnce(counter, 2);
        counter.pendingAction = 1; // revive
        assertPublishedOnce(counter, 1);
        counter.videoAdTheme = 5; // task video
        assertPublishedOnce(counter, 5);
    }

    /**
     * Two refreshes in a row: the first must give kind and the second 0, so each reward is read
     * out only once.
     */
    static void assertPublishedOnce(HintCounter counter, int kind) {
        counter.refresh();
        assertEquals(kind, counter.hintCountChanged.getValue());
        counter.refresh();
        assertEquals(0, counter.hintCountChanged.getValue());
    }
}
