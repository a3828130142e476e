/*
 * Looks each child view up by id once and keeps it in this holder's SparseArray, so rebinding a
 * recycled row skips repeated findViewById calls.
 */
package com.rallator.pyramidchain.pyramid.common;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder for CommonAdapter that caches its child views by id.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取View对象，已查找过的从缓存中取
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // An id missing from the row stores null, so the next call searches again.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = get(viewId);
        view.setText(text);
        // Returns the holder so that several setText calls can be chained.
        return this;
    }
}
