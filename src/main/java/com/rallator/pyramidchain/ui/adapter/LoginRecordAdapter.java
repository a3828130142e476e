/*
 * Fills a single-layout list of login records. Each row shows the record's application name and
 * its creation time, which TimeUtil.ToDateStr turns into text. The list is supplied through the
 * constructor or setNoticeList and read by position during binding.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class LoginRecordAdapter extends EasyRecyclerViewAdapter {

    private Context context;
    private List<LoginRecordBean.ListBean> list;

    public LoginRecordAdapter(FragmentActivity activity, List<LoginRecordBean.ListBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return list != null ? list.size() :  0;
    }

    public void setNoticeList(List<LoginRecordBean.ListBean> list) {
        // Only the reference changes; the view is not told to refresh here.
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_loginrecord
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position) {
        LoginRecordBean.ListBean noticeBaen = list.get(position);
        TextView text_noticetitle = holder.findViewById(R.id.text_noticetitle);
        TextView text_noticetime = holder.findViewById(R.id.text_noticetime);
        text_noticetitle.setText(noticeBaen.getApplicationName());
        // The raw long creation time is passed to the formatter unchanged, with no unit or zone
        // conversion in this class.
        long loginTime = noticeBaen.getCreateTime();
        String dateStr1 = TimeUtil.ToDateStr( loginTime);
        text_noticetime.setText(dateStr1);
    }
}
