/*
 * Shows a list of companies with one row each, holding the company name and one of two check icons
 * chosen by the bean's open state. The list comes from the constructor or setNoticeList and is
 * read by position during binding. A listener with open and close callbacks can be stored through
 * setOnRequestAdapterListener.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.LogCompanyListVoBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class LoginAuthPersonAdapter extends EasyRecyclerViewAdapter {

    private Context context;
    private List<LogCompanyListVoBean> list;

    public LoginAuthPersonAdapter(FragmentActivity activity, List<LogCompanyListVoBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return list != null ? list.size() : 0;
    }

    /**
     * Swaps the reference without notifying the view.
     */
    public void setNoticeList(List<LogCompanyListVoBean> list) {
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_loginauth
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        LogCompanyListVoBean noticeBaen = list.get(position);
        TextView textview_content = holder.findViewById(R.id.textview_content);
        ImageView icon_register_protocol_normal = holder.findViewById(R.id.icon_register_protocol_normal);
        ImageView icon_register_protocol_yes = holder.findViewById(R.id.icon_register_protocol_yes);
        textview_content.setText(noticeBaen.getCompanyName());
        // Both icons are set in each branch because row views are recycled; setting only one would
        // leave the other with the visibility it had for whichever item the row showed before.
        if (noticeBaen.isOpenstate()) {
            icon_register_protocol_yes.setVisibility(View.VISIBLE);
            icon_register_protocol_normal.setVisibility(View.GONE);
        } else {
            icon_register_protocol_yes.setVisibility(View.GONE);
            icon_register_protocol_normal.setVisibility(View.VISIBLE);
        }
        icon_register_protocol_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        icon_register_protocol_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public interface OnRequestAdapterListener {
        void open(int position);

        void close(int position);
    }

    OnRequestAdapterListener mOnDelectAdapterListener;

    /**
     * Stores a single listener, replacing any earlier one; passing null clears it.
     */
    public void setOnRequestAdapterListener(OnRequestAdapterListener listener) {
        mOnDelectAdapterListener = listener;
    }
}
