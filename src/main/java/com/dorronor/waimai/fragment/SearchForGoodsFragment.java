package com.dorronor.waimai.fragment;

import butterknife.BindView;

import com.dorronor.waimai.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Search results for goods, in SearchForBusinessFragment's layout; its own binding fills rvGoods.
 */
public class SearchForGoodsFragment extends SearchForBusinessFragment {
    @BindView(R.id.content_view)
    LRecyclerView rvGoods;
}
