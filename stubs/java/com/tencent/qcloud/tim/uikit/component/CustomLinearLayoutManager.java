/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager): a
 * vertical LinearLayoutManager that survives a layout pass over a list changed without a matching
 * notify call (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException) instead of
 * crashing; the next notify lays the list out again.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("CustomLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
