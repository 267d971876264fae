/*
 * Binds the home page layout. Its constructor maps the inflated tree into an 18-slot array by view
 * ID and passes each slot to HomePageBaseBinding in that constructor's parameter order. It then
 * attaches itself to the root and schedules a rebind. executeBindings only clears the dirty flag,
 * so a binding pass sets no view values, and hasPendingBindings is true from construction until
 * that pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

public final class HomePageBinding extends HomePageBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The key is an ID from another library's R class. Lookup compares integer IDs only, so
    // whichever view in this layout carries that ID lands in slot 1 and becomes topLayout.
    sViewsWithIds.put(com.appsflyer.R.id.top, 1);
    sViewsWithIds.put(R.id.btn_task, 2);
    sViewsWithIds.put(R.id.btn_rank, 3);
    sViewsWithIds.put(R.id.btn_setting, 4);
    sViewsWithIds.put(R.id.image_tip, 5);
    sViewsWithIds.put(R.id.margin_1, 6);
    sViewsWithIds.put(R.id.lottie_logo, 7);
    sViewsWithIds.put(R.id.btn_play, 8);
    sViewsWithIds.put(R.id.btn_play_image, 9);
    sViewsWithIds.put(R.id.btn_play_text, 10);
    sViewsWithIds.put(R.id.lottie_play, 11);
    sViewsWithIds.put(R.id.margin_2, 12);
    sViewsWithIds.put(R.id.margin_3, 13);
    sViewsWithIds.put(R.id.btn_theme_layout, 14);
    sViewsWithIds.put(R.id.btn_theme, 15);
    sViewsWithIds.put(R.id.btn_theme_lock, 16);
    sViewsWithIds.put(R.id.btn_theme_lock_tip, 17);
  }

  public long mDirtyFlags = -1L;

  public HomePageBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 18, sViewsWithIds));
  }

  private HomePageBinding(View root, Object[] bindings) {
    // Each cast pairs a slot with a base field: for example, slot 8 (btn_play) becomes btnPlay,
    // slot 11 (lottie_play) becomes shineLottie, and slot 0, the root, becomes rootLayout. A view
    // of another class throws ClassCastException here, while an absent view passes as null.
    super(root,
        (CustomConstraintLayout) bindings[8],
        (SimpleDraweeView) bindings[9],
        (StrokeView) bindings[10],
        (CustomSimpleDraweeView) bindings[3],
        (CustomSimpleDraweeView) bindings[4],
        (CustomSimpleDraweeView) bindings[2],
        (LottieAnimationView) bindings[15],
        (CustomConstraintLayout) bindings[14],
        (CustomSimpleDraweeView) bindings[16],
        (AppCompatTextView) bindings[17],
        (SimpleDraweeView) bindings[5],
        (LottieAnimationView) bindings[7],
        (LottieAnimationView) bindings[11],
        (View) bindings[6],
        (View) bindings[12],
        (View) bindings[13],
        (ConstraintLayout) bindings[0],
        (ConstraintLayout) bindings[1]);
    // rootLayout holds the root from slot 0, so this clears the root's tag after mapping and
    // before the binding is attached to the root.
    rootLayout.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // hasPendingBindings stays true until executeBindings() clears this bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
