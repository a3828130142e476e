package com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap of the given height (px) under every row of a vertical list. */
public class VerticalltemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public VerticalltemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
