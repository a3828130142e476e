/*
 * Shows a list of request items, each with its content name and one of two toggle icons chosen by
 * the bean's open state, and reports taps through an OnRequestAdapterListener. Tapping the closed
 * icon calls open and tapping the open icon calls close, both with the row position. The adapter
 * never changes openstate itself, so the screen's listener has to update the bean and refresh the
 * list before the icons switch.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.RequestPersonBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.List;

public class RequestAuthPersonAdapter extends EasyRecyclerViewAdapter {

    private Context context;
    private List<RequestPersonBean> list;

    public RequestAuthPersonAdapter(FragmentActivity activity, List<RequestPersonBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<RequestPersonBean> list) {
        // Only the reference changes; the caller refreshes the view.
        this.list = list;
    }

    @Override
    public int[] getItemLayouts() {

        return new int[]{
                R.layout.item_requestauth
        };
    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, final int position) {
        RequestPersonBean noticeBaen = list.get(position);
        TextView textview_content = holder.findViewById(R.id.textview_content);
        ImageView image_liceclose = holder.findViewById(R.id.image_liceclose);
        ImageView image_liceopen = holder.findViewById(R.id.image_liceopen);
        textview_content.setText(noticeBaen.getContentname());
        // Both icons are set in each branch because recycled rows would otherwise keep the
        // previous item's visibility.
        if (noticeBaen.isOpenstate()) {
            image_liceopen.setVisibility(View.VISIBLE);
            image_liceclose.setVisibility(View.GONE);
        } else {
            image_liceopen.setVisibility(View.GONE);
            image_liceclose.setVisibility(View.VISIBLE);
        }
        // The listener must be set through setOnRequestAdapterListener before any tap, since it is
        // called without a null check; position is the value captured when this row was bound.
        image_liceclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDelectAdapterListener.open(position);
            }
        });

        image_liceopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDelectAdapterListener.close(position);
            }
        });
    }

    public interface OnRequestAdapterListener {
        void open(int position);

        void close(int position);
    }

    /**
     * Set only through setOnRequestAdapterListener and read on each icon tap.
     */
    OnRequestAdapterListener mOnDelectAdapterListener;

    public void setOnRequestAdapterListener(OnRequestAdapterListener listener) {
        mOnDelectAdapterListener = listener;
    }
}
