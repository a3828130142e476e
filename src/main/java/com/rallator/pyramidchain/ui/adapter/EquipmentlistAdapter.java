/*
 * Shows one row per device, and each row holds its own vertical list of items, drawn by an
 * EquipmentItemlistAdapter built fresh on every bind from that row's item list. This adapter
 * registers itself as the listener of every nested adapter, so a delete tapped inside a row comes
 * back through Itemdelect. Itemdelect passes it on, together with whole-row deletes, to the single
 * OnListAdapterListener. The first row never offers a delete button. A listener must be set before
 * any delete tap, because both paths call it without a check.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.EquipmentBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

import java.util.List;

public class EquipmentlistAdapter extends EasyRecyclerViewAdapter implements EquipmentItemlistAdapter.OnItemListAdapterListener {
    private Context context;
    private List<EquipmentBean.ListBean> list,itemlist;
    private OnListAdapterListener onListAdapterListener;

    /**
     * Starts empty; setNoticeList(list) gives the grouped rows later.
     */
    public EquipmentlistAdapter(Context acivity) {
        this.context = acivity;
    }

    public EquipmentlistAdapter(Context acivity, List<EquipmentBean.ListBean> list,List<EquipmentBean.ListBean> itemListtop) {
        this.context = acivity;
        this.list = list;
        this.itemlist = itemListtop;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before setNoticeList supplies
        // data.
        return list != null ? list.size() : 0;
    }

    /**
     * Both setNoticeList forms only swap references and do not refresh the view, so rows on screen
     * change only after the adapter is notified.
     */
    public void setNoticeList(List<EquipmentBean.ListBean> list, List<EquipmentBean.ListBean> itemListtop) {
        this.list = list;
        this.itemlist = itemListtop;
    }

    /**
     * Replaces only the rows and keeps any item list set earlier.
     */
    public void setNoticeList(List<EquipmentBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_equitment};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        EquipmentBean.ListBean data = list.get(position);
        TextView textview_brandname = holder.findViewById(R.id.textview_brandname);
        TextView textview_modelname = holder.findViewById(R.id.textview_modelname);
        TextView textview_fingerprintname = holder.findViewById(R.id.textview_fingerprintname);
        TextView textview_lasttiame = holder.findViewById(R.id.textview_lasttiame);
        ImageView image_delect = holder.findViewById(R.id.image_delect);
        EasyRecyclerView erv_itemequipmentlist = holder.findViewById(R.id.erv_itemequipmentlist);
        // The row position goes to the nested adapter. Itemdelect below treats its first argument
        // as a row index, so the nested adapter must report this value back unchanged.
        EquipmentItemlistAdapter mEquipmentlistAdapter = new EquipmentItemlistAdapter(context,data.getItemlist(),position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Nested deletes are routed to this adapter, which adds the item's meid and phones before
        // reporting them.
        mEquipmentlistAdapter.setOnItemListAdapterListener(this);
        erv_itemequipmentlist.setLayoutManager(linearLayoutManager);
        erv_itemequipmentlist.setAdapter(mEquipmentlistAdapter);
        // Both branches set visibility because recycled holders keep the state of their last row.
        // Row 0 hides the delete icon and every later row shows it.
        if (position==0){
            image_delect.setVisibility(View.GONE);
        }else {
            image_delect.setVisibility(View.VISIBLE);
        }
        String s= Build.BRAND;
        // An empty or null brand shows fixed placeholder text instead of a blank field.
        textview_brandname.setText(TextUtils.isEmpty(data.brand) ?"未知":data.brand);
        textview_modelname.setText(data.getDeviceModel());
        textview_fingerprintname.setText(data.getDeviceModel());
        // Joining the value with "" turns it into a string, so setText shows the value itself.
        textview_lasttiame.setText(data.getAccessRecordsTime()+"");
        image_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same tap is reported twice, first by the position captured at bind time and
                // then by that row's meid.
                onListAdapterListener.delect(position);
                onListAdapterListener.delect(data.getMeid());
            }
        });
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    /**
     * Each delete is reported twice: by positions (row, item) and by what they point at (the row's
     * meid; the item's meid and phone). A screen implements the form it works with.
     */
    public interface OnListAdapterListener {
        /**
         * The first argument is the row index and the second is the item index within that row,
         * the order Itemdelect uses.
         */
        default void delectItem(int itemPostion,int postion) {
        }

        default void delect(int postion) {
        }

        default void delect(String meid) {
        }

        default void delectItem(String userId, String phone) {
        }
    }

    public void setOnListAdapterListener(OnListAdapterListener onListAdapterListener) {
        this.onListAdapterListener = onListAdapterListener;
    }

    @Override
    public void Itemdelect(int itempostion,int postion) {
        // The indexes are reported first, then used to look up the item. For example, row 1 and
        // item 2 read list.get(1).getItemlist().get(2) and report its meid and phones.
        onListAdapterListener.delectItem(itempostion,postion);
        EquipmentBean.ListBean item = list.get(itempostion).getItemlist().get(postion);
        onListAdapterListener.delectItem(item.getMeid(), item.getPhones());
    }
}
