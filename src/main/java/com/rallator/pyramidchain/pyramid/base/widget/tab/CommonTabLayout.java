package com.rallator.pyramidchain.pyramid.base.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

/** Same tab row as {@link com.rallator.pyramidchain.view.tab.CommonTabLayout}, for this package's tab layouts. */
public abstract class CommonTabLayout extends com.rallator.pyramidchain.view.tab.CommonTabLayout {

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
