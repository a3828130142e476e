/*
 * Lists licence authorisations, one row per delegate, with the delegate's name, the phone number
 * and a creation time formatted from epoch milliseconds. The rows come from the constructor or
 * setNoticeList. setNoticeList does not refresh, so the view changes only after the adapter is
 * notified.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LicenseAuthListBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LicenseAuthAdminlistAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<LicenseAuthListBean.ListBean> list;

    public LicenseAuthAdminlistAdapter(FragmentActivity acivity, List<LicenseAuthListBean.ListBean> list) {
        this.context = acivity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list. The comparison gives list.size() in every case, so an empty
        // list gives 0.
        return list.size() > 0 ? list.size() : 0;
    }

    public void setNoticeList(List<LicenseAuthListBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_linceseauthadmin};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        LicenseAuthListBean.ListBean data = list.get(position);
        TextView textview_modelname = holder.findViewById(R.id.textview_modelname);
        TextView textview_fingerprintname = holder.findViewById(R.id.textview_fingerprintname);
        TextView textview_lasttiame = holder.findViewById(R.id.textview_lasttiame);
        textview_modelname.setText(data.getDelegateeName());
        textview_fingerprintname.setText(data.getPhone());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createDate is read as epoch milliseconds and shown as yyyy-MM-dd HH:mm:ss in the
        // device's default time zone, so "0" shows 1970-01-01 00:00:00 on a UTC device. A
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        long lt = Long.valueOf(data.getCreateDate());
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        textview_lasttiame.setText(res);
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

}
