/*
 * Connects AddressFragment's rvAddress and statusview fields to the views with ids content_view
 * and statusview, failing at once if either is missing, and clears both fields on unbind.
 */
package com.dorronor.waimai.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dorronor.waimai.R;

public class AddressFragment_ViewBinding implements Unbinder {
	private AddressFragment target;

	@UiThread
	public AddressFragment_ViewBinding(AddressFragment target, View source) {
		this.target = target;

		target.rvAddress = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'rvAddress'", RecyclerView.class);
		target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddressFragment target = this.target;
		// A second unbind throws, so AddressFragment must unbind only once per view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvAddress = null;
		target.statusview = null;
	}
}
