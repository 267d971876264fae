/*
 * All three flags start false, and the screens read and write them directly.
 */
package app.mission;

import androidx.lifecycle.ViewModel;

/**
 * Flags the activity's screens keep between visits: whether Home was shown before, whether the main
 * screen animates in, whether a theme screen is active.
 */
public final class RewardViewModel extends ViewModel {

    public boolean visited;
    public boolean animateIn;
    public boolean active;
}
