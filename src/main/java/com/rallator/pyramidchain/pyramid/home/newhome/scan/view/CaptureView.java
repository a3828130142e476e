/*
 * Draws the scanner overlay. Each onDraw recomputes the scan frame from the view size, shades the
 * area outside it, draws the corner marks, moves the scan line down and draws the recent candidate
 * points. It then schedules a redraw of the frame area, so the animation keeps running while the
 * view is drawn. addPossibleResultPoint may run on any thread, and it shares the point list with
 * onDraw under a lock on that list.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxingstr.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码扫描取景框：遮罩、取景框四角、扫描线，以及解码时发现的可能结果点
 */
public class CaptureView extends View {
    /**
     * A 30 ms delay between redraws gives about 33 frames a second of scan-line movement.
     */
    private static final long ANIMATION_DELAY = 30L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF1E88E5;
    private static final int POINT_COLOR = 0xC0FFFF00;
    /**
     * Only the latest 20 candidate points are kept, and each new point past that drops the oldest.
     */
    private static final int MAX_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final List<ResultPoint> points = new ArrayList<>();
    /**
     * Starting at -1 makes the first draw reset the line to the frame top.
     */
    private int scanLineTop = -1;

    public CaptureView(Context context) {
        super(context);
    }

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The scan frame in this view's coordinates: a centred square of 65% of the shorter side
     * (empty until the view has been laid out).
     */
    public Rect getFrameRect() {
        int w = getWidth();
        int h = getHeight();
        // For a 1080x1920 view, side is 702 and the frame is (189, 609, 891, 1311). A new Rect is
        // returned, so callers cannot alter the shared field.
        int side = Math.min(w, h) * 65 / 100;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        return new Rect(frame);
    }

    /**
     * A candidate point found while decoding, in pixels of the (portrait) scanned area, which is
     * drawn from the frame's top-left corner.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (points) {
            points.add(point);
            if (points.size() > MAX_POINTS) {
                points.remove(0);
            }
        }
        // postInvalidate is used because this may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrameRect();
        if (f.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four rectangles cover the top band, the left and right strips beside the frame, and the
        // bottom band.
        canvas.drawRect(0, 0, w, f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, w, f.bottom, paint);
        canvas.drawRect(0, f.bottom, w, h, paint);

        float density = getResources().getDisplayMetrics().density;
        // At density 3 the corner marks are 60 px long and 12 px thick. The thickness never drops
        // below 2 px.
        int len = (int) (20 * density);
        int thick = Math.max(2, (int) (4 * density));
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, paint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, paint);

        // The line wraps to the top when it would pass bottom minus thick. The same test catches
        // the first draw and a frame that has moved or shrunk.
        if (scanLineTop < f.top || scanLineTop >= f.bottom - thick) {
            scanLineTop = f.top;
        }
        canvas.drawRect(f.left + thick, scanLineTop, f.right - thick, scanLineTop + Math.max(1, thick / 2), paint);
        // At density 3 the line moves down 9 px per redraw, and always at least 1 px.
        scanLineTop += Math.max(1, (int) (3 * density));

        paint.setColor(POINT_COLOR);
        float radius = 3 * density;
        synchronized (points) {
            for (ResultPoint p : points) {
                // Points are offset from the frame's top-left corner and clamped so they never go
                // past its right or bottom edge.
                float x = Math.min(f.left + p.getX(), f.right);
                float y = Math.min(f.top + p.getY(), f.bottom);
                canvas.drawCircle(x, y, radius, paint);
            }
        }
        // Only the frame area is invalidated, which keeps the animation loop going without
        // repainting the mask.
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
