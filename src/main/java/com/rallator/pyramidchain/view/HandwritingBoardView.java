package com.rallator.pyramidchain.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Signature pad: every finger stroke becomes a path drawn in black. {@link #undo()} drops the last
 * stroke and {@link #getBitmap()} renders the strokes onto a transparent bitmap of the view's size.
 */
public class HandwritingBoardView extends View {

    private final List<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path current;
    private float lastX, lastY;

    public HandwritingBoardView(Context context) {
        this(context, null);
    }

    public HandwritingBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandwritingBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new Path();
                current.moveTo(x, y);
                // a single tap still leaves a dot
                current.lineTo(x + 0.1f, y + 0.1f);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // quadratic segments through the midpoints keep the line smooth
                    current.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) current.lineTo(x, y);
                current = null;
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
    }

    /** Removes the last stroke, if any. */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            current = null;
            invalidate();
        }
    }

    /** The signature as a bitmap of the view's size (transparent where nothing was drawn). */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }
}
