/*
 * Binds each entry of a list of authorised clerks into a single-layout row that shows the clerk's
 * name, phone number, an authorisation-scope label and a formatted creation time. The owning
 * screen supplies the list through the constructor or setNoticeList, and each row is filled by
 * position in onBindRecycleViewHolder.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LicenseAuthListBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LicenseAuthClerklistAdapter extends EasyRecyclerViewAdapter {

    private Context context;
    private List<LicenseAuthListBean.ListBean> list;

    public LicenseAuthClerklistAdapter(FragmentActivity activity,  List<LicenseAuthListBean.ListBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list != null ? list.size() :  0;
    }

    /**
     * Replaces the list reference only; this method does not notify the view of the change.
     */
    public void setNoticeList(List<LicenseAuthListBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_linceseauthclerk
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position) {
        LicenseAuthListBean.ListBean noticeBaen = list.get(position);

        TextView textview_clerkname = holder.findViewById(R.id.textview_clerkname);
        TextView textview_phone = holder.findViewById(R.id.textview_phone);
        TextView textview_fingerprintname = holder.findViewById(R.id.textview_fingerprintname);
        TextView textview_lasttiame = holder.findViewById(R.id.textview_lasttiame);
        textview_clerkname.setText(noticeBaen.getDelegateeName());
        textview_phone.setText(noticeBaen.getPhone());
        // TextUtils.equals accepts null, so a null remarks value gets the second label; only an
        // exact match of the first label shows that label.
        textview_fingerprintname.setText(TextUtils.equals(noticeBaen.getRemarks(), "全业务") ? "全业务" : "精准授权");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Date(long) reads the value as milliseconds since the epoch, and the formatter uses the
        // default time zone; for example, 0 formats as 1970-01-01 00:00:00 when that zone is UTC.
        Date date = new Date(Long.valueOf(noticeBaen.getCreateDate()));
        String res = simpleDateFormat.format(date);
        textview_lasttiame.setText(res);
    }
}
