/*
 * Lists notices for an authorisation screen as a title plus a relative time description, with no
 * click handling. Binding converts the notice timestamp into a date string, parses it back with
 * the same pattern, and passes the Date and the context to TimeUtil.getTimeFormatText.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAuthlistAdapter extends EasyRecyclerViewAdapter {

    private Context context;
    private List<NoticeBaen.DataBean.ListBean> list;

    public NotificationAuthlistAdapter(FragmentActivity activity, List<NoticeBaen.DataBean.ListBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; the expression gives size() for any non-empty list and 0
        // for an empty one, so it always equals size().
        return list.size() > 0 ? list.size() : 0;
    }

    public void setNoticeList(List<NoticeBaen.DataBean.ListBean> list) {
        // Replaces the reference without notifying the view.
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_notificationauth
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position) {
        NoticeBaen.DataBean.ListBean noticeBaen = list.get(position);
        TextView text_noticetitle = holder.findViewById(R.id.text_noticetitle);
        TextView text_noticetime = holder.findViewById(R.id.text_noticetime);
        text_noticetitle.setText(noticeBaen.getTitle());

        int noticeDate = (int) noticeBaen.getNoticeDate();
        String timeDesc = TimeUtil.stampToDate(noticeBaen.getNoticeDate());
        TimeUtil.formatDateStr2Desc(timeDesc, "yyyy-MM-dd HH:mm:ss", context);
        // This pattern has to match the string built by stampToDate; on a ParseException the stack
        // trace is printed and the time view is not set for this row.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = df.parse(timeDesc);
            String dateStr = TimeUtil.getTimeFormatText(date, context);
            text_noticetime.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
