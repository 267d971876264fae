package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's single-layout adapter (com.chad.library, not served), under the name
 * the app's adapters extend: rows of one layout, an optional header row and footer row (mHeaderLayout,
 * mFooterLayout), row and child-view taps handed to the listeners, and full-width header/footer in a grid.
 */
public abstract class BaseSingleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int HEADER_VIEW = 268435729;
    public static final int FOOTER_VIEW = 268436275;

    private final int layoutId;
    public List items;
    public LinearLayout mHeaderLayout;
    public LinearLayout mFooterLayout;
    public final LinkedHashSet<Integer> clickViewIds = new LinkedHashSet<>();
    public app.listener.ItemClickListener itemClickListener;
    public app.listener.ItemChildClickListener itemChildClickListener;
    public app.adapter.ItemClickListener onItemClickListener;
    public listener.ThemeBannerClickListener rewardCallback;
    public Object diffCallback;
    public Object itemEffect;
    public boolean itemEffectEnabled;
    public boolean firstOnly;
    public boolean loadMoreEnabled;
    public boolean singleSpanEnabled;
    public int selectedPosition = -1;
    private RecyclerView recyclerView;

    public BaseSingleAdapter(int layoutId, List data) {
        this.layoutId = layoutId;
        this.items = data == null ? new ArrayList() : data;
    }

    public abstract void bindItem(BaseViewHolder holder, Object item);

    public void onViewHolderCreated(BaseViewHolder holder) {
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public List getData() {
        return items;
    }

    public void setItems(List list) {
        items = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(Object callback) {
        diffCallback = callback;
    }

    public boolean hasHeaderLayout() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0;
    }

    public boolean hasFooterLayout() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    private int headerCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public boolean isFullSpanType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW;
    }

    protected int getItemLayoutId(int viewType) {
        return layoutId;
    }

    protected int getItemTypeAt(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + items.size() + (hasFooterLayout() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeaderLayout() && position == 0) {
            return HEADER_VIEW;
        }
        int index = position - headerCount();
        return index < items.size() ? getItemTypeAt(index) : FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout layout = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            return new BaseViewHolder(layout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        // Every row gets a BaseDataBindingHolder in this stub, whereas BRVAH builds the adapter's
        // own holder class, taken from its type argument, by reflection.
        BaseViewHolder holder = new BaseDataBindingHolder(view);
        // The row and child click listeners are set here even when no listener field is assigned,
        // whereas BRVAH sets them only when an item or item-child click listener exists.
        view.setOnClickListener(v -> onItemTapped(holder));
        for (Integer id : clickViewIds) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> onChildTapped(holder, v));
            }
        }
        onViewHolderCreated(holder);
        return holder;
    }

    private void onItemTapped(BaseViewHolder holder) {
        int position = holder.getAdapterPosition() - headerCount();
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
        if (rewardCallback != null) {
            rewardCallback.onThemeBannerClick(position);
        }
    }

    private void onChildTapped(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - headerCount();
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (itemChildClickListener != null) {
            itemChildClickListener.onItemChildClick(view, position);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type != HEADER_VIEW && type != FOOTER_VIEW) {
            bindRow(holder, items.get(position - headerCount()));
        }
    }

    protected void bindRow(BaseViewHolder holder, Object item) {
        bindItem(holder, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridSpanSizeLookup(this, manager, manager.getSpanSizeLookup()));
        }
    }
}
