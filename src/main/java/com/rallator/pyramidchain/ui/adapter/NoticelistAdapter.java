/*
 * Lists notices with a title and a relative time description, and opens a detail screen when a row
 * is tapped. Each bind turns the notice timestamp into a date string with TimeUtil.stampToDate,
 * parses that string back into a Date with the same pattern, and passes the Date and the stored
 * context to TimeUtil.getTimeFormatText to get the displayed text.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.pyramid.home.newhome.notice.DynamicNotificationDetailActivity;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticelistAdapter extends EasyRecyclerViewAdapter {

    private Context context;
    private List<NoticeBaen.DataBean.ListBean> list;

    public NoticelistAdapter(FragmentActivity activity, List<NoticeBaen.DataBean.ListBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<NoticeBaen.DataBean.ListBean> list) {
        // Only the reference changes; no refresh is triggered here.
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_notice
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position) {
        final NoticeBaen.DataBean.ListBean noticeBaen = list.get(position);
        TextView text_noticetitle = holder.findViewById(R.id.text_noticetitle);
        TextView text_noticetime = holder.findViewById(R.id.text_noticetime);

        LinearLayout llRoot = holder.findViewById(R.id.llRoot);
        text_noticetitle.setText(noticeBaen.getTitle());

        int noticeDate = (int) noticeBaen.getNoticeDate();
        String timeDesc = TimeUtil.stampToDate(noticeBaen.getNoticeDate());
        // The pattern must match the output of stampToDate; a mismatch throws ParseException, the
        // stack trace is printed, and the time view is not set for this row.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = df.parse(timeDesc);
            String dateStr = TimeUtil.getTimeFormatText(date, context);
            text_noticetime.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The bean is captured by the lambda, which is why it is final; a tap passes the stored
        // context, which is the activity given to the constructor, and this row's bean to the
        // detail screen's start method.
        llRoot.setOnClickListener(view -> {
               DynamicNotificationDetailActivity.start(context,noticeBaen);

        });

    }
}
