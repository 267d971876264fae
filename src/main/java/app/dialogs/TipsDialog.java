/*
 * Shows a full-screen dialog whose view pager holds tutorial pages, with a page indicator, back
 * and next buttons and a shade that fades in. Setup follows lifecycle order: style in onCreate,
 * transparent window in onCreateView, full-screen size in onStart, then pager, listeners and
 * animation in onViewCreated. The page listener and both button listeners receive this dialog and
 * can read currentPage. When the dialog goes away by dismiss or by cancel, the parent
 * MainFragment's tipsDialog reference is cleared.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding.ViewPagerBaseBinding;
import app.ui.AnimationEndListener;
import app.ui3.ModePagerAdapter;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.MainFragment;

/**
 * How to play: four TutorialFragment pages. Back closes, next turns the page and closes on the last one.
 */
public class TipsDialog extends SafeDialogFragment {

    public ViewPagerBaseBinding binding;
    public MainFragment mainFragment;
    /** The page shown, kept by PagerChangeListener kind 0. */
    public int currentPage = 0;
    /**
     * Index of the fourth page, since pages count from 0.
     */
    public final int lastPage = 3;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a MainFragment parent is kept; with any other parent, mainFragment stays null and
        // dismiss and onCancel clear nothing.
        if (getParentFragment() instanceof MainFragment fragment) {
            this.mainFragment = fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // getDialog() is null when the fragment is shown embedded rather than as a dialog, so
            // the window is touched only for a real dialog.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tips, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Sized after super.onStart, which shows the dialog, so the window fills the screen in
            // both directions.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewPager.setAdapter(new ModePagerAdapter(getChildFragmentManager(), 1));
        binding.viewPager.addOnPageChangeListener(new PagerChangeListener(this, 0));
        // The indicator starts at currentPage, which is 0 on a fresh dialog.
        binding.indicator.setData(currentPage);
        binding.btnBack.setOnClickListener(new TutorialClickListener(this, 0));
        binding.btnNext.setOnClickListener(new TutorialClickListener(this, 1));
        // The shade fades in with the dialog and is taken away when its animation ends.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_in);
        animation.setAnimationListener(new AnimationEndListener(this, 1));
        binding.shadow.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mainFragment != null) {
            mainFragment.tipsDialog = null;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling goes through onCancel rather than dismiss, so the parent's reference is
        // cleared on both paths.
        if (mainFragment != null) {
            mainFragment.tipsDialog = null;
        }
    }
}
