/*
 * Routes view creation to the subclass's initView, then calls the optional initData hook.
 */
package com.dorronor.waimai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view comes from initView(); initData() runs once that view exists.
 */
public abstract class WaiMai_BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The given inflater and container are not passed on; each subclass inflates its view
        // itself.
        return initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initView's view has been returned, so initData can use the views bound there.
        initData();
    }

    protected abstract View initView();

    protected void initData() {
    }
}
