/*
 * Lists personal authentication records in the item_authenticarecord row, showing each record's
 * show name, verify name and time formatted by TimeUtil. The class uses the
 * EasyRecyclerViewAdapter hooks with one layout and one view type. The list can be swapped through
 * setNoticeList, which calls no notify method.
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

public class CertificationRecordlistAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<PersonAuthBean.ListBean> list;

    public CertificationRecordlistAdapter(FragmentActivity activity, List<PersonAuthBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created before the records are
        // loaded.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<PersonAuthBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_authenticarecord};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, final int position) {
        PersonAuthBean.ListBean listBean = list.get(position);
        TextView textview_modelname = viewHolder.findViewById(R.id.textview_modelname);
        TextView textview_certifier = viewHolder.findViewById(R.id.textview_certifier);
        TextView textview_time = viewHolder.findViewById(R.id.textview_time);

        // The show name fills the model-name slot and the verify name fills the certifier slot of
        // this row layout.
        textview_modelname.setText(listBean.getShowName());
        textview_certifier.setText(listBean.getVerifyName());
        // Time text comes from TimeUtil.ToDateStr, so the format is shared with the other record
        // lists.
        String timeStr = TimeUtil.ToDateStr(listBean.getTime());
        textview_time.setText(timeStr);

    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
}
