/*
 * Concrete binding for the main page layout, which pairs a view pager and a bottom bar with a
 * settings panel of toggle and action buttons. A static table maps each view id to a slot. The
 * public constructor has mapBindings fill a 29-slot array from the inflated tree, and the private
 * constructor hands those slots to the base binding in its own parameter order. The layout binds
 * no variables, so the dirty flag only records whether the initial executeBindings pass is still
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class MainPageBinding extends MainPageBaseBinding {

    /**
     * Maps a view resource id to its index in the bindings array; no id maps to slot 0, which the
     * cast of bindings[0] expects mapBindings to fill from the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor replaces them with 0x1, and executeBindings clears
     * them to 0; reads and writes go through this object's monitor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.fenritro.finddiff.R.id.main_view_pager, 1);
        // This slot's id is read from another package's R class, not the app's; mapBindings
        // matches whatever value that field holds against the tree's ids, and a value missing from
        // the tree would leave slot 2 null.
        sViewsWithIds.put(com.appsflyer.R.id.bottom, 2);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.bottom_bg, 3);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.bottom_bg_line, 4);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.bottom_main, 5);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.bottom_daily, 6);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_root, 7);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_bg, 8);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_center, 9);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_close, 10);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_title, 11);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_name_bg, 12);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_text_edit_name, 13);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_text_name, 14);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_edit, 15);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_sound, 16);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_sound_close, 17);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_music, 18);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_music_close, 19);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_notification, 20);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_notification_close, 21);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_vibration, 22);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_vibration_close, 23);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_tutorial, 24);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_reset, 25);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.setting_btn_rate, 26);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.shade_view, 27);
        sViewsWithIds.put(com.fenritro.finddiff.R.id.lottie_hand, 28);
    }

    public MainPageBinding(
            @NonNull View root
    ) {
        // The array size of 29 covers slots 0 through 28, which is the highest index in
        // sViewsWithIds plus one, so a view added at index 29 needs this raised.
        this(root, ViewDataBinding.mapBindings(
                root, 29, sViewsWithIds));
    }

    private MainPageBinding(
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Arguments follow the base constructor's parameter order, not slot order, and each slot
        // is cast to the type that constructor expects; a view of another type in the layout
        // throws ClassCastException here.
        super(
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],//bottom
                (com.fenritro.finddiff.view.BottomViewItem) bindings[6],//bottom_daily
                (com.fenritro.finddiff.view.BottomViewItem) bindings[5],//bottom_main
                (com.airbnb.lottie.LottieAnimationView) bindings[28],//lottie_hand
                (com.fenritro.finddiff.view.CustomViewPager) bindings[1],//main_view_pager
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.view.View) bindings[8],//setting_bg
                (com.fenritro.finddiff.view.CustomSimpleDraweeView) bindings[10],//setting_btn_close
                (com.fenritro.finddiff.view.CustomSimpleDraweeView) bindings[15],//setting_btn_edit
                (com.fenritro.finddiff.view.CustomSimpleDraweeView) bindings[18],//setting_btn_music
                (com.facebook.drawee.view.SimpleDraweeView) bindings[19],//setting_btn_music_close
                (com.fenritro.finddiff.view.CustomSimpleDraweeView) bindings[20],//setting_btn_notification
                (com.facebook.drawee.view.SimpleDraweeView) bindings[21],//setting_btn_notification_close
                (com.fenritro.finddiff.view.CustomConstraintLayout) bindings[26],//setting_btn_rate
                (com.fenritro.finddiff.view.CustomConstraintLayout) bindings[25],//setting_btn_reset
                (com.fenritro.finddiff.view.CustomSimpleDraweeView) bindings[16],//setting_btn_sound
                (com.facebook.drawee.view.SimpleDraweeView) bindings[17],//setting_btn_sound_close
                (com.fenritro.finddiff.view.CustomConstraintLayout) bindings[24],//setting_btn_tutorial
                (com.fenritro.finddiff.view.CustomSimpleDraweeView) bindings[22],//setting_btn_vibration
                (com.facebook.drawee.view.SimpleDraweeView) bindings[23],//setting_btn_vibration_close
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],//setting_center
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],//setting_root
                (com.fenritro.finddiff.view.CustomEditTextView) bindings[13],//setting_text_edit_name
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],//setting_text_name
                (com.facebook.drawee.view.SimpleDraweeView) bindings[11],//setting_title
                (com.fenritro.finddiff.view.ShadeTouchView) bindings[27]//shade_view
        );

        // Clears the tag mapBindings used to locate this view, once its slot has been filled.
        this.contentLayout.setTag(null);

        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        synchronized (this) {
            // Marks the initial bind as pending before requestRebind schedules it, so
            // hasPendingBindings reports true from here until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no bound variables there is nothing to apply, so clearing the flags is the whole
        // rebind.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag, for example 0x1 right after construction, and false once
            // executeBindings has reset it to 0x0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
