/*
 * Provides a bottom tab bar on CommonTabLayout. Each tab view comes from one layout holding an
 * icon and a label, filled from the Tab's image id and its label resource id or text.
 */
package com.rallator.pyramidchain.pyramid.base.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 底部tabLayout
 */
public class BottomTabLayout extends CommonTabLayout {

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createTab(Tab tab) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_tab, null);
        // Only a positive image id is applied; otherwise the icon keeps whatever the layout itself
        // defines.
        if (tab.getImgResId() > 0) {
            ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_bottom_icon);
            ivIcon.setImageResource(tab.getImgResId());
        }
        TextView TvLabel = (TextView) rootView.findViewById(R.id.tv_bottom_label);
        // The label is hidden only when there is neither a positive resource id nor non-null text.
        // An empty string still counts as text and keeps the label visible. When both are present,
        // the resource id is used.
        if (tab.getLabelResId() > 0 || tab.getLabelText() != null) {
            if (tab.getLabelResId() > 0) {
                TvLabel.setText(tab.getLabelResId());
            } else {
                TvLabel.setText(tab.getLabelText());
            }
        } else {
            TvLabel.setVisibility(View.GONE);
        }
        return rootView;
    }
}
