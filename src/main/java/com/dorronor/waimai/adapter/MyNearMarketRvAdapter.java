/*
 * Lists nearby markets as name-over-address rows using AddressItemAdapter's ViewHolder. A tapped
 * row's position and ItemsBean are passed to a BaseListener.
 */
package com.dorronor.waimai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.common.listener.BaseListener;
import com.dorronor.waimai.adapter.AddressItemAdapter.ViewHolder;
import com.dorronor.waimai.model.NearMarketModel.DataBean.ItemsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Market rows. addData and clearData leave notifying to the caller.
 */
public class MyNearMarketRvAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    /**
     * A single growing list: addData appends each page after the current rows, and clearData
     * empties it before a fresh load.
     */
    private final List<ItemsBean> items = new ArrayList<>();
    private BaseListener<ItemsBean> listener;

    public MyNearMarketRvAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<ItemsBean> list) {
        // Keeps the list's order and doesn't check for duplicates, so an item sent twice shows
        // twice.
        items.addAll(list);
    }

    public void clearData() {
        items.clear();
    }

    public void setOnItemClickListener(BaseListener<ItemsBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position).getName(), items.get(position).getAddress());
        // The position is read again at tap time, so the item passed on matches the row even after
        // the list has changed.
        holder.itemView.setOnClickListener(v ->
                listener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
