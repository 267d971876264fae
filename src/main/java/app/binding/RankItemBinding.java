/*
 * Binds a row layout rooted in a ConstraintLayout. The constructor looks up the mapped views in an
 * eight-slot array and passes the text, score and spacer views to the base by slot. It then tags
 * the root and schedules a rebind. executeBindings only resets the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.StrokeView;

public final class RankItemBinding extends RankItemBaseBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Slot numbers here must match the casts in the private constructor: slot 3 is the index
        // text, 5 the name text and 6 the StrokeView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_bg, 1);
        viewIds.put(R.id.margin_1, 2);
        viewIds.put(R.id.item_text_index, 3);
        viewIds.put(R.id.margin_2, 4);
        viewIds.put(R.id.item_text_name, 5);
        viewIds.put(R.id.item_text_score, 6);
        viewIds.put(R.id.margin_3, 7);
    }

    public RankItemBinding(View view) {
        // 8 is the highest slot in viewIds, 7, plus one for the root in slot 0.
        this(view, ViewDataBinding.mapBindings(view, 8, viewIds));
    }

    private RankItemBinding(View originView, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slots 3, 5 and 6 for the
        // texts and score, then 2, 4 and 7 for the three spacers. A view of another class at any
        // of these slots throws ClassCastException here.
        super(originView,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (StrokeView) bindings[6],
                (View) bindings[2],
                (View) bindings[4],
                (View) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Same order as the other bindings: root tag cleared, P, the flag set to 1 under the lock,
        // then requestRebind().
        setRootTag(originView);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
