package com.rallator.pyramidchain.view;

import android.content.Context;
import android.util.AttributeSet;

/** Round avatar used by the newer contact rows; same drawing as {@link CircleImageView}. */
public class CircleImageViewNew extends CircleImageView {

    public CircleImageViewNew(Context context) {
        super(context);
    }

    public CircleImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
