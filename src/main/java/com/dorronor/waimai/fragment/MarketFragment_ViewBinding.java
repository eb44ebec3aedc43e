/*
 * Connects MarketFragment's tvSearch, rvList, srlRefresh and llRoot fields to their views by id
 * and routes taps on tv_search to MarketFragment.OnClick. The tapped view is kept in
 * tvSearchClickView so unbind can detach its listener after nulling the fields.
 */
package com.dorronor.waimai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.waimai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MarketFragment_ViewBinding implements Unbinder {
	private MarketFragment target;

	private View tvSearchClickView;

	@UiThread
	public MarketFragment_ViewBinding(final MarketFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'OnClick'");
		target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
		tvSearchClickView = view;
		// DebouncingOnClickListener drops a click that follows the previous one too closely, so a
		// double tap opens the search dialog only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.OnClick(clicked);
			}
		});
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
		target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MarketFragment target = this.target;
		// A second unbind throws instead of silently repeating.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSearch = null;
		target.rvList = null;
		target.srlRefresh = null;
		target.llRoot = null;

		// Detaching the listener drops the click handler's reference to the fragment.
		tvSearchClickView.setOnClickListener(null);
		tvSearchClickView = null;
	}
}
