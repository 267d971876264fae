/*
 * Shows the setting-debug layout and hands clicks on its start and daily buttons to
 * SettingDebugClickListener, which tells them apart by the codes 0 and 1. The binding is created
 * in onCreateView and must exist before onViewCreated sets its lifecycle owner, loads the
 * MissionViewModel and attaches the listeners. The fragment registers as the host's back-press
 * handler in onStart and unregisters in onStop, so onBackPressed runs only while it is started.
 */
package com.fenritro.finddiff.fragment;

import app.holder.TaggedHolder;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.fenritro.finddiff.R;

import app.mission.MissionViewModel;

import app.binding.StartDailyBaseBinding;

import app.finddiff.ui.NavigationFragment;
import app.finddiff.ui.SettingDebugClickListener;

import callbacks.ActivityCallbacks;
import callbacks.MainActivityHost;

public class SettingDebugFragment extends NavigationFragment implements ActivityCallbacks {
    public StartDailyBaseBinding binding;
    public MissionViewModel viewModel;
    private final Handler handler = new Handler();
    

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_debug, container, false);

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        // The host activity must implement MainActivityHost; any other host makes this cast throw
        // ClassCastException.
        super.onStart();
        ((MainActivityHost) requireActivity()).addBackPressHandler(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((MainActivityHost) requireActivity()).removeBackPressHandler(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        FragmentActivity activity = requireActivity();
        viewModel = new TaggedHolder(activity).create(MissionViewModel.class);
        binding.mStartButton.setOnClickListener(new SettingDebugClickListener(this, 0));
        binding.mDailyButton.setOnClickListener(new SettingDebugClickListener(this, 1));
    }

    @Override
    public final boolean onBackPressed() {
        // Back navigates up in the nav graph, and returning true marks the press as handled.
        NavHostFragment.findNavController(this).navigateUp();
        return true;
    }

}
