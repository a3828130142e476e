package com.rallator.pyramidchain.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image. The circle clipping, border and centre-crop come from the served
 * de.hdodenhof CircleImageView, so the XML attributes of that view (civ_border_width, ...) apply.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
