/*
 * Shows licences held per enterprise, with the name, transaction id, licence code, a formatted
 * creation time and the validity term. The ifSeal flag of each row decides whether the open-seal
 * action or the view-seal action appears, and whether the image is shown. Taps on either action
 * report the row position to the OnOpenSealAdapterListener, which must be set before any tap.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LegalPersonlBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LegalPersonlistAdapter extends EasyRecyclerViewAdapter{
    private Context context;
    private List<LegalPersonlBean.ListBean> list;
    /**
     * Set through setOnOpenSealAdapterListener. Both action taps call it without a null check.
     */
    OnOpenSealAdapterListener mOnOpenSealAdapterListener;
    public LegalPersonlistAdapter(FragmentActivity acivity, List<LegalPersonlBean.ListBean> list) {
        this.context = acivity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<LegalPersonlBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_legalperson};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        LegalPersonlBean.ListBean data = list.get(position);
        TextView text_name = holder.findViewById(R.id.text_name);
        TextView text_liceidcode = holder.findViewById(R.id.text_liceidcode);
        TextView text_licetime = holder.findViewById(R.id.text_licetime);
        TextView text_liceterm = holder.findViewById(R.id.text_liceterm);
        TextView textview_chain = holder.findViewById(R.id.textview_chain);
        TextView textview_openseal = holder.findViewById(R.id.textview_openseal);
        TextView textview_seeseal = holder.findViewById(R.id.textview_seeseal);
        ImageView image_filed = holder.findViewById(R.id.image_filed);
        text_name.setText(data.getEntName());
        textview_chain.setText(data.getTxId());
        text_liceidcode.setText(data.getLicense());
        // Any value other than "0" counts as sealed. Both views are set in each branch so a
        // recycled row shows exactly one of the two actions.
        if (data.getIfSeal().equals("0")){
            //未开启
            textview_openseal.setVisibility(View.VISIBLE);
            textview_seeseal.setVisibility(View.GONE);
        }else {
            //已开启
            textview_openseal.setVisibility(View.GONE);
            textview_seeseal.setVisibility(View.VISIBLE);
        }
        // The same flag drives the image: it is hidden for "0" and shown for any other value.
        if (data.getIfSeal().equals("0")){
            image_filed.setVisibility(View.GONE);
        }else {
            image_filed.setVisibility(View.VISIBLE);
        }
        // The time string is read as epoch milliseconds and formatted in the device's default time
        // zone. For example, "0" shows as 1970-01-01 00:00:00 on a UTC device. A non-numeric value
        // makes Long.valueOf throw NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long times = Long.valueOf(data.getTime());
        Date d = new Date(times);
        String t = format.format(d);
        text_licetime.setText(t);
        text_liceterm.setText(data.getValidityTerm());
       textview_openseal.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Reports the position captured when the row was bound.
               mOnOpenSealAdapterListener.openseal(position);
           }
       });
        textview_seeseal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnOpenSealAdapterListener.seeseal(position);
            }
        });
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
    /**
     * openseal comes from rows whose ifSeal is "0", and seeseal comes from all other rows.
     */
    public interface OnOpenSealAdapterListener {
        void openseal(int postion);
        void seeseal(int postion);
    }

    public void setOnOpenSealAdapterListener(OnOpenSealAdapterListener onOpenSealAdapterListener) {
        mOnOpenSealAdapterListener = onOpenSealAdapterListener;
    }
}
