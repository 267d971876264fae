package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

/**
 * Binds the reset dialog. Slot 3 holds a text view the base does not keep.
 */
public final class ResetDialogBinding extends PanelBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bg, 1);
        viewIds.put(com.facebook.drawee.R.id.center, 2);
        viewIds.put(R.id.top_text, 3);
        viewIds.put(R.id.btn_reset, 4);
        viewIds.put(R.id.btn_cancel, 5);
    }
    public ResetDialogBinding(View view) {
        // 6 slots: slot 0 plus the five ids mapped above.
        this(view, ViewDataBinding.mapBindings(view, 6, viewIds));
    }

    private ResetDialogBinding(View view, Object[] os) {
        // Order follows the base parameters, so os[5] lands in cancelButton and os[0] in rootLayout.
        super(view,

                (View) os[1],
        (CustomSimpleDraweeView) os[5],
        (CustomConstraintLayout) os[4],
        (ConstraintLayout) os[2],
        (ConstraintLayout) os[0]);

        // Cast check for a view that the base binding does not keep.
        AppCompatTextView topText = (AppCompatTextView) os[3];

        // rootLayout was given os[0], so this clears the tag of the unmapped slot-0 view.
        this.rootLayout.setTag(null);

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
            // Nonzero, including the initial -1, counts as pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
