/*
 * Full-screen search dialog for market names, which MarketFragment shows through getInstance.
 * Tapping tv_content closes it, and tapping iv_search hands the trimmed text of the input field to
 * the OnSearchListener, which decides when to dismiss. onDestroy clears the shared static instance
 * so the next getInstance builds a fresh dialog.
 */
package com.dorronor.waimai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorronor.waimai.R;
import com.liaoinstan.springview.utils.DensityUtil;

public class NearMarketSearchDialogFragment extends DialogFragment {
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private OnSearchListener onSearchListener;


    /**
     * Shared instance until it is destroyed; getInstance then makes a new one.
     */
    private static NearMarketSearchDialogFragment nearMarketSearchDialogFragment;

    public static NearMarketSearchDialogFragment getInstance() {
        if (nearMarketSearchDialogFragment == null) {
            nearMarketSearchDialogFragment = new NearMarketSearchDialogFragment();
        }
        return nearMarketSearchDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.near_market_search, container, false);
        ButterKnife.bind(this, view);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启搜索
                // With no listener set, the search tap does nothing.
                if (onSearchListener != null) {
                    onSearchListener.onSearch(tvSearch.getText().toString().trim());
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nearMarketSearchDialogFragment = null;
    }

    @Override
    public void onResume() {
        // Window changes run in onResume, when getDialog() has a window: the dialog fills the
        // screen, its content starts 100 dp below the top through decor padding, and its
        // background is transparent.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().getDecorView().setPadding(0, DensityUtil.dip2px(getContext(), 100), 0, 0);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    /**
     * Receives the trimmed query; MarketFragment's implementation runs the search and then
     * dismisses the dialog.
     */
    public interface OnSearchListener {
        void onSearch(String text);
    }

    /**
     * MarketFragment sets this after show, replacing any listener from an earlier search.
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }
}
