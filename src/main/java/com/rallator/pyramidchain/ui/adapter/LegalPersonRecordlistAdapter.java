/*
 * Shows authentication records, one per row, with the displayed name, the verifier's name and a
 * time turned into text by TimeUtil.ToDateStr. The rows come from the constructor or
 * setNoticeList. setNoticeList does not refresh, so the view changes only after the adapter is
 * notified.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LegalPersonAuthBean;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class LegalPersonRecordlistAdapter extends EasyRecyclerViewAdapter{
    private Context context;
    private List<LegalPersonAuthBean.ListBean> list;

    public LegalPersonRecordlistAdapter(FragmentActivity acivity, List<LegalPersonAuthBean.ListBean> list) {
        this.context = acivity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list. The comparison gives list.size() in every case, so an empty
        // list gives 0.
        return list.size() > 0 ? list.size() : 0;
    }

    public void setNoticeList(List<LegalPersonAuthBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_legalpersonauthenticarecord};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        LegalPersonAuthBean.ListBean data = list.get(position);
        TextView textview_modelname = holder.findViewById(R.id.textview_modelname);
        TextView textview_certifier = holder.findViewById(R.id.textview_certifier);
        TextView textview_time = holder.findViewById(R.id.textview_time);
        textview_modelname.setText(data.getShowName());
        textview_certifier.setText(data.getVerifyName());
        // The raw time from the record is converted for display here rather than stored already
        // formatted.
        String time= TimeUtil.ToDateStr(data.getTime());
        textview_time.setText(time);
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
}
