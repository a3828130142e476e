/*
 * Lists warrant records in the item_authorize row, showing the auth name, the delegatee name and
 * the creation time. Each row compares the record's delegatee id with the user id stored through
 * SPUtils. On a match the rela_authgive block is shown, and otherwise the linear_auth block is
 * shown. Unlike the sibling record adapters, this class formats the time itself with
 * SimpleDateFormat instead of TimeUtil. setNoticeList replaces the list and calls no notify
 * method.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AuthenticaRecordlistAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<WarrantListBean.ListBean> list;

    public AuthenticaRecordlistAdapter(FragmentActivity activity, List<WarrantListBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<WarrantListBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public int[] getItemLayouts() {
        // item_authorize is a different row layout from item_authrecord, and it holds the two
        // alternative blocks toggled below.
        return new int[]{R.layout.item_authorize};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, final int position) {
        WarrantListBean.ListBean listBean = list.get(position);
        TextView textview_model = viewHolder.findViewById(R.id.textview_model);
        TextView textview_modelname = viewHolder.findViewById(R.id.textview_modelname);
        TextView textview_certifier = viewHolder.findViewById(R.id.textview_certifier);
        TextView textview_time = viewHolder.findViewById(R.id.textview_time);
        RelativeLayout rela_authgive = viewHolder.findViewById(R.id.rela_authgive);
        LinearLayout linear_auth = viewHolder.findViewById(R.id.linear_auth);

        // equals is called on getDelegateeId, so that id must be non-null. Both blocks are set in
        // each branch so that a recycled row does not keep the visibility of the item it showed
        // before.
        if (listBean.getDelegateeId().equals(SPUtils.getUSERID())) {
            rela_authgive.setVisibility(View.VISIBLE);
            linear_auth.setVisibility(View.GONE);
        } else {
            rela_authgive.setVisibility(View.GONE);
            linear_auth.setVisibility(View.VISIBLE);
        }
        textview_modelname.setText(listBean.getAuthName());
        textview_certifier.setText(listBean.getDelegateeName());
        // A new formatter is built for every bound row. It uses the device's default time zone and
        // locale, with a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd HH:mm:ss");
        // Long.valueOf gives the millisecond count since the epoch that Date expects. If
        // getCreateDate returns text, it must be a plain decimal number, or a
        // NumberFormatException is thrown during binding.
        Date date = new Date(Long.valueOf(listBean.getCreateDate()));
        String res = simpleDateFormat.format(date);
        textview_time.setText(res);

    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
}
