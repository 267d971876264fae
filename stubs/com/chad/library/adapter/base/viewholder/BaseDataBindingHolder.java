package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseDataBindingHolder (com.chad.library, not served): a row holder
 * that binds a data-binding row layout (root tagged "layout/...") when it is created.
 */
public class BaseDataBindingHolder extends BaseViewHolder {

    private final ViewDataBinding dataBinding;

    public BaseDataBindingHolder(View view) {
        super(view);
        // Other views get null; the library's holder calls bind on every view.
        dataBinding = view.getTag() instanceof String || DataBindingUtil.getBinding(view) != null
                ? DataBindingUtil.bind(view) : null;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }
}
