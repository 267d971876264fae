/*
 * Builds a GiftBaseBinding from an inflated view. mapBindings fills an eight-slot array using the
 * id-to-slot table, and the private constructor casts the slots into the base fields, then marks
 * the binding dirty and requests a rebind. executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public final class GiftDialogBinding extends GiftBaseBinding {
   /**
    * Maps layout ids to slots 1 to 7; slot 0 has no entry here.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   public GiftDialogBinding(View view) {
      // Eight slots: slot 0 plus the seven ids in viewIds.
      this(view, ViewDataBinding.mapBindings(view, 8, viewIds));
   }

   private GiftDialogBinding(View view, Object[] os) {
      // Slot order differs from parameter order: slot 7 goes to themeButtonAnimation, and slot 0,
      // which no id maps to, goes to topLayout.
      super(view, (View)os[1], (CustomSimpleDraweeView)os[5], (ConstraintLayout)os[2], (LottieAnimationView)os[3], (LottieAnimationView)os[7], (ConstraintLayout)os[0], (RecyclerView)os[6]);
      // Cast check for a view that the base binding does not keep.
      SimpleDraweeView centerBg = (SimpleDraweeView)os[4];
      // Clears the tag on the slot-0 view, which is now held as topLayout.
      this.topLayout.setTag((Object)null);
      this.setRootTag(view);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   static {
      viewIds.put(R.id.bg, 1);
      viewIds.put(com.facebook.drawee.R.id.center, 2);
      viewIds.put(R.id.lottie_balloon, 3);
      viewIds.put(R.id.center_bg, 4);
      viewIds.put(R.id.btn_close, 5);
      viewIds.put(R.id.rv, 6);
      viewIds.put(R.id.lottie_gift, 7);
   }
}
