/*
 * Shows the rating prompt as a full-screen dialog with a transparent window, its own animated
 * panel and a backdrop. It reports closing to the parent fragment when that parent implements
 * DialogCallback. The style is set in onCreate, the window background in onCreateView, and the
 * window size and dim in onStart. onViewCreated wires the backdrop, confirm and cancel views to
 * RateDialogClickListener with actions 0, 1 and 2 and plays the entry animations. animateOut only
 * plays the exit animations and does not dismiss.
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

import app.binding.RateBaseBinding;
import app.ui2.ClickHandler;

import com.fenritro.finddiff.R;

public class RateDialogFragment extends SafeDialogFragment {

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * constructs the fragment.
     */
    public final Handler handler = new Handler();
    public RateBaseBinding binding;
    public DialogCallback callback;
    public RateDialogListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // callback stays null when there is no parent or the parent does not implement
        // DialogCallback, and both notifications below check for that.
        if (getParentFragment() instanceof DialogCallback callback) {
            this.callback = callback;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        if (getDialog() != null) {
            // A transparent window background lets only the inflated layout's own background and
            // panel show.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rate, container, false);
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
            // Window dimming is turned off; the backdrop comes from the layout's background view
            // and its fade animation instead. These attributes are set in onStart, once the dialog
            // window exists.
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rootLayout.setOnClickListener(new RateDialogClickListener(this, 0));
        // Giving the panel its own click listener makes it consume taps, so taps inside the panel
        // never reach rootLayout's backdrop listener.
        binding.panel.setOnClickListener(new ClickHandler(1));
        binding.confirmButton.setOnClickListener(new RateDialogClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new RateDialogClickListener(this, 2));

        binding.panel.clearAnimation();
        binding.panel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_in));

        binding.background.clearAnimation();
        binding.background.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_in));
    }

    @Override
    public void dismiss() {
        // The callback is told after super.dismiss(), and onCancel tells it too, so the parent
        // hears of closing whether the dialog is dismissed or cancelled.
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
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
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(style, theme);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        if (callback != null) {
            callback.onDismiss();
        }
    }

}
