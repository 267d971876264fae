/*
 * Shows a full-screen dialog, hosted by HomeFragment, that cannot be cancelled and lists the
 * themes whose end time is still in the future. onViewCreated loads themes from ThemeManager,
 * sorts them with SortComparator(1) and keeps the ones that have not ended as ThemeBannerData. It
 * shows them through a RankBannerAdapter whose reward callback wraps this fragment. Lottie
 * animations run only on devices not flagged as low-memory, and onDestroyView cancels them under
 * the same check. Both dismiss and onCancel clear the parent's themeDialog reference.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GiftBaseBinding;
import app.finddiff.ui.HomeFragment;
import app.game.AppUtils;
import app.game.GameConstants;
import app.game.ThemeManager;
import app.ads.RewardCallbacks;
import app.sort.SortComparator;
import app.ui2.ClickHandler;
import app.ui3.RankBannerAdapter;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.Theme;
import com.fenritro.finddiff.bean.ThemeBannerData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ThemeDialogFragment extends SafeDialogFragment {

    public final Handler handler = new Handler();
    public GiftBaseBinding binding;
    public RankBannerAdapter adapter;
    /**
     * Set in onAttach only when the parent fragment is a HomeFragment; otherwise it stays null and
     * the closing hooks skip clearing themeDialog.
     */
    public HomeFragment parent;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof HomeFragment fragment) {
            this.parent = fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which happens after onCreate.
        int style = STYLE_NORMAL, theme = R.style.Dialog_FullScreen;
        setStyle(style, theme);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_theme, container, false);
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
        // Back presses and outside touches do not cancel the dialog, so it closes through the
        // listener on closeButton or a direct dismiss call.
        setCancelable(false);

        binding.closeButton.setOnClickListener(new LoseDialogClickListener(this, 2));
        // The panel's own click listener makes it consume taps inside it, so they never reach the
        // layout behind it.
        binding.panel.setOnClickListener(new ClickHandler(1));

        adapter = new RankBannerAdapter(1);
        RecyclerView recyclerView = binding.themeList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.themeList.setAdapter(adapter);

        adapter.rewardCallback = new RewardCallbacks(this);

        List<Theme> themes = ThemeManager.getInstance().loadThemes();
        Collections.sort(themes, new SortComparator(1));
        List<ThemeBannerData> bannerData = new ArrayList<>();
        // The current time is read once, before the loop, so every theme is compared against the
        // same instant.
        Calendar now = Calendar.getInstance();
        for (Theme theme : themes) {
            try {
                // A theme whose end time cannot be parsed, including a null end time, is logged by
                // the catch below and left out of the list.
                Date end = GameConstants.dateKeyFormat.parse(theme.getEndTime());
                if (end != null) {
                    Calendar calEnd = Calendar.getInstance();
                    calEnd.setTime(end);
                    // Only themes that end strictly after now are kept; a theme ending at exactly
                    // this millisecond is dropped, as is any theme already past.
                    if (calEnd.getTimeInMillis() > now.getTimeInMillis()) {
                        bannerData.add(new ThemeBannerData(
                                theme.getName(),
                                theme.getId()
                        ));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // replace the adapter's items with the themes that have not ended yet
        List items = adapter.items;
        if (bannerData != items) {
            items.clear();
            // With no themes left unexpired, the list is only cleared and the adapter ends up
            // empty.
            if (!bannerData.isEmpty()) {
                adapter.items.addAll(bannerData);
            }
        } else if (bannerData.isEmpty()) {
            adapter.items.clear();
        } else {
            ArrayList copy = new ArrayList<>(bannerData);
            adapter.items.clear();
            adapter.items.addAll(copy);
        }
        // selectedPosition is reset to -1 before the redraw. notifyDataSetChanged is used because
        // the whole item list was swapped rather than individual rows.
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        // Both Lottie animations are skipped on low-memory devices; onDestroyView repeats the same
        // check before cancelling them.
        if (!AppUtils.isLowMemoryDevice()) {
            binding.balloonAnimation.setAnimation("lottie/balloon.zip");
            binding.balloonAnimation.playAnimation();
            binding.themeButtonAnimation.setAnimation("lottie/btn_theme.zip");
            binding.themeButtonAnimation.playAnimation();
        }

        binding.panel.clearAnimation();
        binding.panel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_in));

        binding.background.clearAnimation();
        binding.background.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bg_in));
    }

    @Override
    public void onDestroyView() {
        // The animations are cancelled after super.onDestroyView(); binding is still usable here
        // because nothing in this class clears it.
        super.onDestroyView();
        if (!AppUtils.isLowMemoryDevice()) {
            binding.balloonAnimation.cancelAnimation();
            binding.themeButtonAnimation.cancelAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (parent != null) {
            parent.themeDialog = null;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (parent != null) {
            parent.themeDialog = null;
        }
    }

}
