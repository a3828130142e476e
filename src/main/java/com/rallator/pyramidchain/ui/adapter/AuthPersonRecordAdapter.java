/*
 * Lists personal authentication records in the shared item_authrecord row, showing each record's
 * verify name and its time formatted by TimeUtil. The class works through the
 * EasyRecyclerViewAdapter hooks with one layout and one view type. The list can be replaced with
 * setNoticeList, which calls no notify method itself.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.PersonAuthBean;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class AuthPersonRecordAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<PersonAuthBean.ListBean> list;

    public AuthPersonRecordAdapter(FragmentActivity activity, List<PersonAuthBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data has
        // arrived.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<PersonAuthBean.ListBean> list) {
        // Only replaces the reference. The rows change after the caller asks the adapter to
        // refresh.
        this.list = list;
    }


    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_authrecord};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, final int position) {
        PersonAuthBean.ListBean listBean = list.get(position);
        TextView textview_name = viewHolder.findViewById(R.id.textview_name);
        TextView textview_authgive = viewHolder.findViewById(R.id.textview_authgive);
        TextView textview_auth = viewHolder.findViewById(R.id.textview_auth);
        TextView textview_time = viewHolder.findViewById(R.id.textview_time);

        textview_name.setText(listBean.getVerifyName());
        // getTime goes through TimeUtil.ToDateStr, so the date format is set there and not in this
        // adapter.
        String timeStr = TimeUtil.ToDateStr(listBean.getTime());
        textview_time.setText(timeStr);

    }

    @Override
    public int getRecycleViewItemType(int position) {
        // Always 0, the single type, which matches the one layout in getItemLayouts.
        return 0;
    }
}
