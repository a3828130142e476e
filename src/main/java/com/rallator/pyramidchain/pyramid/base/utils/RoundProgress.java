/*
 * Draws progress as a ring inside a square fitted to the view's smaller side. setProgress stores
 * one clamped value and requests a redraw, and onDraw reads only that value.
 */
package com.rallator.pyramidchain.pyramid.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a grey ring, a blue arc for the progress and the percentage in the
 * middle.
 */
public class RoundProgress extends View {
    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#1E7CFF"));
        textPaint.setColor(Color.parseColor("#1E7CFF"));
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** @param progress 0-100 (clamped); may be called from any thread */
    public void setProgress(int progress) {
        // Out-of-range input is pinned to the ends: -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the 4dp ring lies fully inside the view and
        // is not clipped at the edges.
        float half = ringPaint.getStrokeWidth() / 2;
        // Uses the smaller side, so in a non-square view the ring sits at the top-left rather than
        // centred.
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. The float 360f avoids
        // integer division: progress 25 gives 360 * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down and centres the text vertically.
        canvas.drawText(progress + "%", size / 2, size / 2 - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
