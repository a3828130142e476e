/*
 * Lists warrant records in the item_authrecord row, showing each record's auth name and its
 * creation date formatted by TimeUtil. Each row compares the record's auth id with the user id
 * stored through SPUtils. On a match the authgive label is shown, and otherwise the auth label is
 * shown. The list is null-safe for counting and is replaced through setNoticeList, which calls no
 * notify method.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class AuthenticaRecordAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<WarrantListBean.ListBean> list;

    public AuthenticaRecordAdapter(FragmentActivity activity, List<WarrantListBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<WarrantListBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_authrecord};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, final int position) {
        WarrantListBean.ListBean listBean = list.get(position);
        TextView textview_name = viewHolder.findViewById(R.id.textview_name);
        TextView textview_authgive = viewHolder.findViewById(R.id.textview_authgive);
        TextView textview_auth = viewHolder.findViewById(R.id.textview_auth);
        TextView textview_time = viewHolder.findViewById(R.id.textview_time);

        // equals is called on getAuthId, so each record needs a non-null auth id. Both labels are
        // set in each branch because rows are recycled, and a label left untouched would keep the
        // visibility from an earlier item.
        if (listBean.getAuthId().equals(SPUtils.getUSERID())) {
            textview_authgive.setVisibility(View.VISIBLE);
            textview_auth.setVisibility(View.GONE);
        } else {
            textview_authgive.setVisibility(View.GONE);
            textview_auth.setVisibility(View.VISIBLE);
        }

        textview_name.setText(listBean.getAuthName());
        // createDate goes through TimeUtil.ToDateStr, the same formatter the other record lists
        // use for their time fields.
        String timeStr = TimeUtil.ToDateStr(listBean.getCreateDate());
        textview_time.setText(timeStr);

    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
}
