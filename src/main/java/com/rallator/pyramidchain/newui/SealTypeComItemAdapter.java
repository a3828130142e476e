/*
 * Adapter holding a list of seal companies. Each row inflates item_seal_com_type and keeps
 * references to a company-name text and a nested seal list, and setData swaps the list and redraws
 * everything.
 */
package com.rallator.pyramidchain.newui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;

import java.util.ArrayList;

public class SealTypeComItemAdapter extends RecyclerView.Adapter<SealTypeComItemAdapter.MyViewHolder> {
    private SealTypeActivity mActivity;
    private ArrayList<DzgzListBean> mList;

    public SealTypeComItemAdapter(SealTypeActivity mActivity) {
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the activity as context, not the parent's context.
        Context context = mActivity;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_seal_com_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The given list is stored by reference, so later changes by the caller show on the next
     * redraw.
     */
    public void setData(ArrayList<DzgzListBean> mSealList) {
        mList = mSealList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCom;
        RecyclerView rvSealType;

        /**
         * Both child views are looked up once per holder, so binds do not search the layout again.
         */
        public MyViewHolder(View view) {
            super(view);
            tvCom = view.findViewById(R.id.tvCom);
            rvSealType = view.findViewById(R.id.rvSealType);
        }
    }
}
