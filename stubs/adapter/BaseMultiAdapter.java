package adapter;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.list.HeaderTypedItem;
import app.list.ListItem;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's section adapter (com.chad.library, not served), under the name the
 * app's adapters extend: section header rows (type -99) and item rows whose layouts itemLayouts maps by item type;
 * headers span the whole grid row.
 */
public abstract class BaseMultiAdapter extends BaseSingleAdapter {

    public static final int SECTION_HEADER = -99;

    public final Lazy<SparseIntArray> itemLayouts = LazyKt.lazy(SparseIntArray::new);

    public BaseMultiAdapter(int headerLayoutId, List data) {
        super(0, data);
        itemLayouts.getValue().put(SECTION_HEADER, headerLayoutId);
    }

    public abstract void bindHeader(BaseViewHolder holder, HeaderTypedItem item);

    public void setData(List list) {
        setItems(list);
    }

    public void setSectionClickListener(Object callback) {
        diffCallback = callback;
    }

    public void setOnSectionClickListener(Object callback) {
        diffCallback = callback;
    }

    @Override
    public boolean isFullSpanType(int type) {
        return super.isFullSpanType(type) || type == SECTION_HEADER;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // An item type that itemLayouts has no layout for gives layout id 0 in this stub, where
        // BRVAH's multi-item adapter throws an IllegalArgumentException at this lookup.
        return itemLayouts.getValue().get(viewType);
    }

    @Override
    protected int getItemTypeAt(int position) {
        return ((ListItem) items.get(position)).getItemType();
    }

    @Override
    protected void bindRow(BaseViewHolder holder, Object item) {
        if (((ListItem) item).getItemType() == SECTION_HEADER) {
            bindHeader(holder, (HeaderTypedItem) item);
        } else {
            bindItem(holder, item);
        }
    }
}
