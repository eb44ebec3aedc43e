/*
 * Shows places as name-over-address rows built from two parallel lists. A tap is reported to one
 * listener with the row view and its position. Rows use the shared ViewHolder, which inflates
 * item_row.
 */
package com.dorronor.waimai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.waimai.R;

import java.util.ArrayList;
import java.util.List;

public class AddressItemAdapter extends RecyclerView.Adapter<AddressItemAdapter.ViewHolder> {
    private final Context context;
    /**
     * names and addresses are read at the same index, so addresses must be at least as long as
     * names. The row count comes from names alone.
     */
    private List<String> names = new ArrayList<>();
    private List<String> addresses = new ArrayList<>();
    private OnAddItemClickListener listener;

    public AddressItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> names, List<String> addresses) {
        // Copies both lists, so later changes to the caller's lists don't show until the next
        // setData. Every row is then redrawn.
        this.names = new ArrayList<>(names);
        this.addresses = new ArrayList<>(addresses);
        notifyDataSetChanged();
    }

    public void setOnAddItemClickListener(OnAddItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(names.get(position), addresses.get(position));
        // The position is read when the tap happens, not at bind time, so it stays right after
        // rows move.
        holder.itemView.setOnClickListener(v -> listener.onAddItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public interface OnAddItemClickListener {
        void onAddItemClick(View view, int position);
    }

    /**
     * A name-over-address row, shared with MyNearMarketRvAdapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
        }

        /**
         * Looks both TextViews up again on every bind instead of keeping them.
         */
        public void bind(String name, String address) {
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(name);
            ((TextView) itemView.findViewById(R.id.tv_address)).setText(address);
        }
    }
}
