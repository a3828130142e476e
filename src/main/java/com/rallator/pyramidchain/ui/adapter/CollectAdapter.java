/*
 * Shows collected entries in the item_collect row. Each row has a text line, a round image loaded
 * by GlideEngine from the entry's url, and a delete link. A tap on the delete link is reported by
 * position to OnDelectAdapterListener, and the removal itself is left to the listener. Reordering
 * goes through onMove, which changes the backing list in place. getSortedDataList returns that
 * same list, so it reflects the moves.
 */
package com.rallator.pyramidchain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.shehuan.niv.NiceImageView;
import com.tencent.qcloud.tim.tuikit.live.utils.GlideEngine;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.CollectBean;
import com.rallator.pyramidchain.view.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.Collections;
import java.util.List;

public class CollectAdapter extends EasyRecyclerViewAdapter {
    OnDelectAdapterListener mOnDelectAdapterListener;
    private Context context;
    private List<CollectBean.ListBean> list;

    public CollectAdapter(FragmentActivity activity, List<CollectBean.ListBean> list) {
        context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public void setNoticeList(List<CollectBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_collect};
    }

    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, final int position) {
        CollectBean.ListBean listBean = list.get(position);
        TextView text_url = viewHolder.findViewById(R.id.text_url);
        NiceImageView image_icon = viewHolder.findViewById(R.id.image_icon);
        TextView textview_delect = viewHolder.findViewById(R.id.textview_delect);
        // The word and the favorites id are joined with no separator; for example, word "abc" and
        // id 12 show as "abc12".
        text_url.setText(listBean.getWord() + listBean.getFavoritesId());

        GlideEngine.loadCircleImage(image_icon, listBean.getUrl());
        // A new listener is set on every bind and replaces the one left from the row's previous
        // item. The captured position is the one at bind time, and notifyItemMoved does not
        // rebind, so after onMove it can differ from the item's current index.
        textview_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnDelectAdapterListener must have been called before the first tap, because
                // the field is used directly.
                mOnDelectAdapterListener.delect(position);
            }
        });

    }

    @Override
    public int getRecycleViewItemType(int position) {
        return 0;
    }

    public void setOnDelectAdapterListener(OnDelectAdapterListener onDelectAdapterListener) {
        this.mOnDelectAdapterListener = onDelectAdapterListener;
    }

    /**
     * Callback through which the adapter hands a tapped row position to its owner.
     */
    public interface OnDelectAdapterListener {
        void delect(int position);
    }


    /**
     * Collections.swap exchanges the two entries, and this matches the notifyItemMoved animation
     * only for adjacent positions. For example, on [A,B,C] a move from 0 to 1 gives [B,A,C] in
     * both the data and the view.
     */
    public void onMove(int fromPosition, int toPosition) {
        //更新数据源
        Collections.swap(list, fromPosition, toPosition);
        //更新UI中的Item位置
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Returns the live backing list, not a copy, so it holds every swap made by onMove.
     */
    public List<CollectBean.ListBean> getSortedDataList() {
        return list;
    }

}
