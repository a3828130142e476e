/*
 * Builds tabs for CommonTabLayout whose titles grow and turn bold when selected. createTab
 * inflates one title view per tab. setTabSelectedStyle lets the parent apply its styling first,
 * then switches the title between bold 44 px and normal 40 px. Both methods look up the same title
 * id, so the tab layout must contain that id.
 */
package com.rallator.pyramidchain.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.auto_font_size_top_tab, null);
        TextView title = (TextView) view.findViewById(R.id.tv_top_title);
        // A nonzero label resource id takes priority over the label text, and an id of 0 is
        // treated as unset. With neither set, the text is set from a null label.
        if (tab.getLabelResId() != 0) {
            title.setText(tab.getLabelResId());
        } else {
            title.setText(tab.getLabelText());
        }
        return view;
    }

    @Override
    protected void setTabSelectedStyle(View view, boolean selected) {
        // The parent runs first, so the typeface and size set below override any text styling it
        // applies.
        super.setTabSelectedStyle(view, selected);
        if (selected) {
            TextView title = (TextView) view.findViewById(R.id.tv_top_title);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The size is in raw pixels, so it does not scale with screen density or the user's
            // font size setting.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);
        } else {
            TextView title = (TextView) view.findViewById(R.id.tv_top_title);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        }
    }
}
