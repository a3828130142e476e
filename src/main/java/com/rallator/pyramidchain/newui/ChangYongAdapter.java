/*
 * RecyclerView adapter over a list of CollectNewBean items, each row inflated from
 * item_changyong_new through data binding. It keeps the list reference it is given, so the
 * caller's changes to that list change the row count after a notify. onBindViewHolder writes no
 * data into the row views.
 */
package com.rallator.pyramidchain.newui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemChangyongNewBinding;
import com.rallator.pyramidchain.mvp.bean.CollectNewBean;

import java.util.ArrayList;

public class ChangYongAdapter extends RecyclerView.Adapter<ChangYongAdapter.MyViewHolder> {

    private Context context;

    private final ArrayList<CollectNewBean> mData;

    public ChangYongAdapter( Activity context,  ArrayList<CollectNewBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        ItemChangyongNewBinding iTem = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_changyong_new, parent, false);
        MyViewHolder holder = new MyViewHolder(iTem);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created for it.
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemChangyongNewBinding mBinding;

        public MyViewHolder(ItemChangyongNewBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
