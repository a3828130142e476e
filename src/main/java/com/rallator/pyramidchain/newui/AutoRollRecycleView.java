/*
 * Scrolls itself with a Runnable that re-posts itself every frame. start() arms it, a touch pauses
 * it and resumes it, and detaching from or attaching to the window stops or restarts it; the
 * running flag decides whether any resume may happen.
 */
package com.rallator.pyramidchain.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list that, once {@link #start()}ed, drifts slowly to the end and then starts over
 * from the first item. It holds still while touched and while detached.
 */
public class AutoRollRecycleView extends RecyclerView {

    /**
     * About 60 ticks a second; at 2 px per tick the list moves about 125 px per second.
     */
    private static final long FRAME_MS = 16;
    private boolean running;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (canScrollHorizontally(1)) {
                scrollBy(2, 0);
            } else {
                // At the end the list jumps back to item 0 without animation, then keeps rolling.
                scrollToPosition(0);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public AutoRollRecycleView(Context context) {
        super(context);
    }

    public AutoRollRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRollRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        running = true;
        // Removing the pending tick first keeps repeated start() calls from queueing a second
        // loop, which would double the speed.
        removeCallbacks(roll);
        postDelayed(roll, FRAME_MS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pausing on finger down lets the user drag the list without the loop fighting the
            // drag.
            removeCallbacks(roll);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && running) {
            removeCallbacks(roll);
            // Resumes one second after the finger lifts.
            postDelayed(roll, 1000);
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Callbacks are removed but running stays true, so onAttachedToWindow restarts the roll.
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
