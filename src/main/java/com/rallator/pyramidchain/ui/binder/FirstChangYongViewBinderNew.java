/*
 * Shows a list of CollectNewBean as a horizontally scrolling AutoRollRecycleView inside one row of
 * a multi-type list. Each bind installs a fresh ChangYongAdapter over the list and a fresh
 * horizontal LinearLayoutManager, then calls start. The same list object is handed straight to the
 * adapter.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.CollectNewBean;
import com.rallator.pyramidchain.newui.AutoRollRecycleView;
import com.rallator.pyramidchain.newui.ChangYongAdapter;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class FirstChangYongViewBinderNew extends ItemViewBinder<FirstChangYongViewBinderNew.Data, FirstChangYongViewBinderNew.ViewHolder> {
    private Activity mActivity;


    public FirstChangYongViewBinderNew(Activity activity) {
        this.mActivity = activity;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        AutoRollRecycleView rv;

        public ViewHolder(View rootView) {
            super(rootView);
            rv = rootView.findViewById(R.id.rv);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_first_changyong_new, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Data data) {

        ArrayList<CollectNewBean> mData = data.mData;
        // A new adapter on every bind replaces whatever a recycled holder was showing before.
        holder.rv.setAdapter(new ChangYongAdapter(mActivity, mData));
        // A new manager per bind is needed because a LinearLayoutManager can belong to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv.setLayoutManager(linearLayoutManager);
        // start comes last, once both the adapter and the layout manager are in place on the view.
        holder.rv.start();
    }


    public static class Data {
        public Data(ArrayList<CollectNewBean> data) {
            this.mData = data;
        }

        public ArrayList<CollectNewBean> mData;
    }
}
