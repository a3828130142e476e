/*
 * Builds bottom bar tabs for CommonTabLayout from an icon plus an optional label, and leaves
 * selection styling to the parent class.
 */
package com.rallator.pyramidchain.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_tab, null);
        // The image is set only for a positive id; otherwise the layout's own default image stays.
        if (tab.getImgResId() > 0) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_bottom_icon);
            imageView.setImageResource(tab.getImgResId());
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_bottom_label);
        // A positive label id wins over the text. With neither present, the label is set to GONE
        // so the tab shows only its icon. An empty but non-null text still keeps the label
        // visible.
        if (tab.getLabelResId() > 0 || tab.getLabelText() != null) {
            if (tab.getLabelResId() > 0) {
                textView.setText(tab.getLabelResId());
            } else {
                textView.setText(tab.getLabelText());
            }
        } else {
            textView.setVisibility(GONE);
        }
        return view;
    }
}
