/*
 * Presents the progress-reset confirmation as a full-screen dialog with a transparent window,
 * hosted as a child of MainFragment. onAttach keeps the parent so that ResetClickListener can
 * reach its MissionViewModel. onViewCreated wires the backdrop, confirm and cancel views to
 * actions 0, 1 and 2 and starts the entry animations. animateOut plays the matching exit
 * animations without dismissing. Both closing paths, dismiss and onCancel, clear the parent's
 * resetDialog reference.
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

import app.binding.PanelBaseBinding;
import app.ui2.ClickHandler;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.MainFragment;

public class ResetDialogFragment extends SafeDialogFragment {

    /**
     * ResetClickListener posts ResetDismissTask to this handler 300 ms after animateOut. The
     * no-argument constructor binds it to the looper of the thread that builds the fragment.
     */
    public final Handler handler = new Handler();
    public PanelBaseBinding binding;
    public MainFragment mainFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the dialog is not shown as a child of MainFragment, mainFragment stays null and
        // confirming closes the dialog without resetting anything.
        if (getParentFragment() instanceof MainFragment fragment) {
            this.mainFragment = fragment;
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reset, container, false);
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
            // Window dimming is off because the layout's background view supplies the backdrop.
            // The attributes are applied in onStart, once the dialog window exists.
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rootLayout.setOnClickListener(new ResetClickListener(this, 0));
        // The panel's own listener consumes taps inside it, so they never reach rootLayout's
        // backdrop action 0.
        binding.panel.setOnClickListener(new ClickHandler(1));
        binding.confirmButton.setOnClickListener(new ResetClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new ResetClickListener(this, 2));

        binding.panel.clearAnimation();
        binding.panel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_in));

        binding.background.clearAnimation();
        binding.background.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_in));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mainFragment != null) {
            // Clearing the reference on both dismiss and cancel keeps the parent from holding a
            // closed dialog in resetDialog.
            mainFragment.resetDialog = null;
        }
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
        // setStyle must be called before the dialog is created, which happens after onCreate.
        setStyle(style, theme);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mainFragment != null) {
            mainFragment.resetDialog = null;
        }
    }
}
