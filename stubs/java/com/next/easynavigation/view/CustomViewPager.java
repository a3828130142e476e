// Stand-in for EasyNavigation's CustomViewPager (com.next.easynavigation.view), which no registry
// serves: the callers use only what ViewPager itself offers.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
