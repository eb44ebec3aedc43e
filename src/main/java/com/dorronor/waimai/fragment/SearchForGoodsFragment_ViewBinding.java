/*
 * Binds a SearchForGoodsFragment's goods list and status view from an inflated layout into its
 * fields, and clears them again on unbind. The constructor fails if either view is missing or has
 * the wrong type.
 */
package com.dorronor.waimai.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dorronor.waimai.R;

public class SearchForGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs.
     */
    private SearchForGoodsFragment target;

    @UiThread
    public SearchForGoodsFragment_ViewBinding(SearchForGoodsFragment target, View source) {
        this.target = target;

        // The list is looked up under the generic content_view id, as in the business search
        // binding.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'rvGoods'", LRecyclerView.class);
        target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchForGoodsFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoods = null;
        target.statusview = null;
    }
}
