/*
 * Data binding for one trophy row: only the root and its binding tag are set up.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;

import app.binding.ItemBaseBinding;

/**
 * Row binding of item_trophy. Its views get slots but no fields: TrophyAdapter finds them through its holder.
 */
public final class ItemTrophyBinding extends ItemBaseBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, which has
     * no entry here.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_image_trophy, 1);
        viewIds.put(R.id.item_image_num, 2);
        viewIds.put(R.id.item_month_image, 3);
        viewIds.put(R.id.item_image_completed, 4);
        viewIds.put(R.id.item_progress, 5);
        viewIds.put(R.id.item_progress_text, 6);
        viewIds.put(R.id.item_total_text, 7);
        viewIds.put(R.id.item_btn_reward, 8);
        viewIds.put(R.id.item_text_tip_num, 9);
    }

    public ItemTrophyBinding(View view) {
        // Ten slots: the root plus the nine ids listed.
        this(view, ViewDataBinding.mapBindings(view, 10, viewIds));
    }

    private ItemTrophyBinding(View root, Object[] bindings) {
        super(root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can be found from the view.
        setRootTag(root);
    }
}
