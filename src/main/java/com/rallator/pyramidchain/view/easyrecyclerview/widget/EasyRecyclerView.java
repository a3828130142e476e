/*
 * Sets itself up as a vertical list with the default item animator and watches touch movement for
 * diagonal drags. Each constructor configures the layout first, then caches the density-scaled
 * touch slop that onTouchEvent compares against. The position recorded on ACTION_DOWN is the
 * reference for later ACTION_MOVE events. Every event is still passed to RecyclerView, so
 * scrolling and flinging work as usual.
 */
package com.rallator.pyramidchain.view.easyrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EasyRecyclerView extends RecyclerView {



    private Context mContext;

    public EasyRecyclerView(Context context) {
        super(context);
        initRecyclerView(context);
        initEvent(context);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView(context);
        initEvent(context);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRecyclerView(context);
        initEvent(context);
    }

    private void initEvent(Context context) {
        mContext = context;
        // The touch slop is a pixel distance scaled for screen density. Smaller moves are not
        // treated as a drag.
        Slop = ViewConfiguration
                .get(context)
                .getScaledTouchSlop();//得到系统的一个默认的手势判断值
    }

    private void initRecyclerView(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
        setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not alter this view's own size, so it can
        // skip relaying out itself when items change.
        setHasFixedSize(true);
    }

    /**
     * Set once in initEvent during construction and read on each move event.
     */
    int Slop;

    private int downX;
    private int downY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //读取按下事件时候的X轴的值
                downX = (int) ev.getX();
                //读取按下事件时候的Y轴的值
                downY = (int) ev.getY();
                break;
            // closeAllOpenedItem runs only when both axes have moved past Slop. With Slop 16, a
            // drag from (100,200) to (120,230) gives 20 and 30 and triggers it, while (120,205)
            // gives a vertical 5 and does not. The check repeats on every move event, so it can
            // fire many times in one gesture.
            case MotionEvent.ACTION_MOVE:
                //记录move事件时候的X轴的值
                int tempX = (int) ev.getX();
                //记录move事件时候的Y轴的值
                int tempY = (int) ev.getY();
                //横向和纵向的距离都超过Slop时，关闭所有Item
                if ((Math.abs(downX - tempX) > Slop)
                        && (Math.abs(tempY - downY) > Slop)) {
                    closeAllOpenedItem();
                }
                break;

            case MotionEvent.ACTION_UP:
                break;

        }
        // Returning the superclass result keeps normal scrolling; this override only observes the
        // events.
        return super.onTouchEvent(ev);
    }

    public void closeAllOpenedItem() {
    }
}
