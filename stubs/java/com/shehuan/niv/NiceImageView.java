// Stand-in for NiceImageView (com.shehuan.niv), which no registry serves: an ImageView that can
// clip its picture to a circle or to rounded corners. Read from the layout (app namespace):
// is_circle (boolean) and corner_radius (dimension, e.g. "8dp").
package com.shehuan.niv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private boolean isCircle;
    private float cornerRadius;
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            isCircle = attrs.getAttributeBooleanValue(APP_NS, "is_circle", false);
            cornerRadius = parseDimension(attrs.getAttributeValue(APP_NS, "corner_radius"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isCircle && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (isCircle) {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private float parseDimension(String value) {
        if (value == null) return 0;
        try {
            float density = getResources().getDisplayMetrics().density;
            if (value.endsWith("dip")) return Float.parseFloat(value.substring(0, value.length() - 3)) * density;
            if (value.endsWith("dp")) return Float.parseFloat(value.substring(0, value.length() - 2)) * density;
            if (value.endsWith("px")) return Float.parseFloat(value.substring(0, value.length() - 2));
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
