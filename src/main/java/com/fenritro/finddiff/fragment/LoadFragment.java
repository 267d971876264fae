/*
 * Shows the load layout, starts one zip download for the level named in the arguments and watches
 * downloadReady through a LoadRankObserver. The download starts only on a fresh creation, not when
 * the fragment is recreated from saved state. While started, the fragment is a back-press handler
 * of MainActivity. A back press locks navigation and runs DelayedAction kind 3 unless navigated is
 * already set.
 */
package com.fenritro.finddiff.fragment;

import app.binding.SingleLayoutBinding;
import app.finddiff.ui.DelayedAction;
import app.finddiff.ui.DownloadCallback;
import app.finddiff.ui.LoadRankObserver;
import app.finddiff.ui.NavigationFragment;
import app.game.DownloadManager;
import app.holder.TaggedHolder;
import app.mission.LoadViewModel;
import app.mission.StatsViewModel;
import callbacks.ActivityCallbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;

/**
 * Load screen: fetches the pictures of a level that is not on the device (argument "name") while
 * the cloud searches, then goes on to play; back leaves.
 */
public class LoadFragment extends NavigationFragment implements ActivityCallbacks {
    public SingleLayoutBinding binding;
    public LoadViewModel loadViewModel;
    public StatsViewModel statsViewModel;
    /**
     * Set by onBackPressed and never cleared in this class.
     */
    public boolean navigationLocked = false;
    /**
     * Read by onBackPressed: while it is true, back only consumes the press.
     */
    public boolean navigated = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_load, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ties the layout's bindings to the view's lifecycle, so they update only while the view
        // exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        loadViewModel = new TaggedHolder(this).create(LoadViewModel.class);
        // Created on the activity rather than the fragment, unlike the load view model above.
        statsViewModel = new TaggedHolder(requireActivity()).create(StatsViewModel.class);
        loadViewModel.downloadReady.observe(getViewLifecycleOwner(), new LoadRankObserver(this, 0));
        // On recreation saved state is non-null, so the download is not started a second time.
        if (savedInstanceState == null) {
            String name = getArguments().getString("name", "");
            // A name of castle asks for castle.zip.
            DownloadManager.download(name + ".zip", new DownloadCallback(this, name));
        }
    }

    @Override
    public final void onStart() {
        // Registered here and removed in onStop, so back presses reach this fragment only while it
        // is started.
        super.onStart();
        ((MainActivity) requireActivity()).addBackPressHandler(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((MainActivity) requireActivity()).removeBackPressHandler(this);
    }

    /**
     * Back leaves the screen unless it is already going on to play; a download that ends later
     * then navigates no more.
     */
    @Override
    public final boolean onBackPressed() {
        if (!navigated) {
            navigationLocked = true;
            new DelayedAction(this, 3).run();
        }
        // Always true, so the activity's own back handling never runs while this screen is
        // started.
        return true;
    }
}
