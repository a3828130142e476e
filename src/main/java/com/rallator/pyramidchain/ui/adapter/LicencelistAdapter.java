/*
 * Shows electronic licence cards from the same bean as the legal-person list. A style of "1" makes
 * the row an organisation card that shows the enterprise name. Any other style makes it a personal
 * card with that name hidden. Every row also shows the transaction id, the real name, the code, a
 * formatted creation time and the validity term.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LegalPersonlBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LicencelistAdapter extends EasyRecyclerViewAdapter{
    private Context context;
    private List<LegalPersonlBean.ListBean> list;

    public LicencelistAdapter(FragmentActivity acivity, List<LegalPersonlBean.ListBean> list) {
        this.context = acivity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Only swaps the reference, so the view changes after the adapter is notified.
     */
    public void setNoticeList(List<LegalPersonlBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_licence};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        LegalPersonlBean.ListBean data = list.get(position);
        TextView text_persontitle = holder.findViewById(R.id.text_persontitle);
        TextView text_comname = holder.findViewById(R.id.text_comname);
        TextView text_lianadress = holder.findViewById(R.id.text_lianadress);
        TextView text_licename = holder.findViewById(R.id.text_licename);
        TextView text_liceidcode = holder.findViewById(R.id.text_liceidcode);
        TextView text_licetime = holder.findViewById(R.id.text_licetime);
        TextView text_liceterm = holder.findViewById(R.id.text_liceterm);
        // Visibility is set in both branches because recycled rows may have shown or hidden the
        // enterprise name before.
        if (data.getStytle().equals("1")){
            text_persontitle.setText("组织电子证件");
            text_comname.setVisibility(View.VISIBLE);
            text_comname.setText(data.getEntName());
        }else {
            text_persontitle.setText("实名身份电子证件");
            text_comname.setVisibility(View.GONE);
        }
        text_lianadress.setText(data.getTxId());
        text_licename.setText(data.getRealName());
        text_liceidcode.setText(data.getPcode());
        // The time string is parsed as epoch milliseconds and formatted in the device's default
        // time zone. A non-numeric value makes Long.valueOf throw NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long times = Long.valueOf(data.getTime());
        Date d = new Date(times);
        String t = format.format(d);
        text_licetime.setText(t);
        text_liceterm.setText(data.getValidityTerm());
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }
}
