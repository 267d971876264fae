/*
 * Checks under Robolectric that the process runs the manifest's application class and that
 * compiled resources resolve. A layout inflates to the expected root view, and the navigation
 * graph inflates with the expected start screen, the expected target for every action, and the
 * arguments the play screen needs. The second test builds its own NavigatorProvider because
 * NavInflater needs a registered navigator for each kind of destination it reads.
 */
package com.fenritro.finddiff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void manifestApplicationRunsAndLayoutsInflate() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.fenritro.finddiff.application.MainApplication", app.getClass().getName());
        // With a null parent, inflate returns the layout's own root, so its class and tag can be
        // checked directly; the tag has the form data binding gives a bound layout's root.
        View root = LayoutInflater.from(app).inflate(R.layout.fragment_load, null);
        assertEquals(ConstraintLayout.class, root.getClass());
        assertEquals("layout/fragment_load_0", root.getTag());
    }

    @Test
    public void navigationGraphLeadsEveryActionToItsScreen() {
        // setup() takes the activity to resumed, so its FragmentManager is ready for the
        // FragmentNavigator; android.R.id.content serves as the container id because every
        // activity has it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        // Inflation fails on a destination whose navigator is not registered, so both navigators
        // must be added before this call.
        NavGraph graph = new NavInflater(activity, provider).inflate(R.xml.nav_graph);
        assertEquals(R.id.splashFragment, graph.getStartDestination());
        // Each row is source screen, action id, expected target; the first row requires splash's
        // action_splash_to_main to lead to mainFragment.
        int[][] actions = {
                {R.id.splashFragment, R.id.action_splash_to_main, R.id.mainFragment},
                {R.id.splashFragment, R.id.action_splash_to_play, R.id.playFragment},
                {R.id.mainFragment, R.id.action_main_to_play, R.id.playFragment},
                {R.id.mainFragment, R.id.action_main_to_load, R.id.loadFragment},
                {R.id.mainFragment, R.id.action_main_to_rank, R.id.rankFragment},
                {R.id.mainFragment, R.id.action_main_to_trophy, R.id.trophyFragment},
                {R.id.mainFragment, R.id.action_main_to_theme, R.id.themeFragment},
                {R.id.themeFragment, R.id.action_theme_to_play, R.id.playFragment},
                {R.id.themeFragment, R.id.action_theme_to_load, R.id.loadFragment},
                {R.id.loadFragment, R.id.action_load_to_play, R.id.playFragment},
                {R.id.playFragment, R.id.action_play_to_main, R.id.mainFragment},
                {R.id.playFragment, R.id.action_play_to_win, R.id.winFragment},
                {R.id.winFragment, R.id.action_win_to_main, R.id.mainFragment},
                {R.id.winFragment, R.id.action_win_to_play, R.id.playFragment},
                {R.id.winFragment, R.id.action_win_to_load, R.id.loadFragment},
        };
        for (int[] a : actions) {
            // findNode and getAction return null for an id they do not know, so a missing screen
            // or action fails here as a NullPointerException rather than as an assertion.
            NavAction action = graph.findNode(a[0]).getAction(a[1]);
            assertEquals(a[2], action.getDestinationId());
        }
        NavDestination play = graph.findNode(R.id.playFragment);
        // The cast holds only for a destination declared as a fragment; any other kind fails here
        // with ClassCastException.
        assertEquals("com.fenritro.finddiff.fragment.PlayFragment", ((FragmentNavigator.Destination) play).getClassName());
        // PlayFragment writes into its arguments, so the graph must always hand it a Bundle.
        assertTrue(play.getArguments().keySet().containsAll(java.util.Arrays.asList("name", "type", "from_splash", "from_load")));
    }
}
