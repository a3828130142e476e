package com.rallator.pyramidchain.widget.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Text tab strip over a ViewPager (setupWithViewPager takes the page titles). The Material
 * TabLayout does the work; this only sets the app's colours: blue selected text and indicator,
 * grey other tabs.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int blue = Color.parseColor("#296FE2");
        setTabTextColors(Color.parseColor("#666666"), blue);
        setSelectedTabIndicatorColor(blue);
        setBackgroundColor(Color.WHITE);
    }
}
