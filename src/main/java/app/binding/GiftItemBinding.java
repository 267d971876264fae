/*
 * Binds a gift item layout. The constructor maps the inflated view tree into a nine-slot array by
 * view ID, passes the two circle views to the two-view base, and type-checks the rest. A one-bit
 * dirty flag set at construction keeps hasPendingBindings true until the scheduled executeBindings
 * clears it, and that pass binds no values.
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
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public final class GiftItemBinding extends TwoViewItemBaseBinding {

  /**
   * Maps each view ID to its slot in the array that mapBindings returns. No ID maps to slot 0,
   * which the constructor reads as the root, so the largest slot, 8, needs an array of 9.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_text_num_bg, 1);
    sViewsWithIds.put(R.id.item_big_circle, 2);
    sViewsWithIds.put(R.id.item_small_circle, 3);
    sViewsWithIds.put(R.id.item_text_num, 4);
    sViewsWithIds.put(R.id.item_lottie_gift_open, 5);
    sViewsWithIds.put(R.id.item_image_gift_open, 6);
    sViewsWithIds.put(R.id.item_image_gift, 7);
    sViewsWithIds.put(R.id.item_name, 8);
  }

  public long mDirtyFlags = -1L;

  public GiftItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
  }

  private GiftItemBinding(View root, Object[] bindings) {
    // Both arguments are typed View, so Java picks the base's View-only overload: firstView gets
    // slot 2 (item_big_circle) and secondView gets slot 3 (item_small_circle).
    super(root,
        (View) bindings[2],
        (View) bindings[3]);
    // views without a field are still checked for their type
    CustomSimpleDraweeView itemImageGift = (CustomSimpleDraweeView) bindings[7];
    SimpleDraweeView itemImageGiftOpen = (SimpleDraweeView) bindings[6];
    LottieAnimationView itemLottieGiftOpen = (LottieAnimationView) bindings[5];
    AppCompatTextView itemName = (AppCompatTextView) bindings[8];
    AppCompatTextView itemTextNum = (AppCompatTextView) bindings[4];
    ConstraintLayout itemTextNumBg = (ConstraintLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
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
