/*
 * Provides a top tab bar on CommonTabLayout whose tabs are single text labels that restyle on
 * selection: bold at 44 px when selected, normal at 40 px otherwise. createTab builds each tab's
 * view from its label. setTabSelectedStyle first lets the base class apply its own styling, then
 * overrides the typeface and size of the title text.
 */
package com.rallator.pyramidchain.pyramid.base.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 内容页顶部TabLayout(根据选中状态自动改变字体大小)
 *
 */


public class AutoFontSizeTopTabLayout extends CommonTabLayout {

    public AutoFontSizeTopTabLayout(Context context) {
        this(context, null);
    }

    public AutoFontSizeTopTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFontSizeTopTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createTab(Tab tab) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.auto_font_size_top_tab, null);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_top_title);
        // A non-zero label resource id takes priority over the plain label text.
        if (tab.getLabelResId() != 0) {
            tvTitle.setText(tab.getLabelResId());
        } else {
            tvTitle.setText(tab.getLabelText());
        }
        return rootView;
    }

    @Override
    protected void setTabSelectedStyle(View view, boolean selected) {
        // The base call comes first so the font changes below are applied after, and on top of,
        // whatever the base class sets.
        super.setTabSelectedStyle(view, selected);
        if (selected) {
            TextView tvSelected = (TextView) view.findViewById(R.id.tv_top_title);
            tvSelected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The sizes are raw pixels rather than sp, so they do not scale with the user's font
            // setting or with screen density.
            tvSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);//切换字号
        } else {
            TextView tvUnSelected = (TextView) view.findViewById(R.id.tv_top_title);
            tvUnSelected.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvUnSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);//切换字号

        }
    }
}
