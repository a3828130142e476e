/*
 * Lists the devices linked to an account in the item_itemequitment row. Each row shows a phone
 * number and the last access time, shown as "无" when the time is zero, plus an unbind button. The
 * button is hidden only on the row whose meid and phones both match the UUID and phone stored
 * through SPUtils. A tap reports both the itempos given at construction and the row position to
 * OnItemListAdapterListener.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.EquipmentBean;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class EquipmentItemlistAdapter extends EasyRecyclerViewAdapter {
    private Context context;
    private List<EquipmentBean.ListBean> list;
    private OnItemListAdapterListener onListAdapterListener;
    /**
     * Set once in the constructor and passed back unchanged as listPos in every Itemdelect call.
     */
    int itempos;

    public EquipmentItemlistAdapter(Context activity, List<EquipmentBean.ListBean> list, int postion) {
        context = activity;
        this.list = list;
        itempos = postion;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and any other list gives its own size.
        return list.size() > 0 ? list.size() : 0;
    }

    public void setNoticeList(List<EquipmentBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_itemequitment};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, final int position) {
        EquipmentBean.ListBean listBean = list.get(position);
        TextView textview_itemphone = viewHolder.findViewById(R.id.textview_itemphone);
        TextView textview_unbundling = viewHolder.findViewById(R.id.textview_unbundling);

        TextView textview_itemlasttiame = viewHolder.findViewById(R.id.textview_itemlasttiame);


        // A zero access time is treated as no visit and shown as text, instead of being formatted
        // as the epoch start.
        if (listBean.getAccessRecordsTime() == 0) {
            textview_itemlasttiame.setText("无");
        } else {
            // Non-zero stamps are formatted by TimeUtil.stampToDate, a different helper from the
            // ToDateStr used by the record lists.
            String timeStr = TimeUtil.stampToDate(listBean.getAccessRecordsTime());
            textview_itemlasttiame.setText(timeStr);
        }
        textview_itemphone.setText(listBean.getPhones());


        // Both comparisons must hold for the button to hide. A row with this device's meid but
        // another phone still shows it. equals is called on the SPUtils values, so the stored UUID
        // and phone must be non-null.
        if (SPUtils.getUUID().equals(listBean.getMeid()) && SPUtils.getPhone().equals(listBean.getPhones())) {
            textview_unbundling.setVisibility(View.GONE);
        } else {
            textview_unbundling.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind. setOnItemListAdapterListener must have been
        // called before a tap, because the field is used directly.
        textview_unbundling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onListAdapterListener.Itemdelect(itempos, position);
            }
        });

    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    public void setOnItemListAdapterListener(OnItemListAdapterListener onListAdapterListener) {
        this.onListAdapterListener = onListAdapterListener;
    }

    public interface OnItemListAdapterListener {
        /**
         * listPos is the constructor's itempos and itemPos is the tapped row within this adapter.
         */
        void Itemdelect(int listPos, int itemPos);
    }
}
