package com.dorronor.waimai.fragment;

/**
 * A WaiMai_BaseFragment that also runs lazyLoad() the first time it is shown.
 */
public abstract class CustomerBaseFragment extends WaiMai_BaseFragment {
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
