/*
 * Subclass that adds nothing. Its three constructors forward to the base-package title bar, so
 * layouts can name the bar by this package.
 */
package com.rallator.pyramidchain.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The title bar of {@link com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar} under this package's name. */
public class CommonTitleBar extends com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar {

    public CommonTitleBar(Context context) {
        super(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
