/*
 * Binds login records into a fuller row than the plain record list: a cover image, the application
 * name, the company name, the record's ICP number and its formatted creation time. Data arrives
 * through the constructor or setNoticeList. Each row is filled by position, with the cover handed
 * to GlideEngine for loading.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.shehuan.niv.NiceImageView;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class LoginRecordlistAdapter extends EasyRecyclerViewAdapter {

    private Context context;
    private List<LoginRecordBean.ListBean> list;

    public LoginRecordlistAdapter(FragmentActivity activity, List<LoginRecordBean.ListBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<LoginRecordBean.ListBean> list) {
        // Replaces the reference without notifying the view.
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_loginrecordlist
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position) {
        LoginRecordBean.ListBean noticeBaen = list.get(position);
        NiceImageView ivCom = holder.findViewById(R.id.ivCom);
        TextView textview_modelname = holder.findViewById(R.id.textview_modelname);
        TextView textview_certifier = holder.findViewById(R.id.textview_certifier);
        TextView textview_time = holder.findViewById(R.id.textview_time);
        TextView tvJin = holder.findViewById(R.id.tvJin);
        tvJin.setText(noticeBaen.getIcpNum());
        textview_modelname.setText(noticeBaen.getApplicationName());
        textview_certifier.setText(noticeBaen.getCompanyName());
        long loginTime = noticeBaen.getCreateTime();
        // Creation time is turned into text by the same TimeUtil.ToDateStr call the plain login
        // record list uses, so both screens show the same format.
        String dateStr1 = TimeUtil.ToDateStr( loginTime);
        textview_time.setText(dateStr1);
        // Called on every bind, so a recycled row's image view is pointed at the current item's
        // cover URL.
        GlideEngine.loadImage(ivCom, noticeBaen.getCoverUrl());
    }
}
