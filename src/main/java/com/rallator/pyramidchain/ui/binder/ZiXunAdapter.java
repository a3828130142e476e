/*
 * Lists notice items in a RecyclerView. Each row shows the item's title, its creation time
 * formatted as yyyy-MM-dd, and a rounded image loaded through GlideEngine. Tapping a row opens the
 * item's URL through Utils.goToWebs. Rows come only from setData: it swaps in the new list and
 * refreshes every row, and until it is called the adapter reports zero items.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.utils.Utils;

import java.util.List;

public class ZiXunAdapter extends RecyclerView.Adapter<ZiXunAdapter.MyViewHolder> {
    private final Activity mActivity;
    /**
     * Stays null until setData is called. getItemCount reports 0 for null, so onBindViewHolder
     * never reads the list before it is set.
     */
    private List<NoticeBaen.DataBean.ListBean> mData;

    public ZiXunAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_zi_xun, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NoticeBaen.DataBean.ListBean entity = mData.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvTime.setText(TimeUtil.ToDateStr(entity.getCreateTime(), "yyyy-MM-dd"));
        GlideEngine.loadCornerImage(holder.iv, entity.getImgUrl());
        // The lambda keeps the entity bound at this moment, so a recycled holder opens the URL of
        // its current item.
        holder.llRoot.setOnClickListener(v -> {
            Utils.goToWebs(mActivity, entity.getUrl(), "资讯信息");
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the caller's list by reference and does not copy it. Later edits to that list appear
     * on the next notify, and passing null empties the view.
     */
    public void setData(List<NoticeBaen.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        TextView tvTime;
        ImageView iv;
        LinearLayout llRoot;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            iv = itemView.findViewById(R.id.iv);
            llRoot = itemView.findViewById(R.id.llRoot);
        }
    }
}
