package adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 控制 Grid 布局中每一项占据多少列
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // ----------------- 成员变量 -----------------
    public final BaseSingleAdapter adapter;            // Adapter 实例，用于判断 item 类型
    /**
     * Typed as a LayoutManager but always a GridLayoutManager, because the constructor accepts only that
     * type; the full-span branch casts it back.
     */
    public final RecyclerView.LayoutManager layoutManager;     // RecyclerView 的布局管理器（GridLayoutManager）
    public final GridLayoutManager.SpanSizeLookup fallbackLookup;   // 其他 itemType 交给它计算列宽

    // ----------------- 构造方法 -----------------
    public GridSpanSizeLookup(BaseSingleAdapter adapter,
                              GridLayoutManager layoutManager,
                              GridLayoutManager.SpanSizeLookup fallbackLookup) {
        this.adapter = adapter;              // 绑定 Adapter，方便在计算列宽时判断 itemType
        this.layoutManager = layoutManager;  // 绑定 LayoutManager，这样可以动态读取列数
        this.fallbackLookup = fallbackLookup;// 保存默认策略，作为其他 ItemType 的兜底方案
    }

    // ----------------- 核心方法 -----------------
    @Override
    public final int getSpanSize(int position) {
        // 根据 adapter 和当前 position，获取该 item 的 ItemViewType
        final int itemViewType = adapter.getItemViewType(position);

        // 特殊处理：该类型在开关开启时只占一列
        if (itemViewType == BaseSingleAdapter.HEADER_VIEW && adapter.singleSpanEnabled) {
            // This check comes before isFullSpanType, so this type takes one column while the
            // switch is on, even if it is also a full-span type.
            return 1;
        }

        // 需要占满一行的类型使用总列数
        return adapter.isFullSpanType(itemViewType) ?
                ((GridLayoutManager) layoutManager).getSpanCount() :      // 使用当前布局管理器的总列数，实现 full span
                fallbackLookup.getSpanSize(position);  // 其他类型交给默认实现
    }
}
