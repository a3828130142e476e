/*
 * Top tab strip built on CommonTabLayout that overrides its hooks for building a tab view and for
 * styling a tab by selection. Each tab is inflated from auto_font_size_top_tab and shows only a
 * title, which comes from a string resource or from plain text. Selection styling first runs the
 * base class's styling. It then sets the title to bold 14sp when the tab is selected, or normal
 * 15sp otherwise, so the font is reset on every state change.
 */
package com.rallator.pyramidchain.view.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 顶部Tab布局，选中项加粗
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
        // Inflated without a parent, so the root element's layout_* attributes are ignored and the
        // view is returned unattached.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.auto_font_size_top_tab, null);

        TextView tvTitle = view.findViewById(R.id
                .tv_top_title);

        // A resource id of 0 means there is no string resource, so the plain label text is used
        // instead.
        if (tab.getLabelResId() != 0) {
            tvTitle.setText(tab.getLabelResId());
        } else {
            tvTitle.setText(tab.getLabelText());
        }

        return view;
    }


    @Override
    protected void setTabSelectedStyle(View view, boolean isSelected) {
        // The base styling runs first, so the font changes below are applied on top of it.
        super.setTabSelectedStyle(view, isSelected);

        if (isSelected) {
            TextView tvSelected = view.findViewById(R.id.tv_top_title);
            tvSelected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            TextView tvUnSelected = view.findViewById(R.id.tv_top_title);
            tvUnSelected.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvUnSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }
}
