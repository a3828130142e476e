/*
 * Bottom navigation tab strip on CommonTabLayout whose tabs are inflated from bottom_tab, each
 * with an optional icon and an optional label. The icon is set only for a positive drawable id;
 * otherwise the layout's default stays. The label is hidden when the tab has neither a string
 * resource nor text.
 */
package com.rallator.pyramidchain.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 下导航Tab布局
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_tab, null);
        if(tab.getImgResId() > 0){
            ImageView imageView = view.findViewById(R.id.iv_bottom_icon);
            imageView.setImageResource(tab.getImgResId());
        }

        TextView textView = view.findViewById(R.id.tv_bottom_label);
        // A positive resource id wins over text. Text counts whenever it is not null, so an empty
        // string keeps the label visible but blank.
        if (tab.getLabelResId() > 0 || tab.getLabelText() != null) {
            if(tab.getLabelResId() > 0) {
                textView.setText(tab.getLabelResId());
            }else{
                textView.setText(tab.getLabelText());
            }
        } else {
            textView.setVisibility(GONE);
        }
        return view;
    }
}
