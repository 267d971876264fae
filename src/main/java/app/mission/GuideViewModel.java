/*
 * Tracks the level-1 guide's progress for the screens that observe it.
 */
package app.mission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The level-1 guide: step counts the differences found so far, currentStep publishes the guide
 * step to show (1 to 5, then 6 when the guide is over).
 */
public final class GuideViewModel extends ViewModel {

    public static final Integer[] STEPS = {1, 2, 3, 4, 5, 6};

    public int step;
    /**
     * Starts at step 1; STEPS holds the boxed values to publish.
     */
    public final MutableLiveData currentStep = new MutableLiveData(STEPS[0]);
}
