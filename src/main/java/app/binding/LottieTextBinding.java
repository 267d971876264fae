/*
 * Binds a layout holding an animation view and a text view. mapBindings fills a three-slot array
 * from the id table, and the constructor casts slots 1 and 2 into the base fields, then clears the
 * tag on the slot-0 layout. It then flags a rebind, and executeBindings only resets the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenritro.finddiff.R;

public final class LottieTextBinding extends LottieTextBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Nonzero means a rebind is pending. The value is -1 until the constructor sets it to 1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lottie, 1);
        viewIds.put(com.appsflyer.R.id.text, 2);
    }
    public LottieTextBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, viewIds));
    }

    private LottieTextBinding(View view, Object[] os) {
        super(view,

                (LottieAnimationView) os[1],
        (AppCompatTextView) os[2]);

        ((ConstraintLayout) os[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
