/*
 * Shows the task panel as a full-screen dialog with a transparent window, hosted by HomeFragment.
 * It registers itself as the listener of five task views and observes the user data in
 * MissionViewModel while its view exists. Entry animations start in onViewCreated. animateOut
 * plays the exit animations, and TaskClickListener dismisses the dialog 300 ms later through the
 * handler. Both dismiss and onCancel clear the parent's taskDialog reference and set
 * GameConstants.musicEnabled to false.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ads.RewardCallbacks;
import app.binding.TaskBaseBinding;
import app.finddiff.ui.HomeFragment;
import app.game.GameConstants;
import app.mission.MissionViewModel;
import app.holder.TaggedHolder;
import app.ui2.ClickHandler;

import com.fenritro.finddiff.R;

import ui.TaskListener;
import ui.TaskWeekListener;

public class TaskDialogFragment extends SafeDialogFragment implements TaskListener,
        TaskWeekListener {

    public final Handler handler = new Handler();
    /**
     * parent is set in onAttach only when the parent fragment is a HomeFragment; otherwise it
     * stays null and the closing hooks skip clearing taskDialog.
     */
    public HomeFragment parent;
    public MissionViewModel viewModel;
    public TaskBaseBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof HomeFragment fragment) {
            this.parent = fragment;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        if (getDialog() != null) {
            // A transparent window background leaves only the layout's own background and panel
            // visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_task, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Window dimming is off because the layout's background view supplies the backdrop;
            // the attributes are applied in onStart, once the dialog window exists.
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is built from the host activity through TaggedHolder in onViewCreated, so
        // viewModel is null until the view has been created.
        viewModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so RewardCallbacks is not called after the view is gone. Each time the view is
        // recreated, a new observer is added.
        viewModel.userData.observe(getViewLifecycleOwner(),
                new RewardCallbacks(this));

        // Action 0 (the backdrop) closes silently, 1 (the close button) with a click sound. The
        // panel gets its own listener.
        binding.rootLayout.setOnClickListener(new TaskClickListener(this, 0));
        binding.panel.setOnClickListener(new ClickHandler(1));
        binding.closeButton.setOnClickListener(new TaskClickListener(this, 1));
        // The login, finish, daily, watch and week task views all report back to this fragment,
        // which implements TaskListener and TaskWeekListener.
        binding.loginTask.setListener(this);
        binding.finishTask.setListener(this);
        binding.dailyTask.setListener(this);
        binding.watchTask.setListener(this);
        binding.weekTask.setListener(this);

        binding.panel.clearAnimation();
        binding.panel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_in));

        binding.background.clearAnimation();
        binding.background.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_in));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (parent != null) {
            parent.taskDialog = null;
        }
        // musicEnabled is cleared on both closing paths, so it is false after the dialog closes,
        // whether by button or by cancel.
        GameConstants.musicEnabled = false;
    }

    public void animateOut() {
        binding.panel.clearAnimation();
        binding.panel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_out));

        binding.background.clearAnimation();
        binding.background.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_out));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL, theme = R.style.Dialog_FullScreen;
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(style, theme);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (parent != null) {
            parent.taskDialog = null;
        }
        GameConstants.musicEnabled = false;
    }

}
