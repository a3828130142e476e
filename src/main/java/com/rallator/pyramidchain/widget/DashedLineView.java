/*
 * Draws one horizontal dashed line across the full width at the view's vertical centre, using a
 * paint built once at construction.
 */
package com.rallator.pyramidchain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.rallator.pyramidchain.R;

/**
 * 虚线
 */

public class DashedLineView extends View {

    private Paint mPaint;

    /**
     * Only the attribute-set constructor exists, so the view is meant to be inflated from XML.
     */
    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.iiii));
        // 设置虚线的宽度
        mPaint.setStrokeWidth(3f);
        mPaint.setStyle(Paint.Style.STROKE);
        // 设置虚线的间隔和点的长度
        PathEffect effect = new DashPathEffect(new float[]{
                10, 5
        }, 0);
        mPaint.setPathEffect(effect);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int center = height / 2;
        float startx = 0;
        float startY = center;
        float endX = width;
        float endY = center;
        // The rectangle has zero height, so the 3-pixel stroke renders as a line; for example, a
        // height of 20 puts it at y = 10 from x = 0 to the width.
        canvas.drawRect(startx, startY, endX, endY, mPaint);
    }
}
