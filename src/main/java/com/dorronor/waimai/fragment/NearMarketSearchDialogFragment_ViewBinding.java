/*
 * Connects the dialog's text field, dismiss label, root layout and search icon to views found by
 * ID in the inflated layout; a missing view or a wrong type fails the lookup. No click listeners
 * are attached here, because the dialog sets its own in onCreateView. unbind clears the target
 * reference and then sets all four fields back to null.
 */
package com.dorronor.waimai.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronor.waimai.R;

public class NearMarketSearchDialogFragment_ViewBinding implements Unbinder {
	private NearMarketSearchDialogFragment target;

	@UiThread
	public NearMarketSearchDialogFragment_ViewBinding(NearMarketSearchDialogFragment target, View source) {
		this.target = target;

		target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
		target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NearMarketSearchDialogFragment target = this.target;
		// Clearing target before the fields makes a repeated unbind throw IllegalStateException
		// instead of clearing them twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSearch = null;
		target.tvContent = null;
		target.llRoot = null;
		target.ivSearch = null;
	}
}
