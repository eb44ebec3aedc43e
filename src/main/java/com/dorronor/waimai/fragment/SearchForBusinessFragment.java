/*
 * A search result screen built from the fragment_address layout. Its list and status view are
 * bound with ButterKnife when the view is made and unbound when the view is destroyed.
 */
package com.dorronor.waimai.fragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.dorronor.waimai.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchForBusinessFragment extends WaiMai_BaseFragment {
    @BindView(R.id.content_view)
    LRecyclerView rvBusiness;
    @BindView(R.id.statusview)
    MultipleStatusView statusview;
    Unbinder unbinder;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_address, null);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields back to null, so they must not be used once the view is
        // gone.
        this.unbinder.unbind();
    }
}
