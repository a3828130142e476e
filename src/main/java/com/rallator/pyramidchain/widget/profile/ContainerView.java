/*
 * Stacks one GroupView per GroupDescriptor vertically and rebuilds them all on each
 * notifyDataChanged. Callers set the groups and the click listener with initData, and optionally
 * hasPaddingTop, before refreshing, because both are read only during the rebuild. Every group
 * gets the same listener and passes it on to its rows.
 */
package com.rallator.pyramidchain.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 容纳组与组之间的控件
 */

public class ContainerView extends LinearLayout {
    public ContainerView(Context context) {
        this(context,null);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 所有行数据
     */
    private ArrayList<GroupDescriptor> descriptors;
    /**
     * 行点击事件回调
     */
    private OnRowViewClickListener listener;

    public void initData(ArrayList<GroupDescriptor> descriptors,OnRowViewClickListener listener){
        this.descriptors = descriptors;
        this.listener = listener;
    }

    /**
     * 刷新数据
     */
    public void notifyDataChanged() {
        // Clears the old groups first so repeated refreshes do not stack duplicates. With no
        // groups, the container hides itself.
        removeAllViews();
        if(descriptors == null || descriptors.size() <= 0){
            setVisibility(GONE);
            return;
        }
        // Margins are in dp and are converted with the screen density: at density 3, 10 dp becomes
        // 30 px, and a group margin of 15 becomes 45 px on each side.
        float rate = getContext().getResources().getDisplayMetrics().density;
        for(int i = 0 ;i < descriptors.size(); i++){
            GroupDescriptor descriptor = descriptors.get(i);
            LayoutParams cParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(hasPaddingTop) {
                if (i == 0) {
                    cParams.topMargin = (int) (10 * rate);
                }
            }
            cParams.bottomMargin = (int) (10 * rate);
            cParams.leftMargin = (int) (descriptor.getMargin() * rate);
            cParams.rightMargin = (int) (descriptor.getMargin() * rate);
            GroupView gView = new GroupView(getContext());
            // The flag must be set before GroupView.notifyDataChanged, which chooses the
            // background from it.
            if(descriptor.isCircleBg() == true){
                gView.isCircleBg = true;
            }
            gView.initializeData(descriptors.get(i),listener);
            gView.notifyDataChanged();
            addView(gView,cParams);
        }
        setVisibility(VISIBLE);
    }

    private boolean hasPaddingTop;

    public void hasPaddingTop(boolean hasPaddingTop) {
        this.hasPaddingTop = hasPaddingTop;
    }
}
