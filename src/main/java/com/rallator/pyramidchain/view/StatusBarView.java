package com.rallator.pyramidchain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty strip exactly as tall as the system status bar, placed at the top of screens drawn under
 * a translucent status bar.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
