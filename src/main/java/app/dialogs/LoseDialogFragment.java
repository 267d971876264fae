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
import com.fenritro.finddiff.fragment.PlayFragment;

import app.binding.CryBaseBinding;
import app.ui2.ClickHandler;

/**
 * Full-screen lose dialog. Dismiss and cancel clear PlayFragment.loseDialog, so the parent never
 * holds a closed dialog.
 */
public class LoseDialogFragment extends SafeDialogFragment {

    public PlayFragment playFragment;
    public LoseDialogFragment() {
        new Handler();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (playFragment != null) {
            playFragment.loseDialog = null;
        }
    }

    public CryBaseBinding binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof PlayFragment) {
            // playFragment stays null under any other parent, and the listeners check for that.
            playFragment = (PlayFragment) getParentFragment();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (playFragment != null) {
            playFragment.loseDialog = null;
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
            // A transparent window background lets the layout draw its own.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_lose, container, false);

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
            // Zero dim, because the mBackground view gives the backdrop and its animation.
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the listeners close it. mButtonLayout and mTopLayout get ClickHandler(1);
        // mCenterView leaves the level and mCryLayout restarts through a video ad.
        setCancelable(false);
        binding.mButtonLayout.setOnClickListener(new ClickHandler(1));
        binding.mTopLayout.setOnClickListener(new ClickHandler(1));
        binding.mCenterView.setOnClickListener(new LoseDialogClickListener(this,0));
        binding.mCryLayout.setOnClickListener(new LoseDialogClickListener(this,1));
        binding.mTopLayout.clearAnimation();
        binding.mTopLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_in));
        binding.mBackground.clearAnimation();
        binding.mBackground.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_in));
    }
}
