package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.fragment.app.DialogFragment;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.fragment.PlayFragment;

import app.binding.CheckDialogBaseBinding;
import app.game.LocalData;
import app.ui2.ClickHandler;

import app.util.LogUtil;
import com.bumptech.glide.Glide;

/**
 * Full-screen exit confirmation. Dismiss and cancel clear PlayFragment.exitDialog, so the parent
 * never holds a closed dialog.
 */
public class ExitDialogFragment extends SafeDialogFragment {
    public final Handler handler;
    public PlayFragment playFragment;

    public ExitDialogFragment() {
        // Handler() binds to the current thread's Looper, so the fragment must be built on a
        // thread that has one.
        handler = new Handler();
    }


    @Override
    public final void dismiss() {
        super.dismiss();
        if (playFragment != null) {
            playFragment.exitDialog = null;
        }
    }

    public CheckDialogBaseBinding binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // playFragment stays null under any other parent, so every use checks for null first.
        if (getParentFragment() instanceof PlayFragment) {
            playFragment = (PlayFragment) getParentFragment();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (playFragment != null) {
            playFragment.exitDialog = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle( DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // A transparent window background leaves only the layout's own background visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_exit, container, false);

        return binding.v;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Zero dim, because the mBackground view is shown and animated as the backdrop.
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside touches can't close it; only the listeners below can. mFooter and
        // mContainer get ClickHandler(1).
        setCancelable(false);
        binding.mFooter.setOnClickListener(new ClickHandler(1));
        binding.mContainer.setOnClickListener(new ClickHandler(1));
        binding.mAvatar.setOnClickListener(new ExitDialogClickListener(this, 0));
        binding.mCustomLayout.setOnClickListener(new ExitDialogClickListener(this, 1));
        // Icon follows the stored flag, which defaults to true: hide_bg for true, choose for
        // false. The type 2 listener flips it and swaps the icon.
        if (LocalData.prefs.getBoolean("isShowExitDialog", true)) {
            LogUtil.load(R.drawable.hide_bg, Glide.with(MainApplication.appContext)).into(binding.mIcon);
        } else {
            LogUtil.load(R.drawable.choose, Glide.with(MainApplication.appContext)).into(binding.mIcon);
        }
        binding.mFirstDivider.setOnClickListener(new ExitDialogClickListener(this, 2));
        binding.mContainer.clearAnimation();
        binding.mContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_in));
        binding.mBackground.clearAnimation();
        binding.mBackground.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_in));
    }


}
