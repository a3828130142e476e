package com.rallator.pyramidchain.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equally wide tabs. A subclass makes the view of each {@link Tab} in
 * {@link #createTab(Tab)} and may restyle it in {@link #setTabSelectedStyle(View, boolean)}; a tap
 * selects the tab and reports its position to the {@link OnTabClickListener}.
 */
public abstract class CommonTabLayout extends LinearLayout {

    private final List<View> tabViews = new ArrayList<>();
    private OnTabClickListener onTabClickListener;

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    protected abstract View createTab(Tab tab);

    /** Default style: the tab view (and its children) take the selected state. */
    protected void setTabSelectedStyle(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    /** Replaces the tabs; the first one starts selected. */
    public void setTab(List<Tab> tabs) {
        removeAllViews();
        tabViews.clear();
        if (tabs == null) return;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            View view = createTab(tabs.get(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(position);
                    }
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(view);
        }
        setTabSelected(0);
    }

    public void setTabSelected(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            setTabSelectedStyle(tabViews.get(i), i == position);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    /** One tab: a label text, or label / icon resources (0 when not set). */
    public static class Tab {
        private final int imgResId;
        private final int labelResId;
        private final String labelText;

        public Tab(String labelText) {
            this.imgResId = 0;
            this.labelResId = 0;
            this.labelText = labelText;
        }

        public int getImgResId() {
            return imgResId;
        }

        public int getLabelResId() {
            return labelResId;
        }

        public String getLabelText() {
            return labelText;
        }
    }
}
