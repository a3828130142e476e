// Stand-in for the lock-pattern widget (com.star.lockpattern.widget), a module no registry
// serves: a small 3x3 preview that marks the cells of a pattern (setIndicator; null clears).
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class LockPatternIndicator extends View {
    private final boolean[] marked = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.Cell> cells) {
        java.util.Arrays.fill(marked, false);
        if (cells != null) {
            for (LockPatternView.Cell c : cells) marked[c.getIndex()] = true;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        float radius = size / 4f;
        paint.setStrokeWidth(Math.max(1f, size / 20f));
        for (int i = 0; i < 9; i++) {
            float cx = getPaddingLeft() + size * (i % 3 + 0.5f);
            float cy = getPaddingTop() + size * (i / 3 + 0.5f);
            paint.setStyle(marked[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(marked[i] ? LockPatternView.COLOR_SELECTED : LockPatternView.COLOR_NORMAL);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
