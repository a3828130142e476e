/*
 * Shows notice items as a vertical list in a RecyclerView nested in one row, plus a "more" text
 * that opens TongZhiListActivity. Each bind creates a new LinearLayoutManager and a new
 * ZiXunAdapter, gives the adapter the list from Datas, then attaches the adapter to the nested
 * view.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.newui.TongZhiListActivity;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FirstZiXunViewBinder extends ItemViewBinder<FirstZiXunViewBinder.Datas, FirstZiXunViewBinder.ViewHolder> {
    private Activity mActivity;

    public FirstZiXunViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        TextView tvMore;

        public ViewHolder(View rootView) {
            super(rootView);
            rv = rootView.findViewById(R.id.rv);
            tvMore = rootView.findViewById(R.id.tvMore);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_first_zixun, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Datas datas) {


        holder.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A fresh adapter per bind keeps a recycled holder from showing the previous item's
        // notices.
        ZiXunAdapter adapter = new ZiXunAdapter(mActivity);

        // The list is handed over before setAdapter, so the adapter already has its data when the
        // view first asks for items.
        adapter.setData(datas.mData);

        holder.rv.setAdapter(adapter);
        // Setting the listener again on each bind replaces the one left by an earlier bind of this
        // holder.
        holder.tvMore.setOnClickListener(view -> mActivity.startActivity(new Intent(mActivity, TongZhiListActivity.class)));
    }


    public static class Datas {
        public Datas(List<NoticeBaen.DataBean.ListBean> data) {
            this.mData = data;
        }

        public List<NoticeBaen.DataBean.ListBean> mData;
    }
}
