/*
 * Lists legal-person authentication records in the shared item_authrecord row. Each row shows the
 * record's verify name and its time as formatted by TimeUtil. The class plugs into
 * EasyRecyclerViewAdapter through getItemLayouts, getRecycleViewItemType and
 * onBindRecycleViewHolder, with a single view type. setNoticeList only swaps the backing list and
 * calls no notify method, so the view redraws only when the caller refreshes the adapter.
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

public class AuthLegalPersonRecordAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<LegalPersonAuthBean.ListBean> list;

    public AuthLegalPersonRecordAdapter(FragmentActivity activity, List<LegalPersonAuthBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows. Any other list gives its own size.
        return list.size() > 0 ? list.size() : 0;
    }

    public void setNoticeList(List<LegalPersonAuthBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public int[] getItemLayouts() {
        // Only one layout, matching the single view type 0 returned by getRecycleViewItemType.
        return new int[]{R.layout.item_authrecord};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, final int position) {
        LegalPersonAuthBean.ListBean listBean = list.get(position);
        TextView textview_name = viewHolder.findViewById(R.id.textview_name);
        TextView textview_authgive = viewHolder.findViewById(R.id.textview_authgive);
        TextView textview_auth = viewHolder.findViewById(R.id.textview_auth);
        TextView textview_time = viewHolder.findViewById(R.id.textview_time);

        textview_name.setText(listBean.getVerifyName());
        // The raw getTime value is turned into display text by TimeUtil.ToDateStr, which decides
        // the format.
        String timeStr = TimeUtil.ToDateStr(listBean.getTime());
        textview_time.setText(timeStr);

    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
}
