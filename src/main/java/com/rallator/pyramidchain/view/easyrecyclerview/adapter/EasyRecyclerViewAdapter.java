package com.rallator.pyramidchain.view.easyrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

/**
 * Base adapter of the list screens. A subclass names its row layouts in {@link #getItemLayouts()},
 * picks one per position with {@link #getRecycleViewItemType(int)} (an index into that array) and
 * fills the row in {@link #onBindRecycleViewHolder}; the item count stays with the subclass.
 */
public abstract class EasyRecyclerViewAdapter extends RecyclerView.Adapter<EasyRecyclerViewHolder> {

    private EasyRecyclerViewHolder.OnItemClickListener onItemClickListener;

    public abstract int[] getItemLayouts();

    public abstract void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position);

    public abstract int getRecycleViewItemType(int position);

    public void setOnItemClickListener(EasyRecyclerViewHolder.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getRecycleViewItemType(position);
    }

    @NonNull
    @Override
    public EasyRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayouts()[viewType], parent, false);
        return new EasyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EasyRecyclerViewHolder holder, int position) {
        holder.setOnItemClickListener(onItemClickListener);
        onBindRecycleViewHolder(holder, position);
    }
}
