/*
 * Shows a full-width dialog pinned to the bottom of the screen, which offers fast, unified and
 * sync-time choices plus a cancel button. The layout id and whether the sync row shows arrive
 * through the fragment arguments and are read in onCreate. In onCreateView each tap is turned into
 * a fixed string key for the registered listener. The dialog never dismisses itself, so the
 * listener decides what follows.
 */
package com.dorronor.waimai.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorronor.waimai.R;

public class SelectPsTimeTypeDialog extends DialogFragment {

    /**
     * Layout resource that onCreateView inflates; it must contain ll_syncBtn, tv_fast, tv_unified,
     * tv_cancel and tv_lTime.
     */
    private int resourceId;
    private OnItemClickedListener onItemClickedListener;
    private LinearLayout llSyncBtn;
    private boolean isShowTongbu = false;
    private String mShengyuSyncTime;//同步剩余时间

    /**
     * Values go into the arguments bundle rather than fields, so they come back when the framework
     * recreates the fragment.
     */
    public SelectPsTimeTypeDialog(int id, boolean isShowTongbu) {
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putBoolean("isShowTongbu", isShowTongbu);
        setArguments(arguments);
    }

    /**
     * Public no-argument constructor that the framework uses when it recreates the fragment.
     */
    public SelectPsTimeTypeDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resourceId = getArguments().getInt("id");
        this.isShowTongbu = getArguments().getBoolean("isShowTongbu");
    }

    /**
     * This only acts once onCreateView has set llSyncBtn. A call made before that is ignored, and
     * the view starts from isShowTongbu instead.
     */
    public void setLlSyncBtnVisibility(boolean visibility) {
        if(llSyncBtn!=null)
        llSyncBtn.setVisibility(visibility?View.VISIBLE:View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，需要在setContentView()之前
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        // Replaces the default window background so the inflated layout fills the bottom area edge
        // to edge.
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(resourceId, container, false);
        llSyncBtn = view.findViewById(R.id.ll_syncBtn);
        llSyncBtn.setVisibility(isShowTongbu ? View.VISIBLE : View.GONE);
        TextView tvFast = view.findViewById(R.id.tv_fast);
        TextView tvUnified = view.findViewById(R.id.tv_unified);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvLTime = view.findViewById(R.id.tv_lTime);
        // The remaining time is read only here, so setShengyuSyncTime must be called before the
        // view is created. Later calls don't refresh the text.
        tvLTime.setText("" + mShengyuSyncTime);
        // Each button reports a fixed key: "fast", "cancel", "unified" or "sync_time". The
        // listener must be set before the first tap.
        tvFast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickedListener.onItemClicked("fast");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickedListener.onItemClicked("cancel");
            }
        });

        tvUnified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickedListener.onItemClicked("unified");
            }
        });

        llSyncBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickedListener.onItemClicked("sync_time");
            }
        });
        return view;
    }



    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener){
        this.onItemClickedListener=onItemClickedListener;
    }
    /**
     * Stores the remaining sync time that onCreateView later shows in tv_lTime.
     */
    public void setShengyuSyncTime(String mShengyuSyncTime) {
        this.mShengyuSyncTime = mShengyuSyncTime;
    }

    /**
     * Receives the key of the option the user tapped.
     */
    public interface OnItemClickedListener{
        void onItemClicked(String value);
    }
}
