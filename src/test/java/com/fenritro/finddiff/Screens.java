/*
 * Shared by the screen tests: finds the fragment the navigation host currently shows, and advances
 * the main looper in 100 ms steps so that work posted from background threads is run between
 * assertions.
 */
package com.fenritro.finddiff;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenritro.finddiff.activity.MainActivity;

import java.time.Duration;

/** What the screen tests share: the screen shown, and the main looper run as time passes. */
final class Screens {
    private Screens() {
    }

    static Fragment screen(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the destination currently
        // on screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper for the given seconds, in small steps so work coming back from other threads lands. */
    static void idle(int seconds) {
        // Ten 100 ms steps per second, so idle(6) is 60 steps; the 5 ms real sleep lets background
        // threads post before the next step.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
