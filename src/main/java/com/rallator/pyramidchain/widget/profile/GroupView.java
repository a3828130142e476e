/*
 * Builds the rows of one group from a GroupDescriptor. initializeData copies the row descriptors,
 * the colors and the click listener. notifyDataChanged recreates a NormalRowView for each row,
 * with a 1 dp divider between neighbouring rows. The background is a rounded drawable when
 * isCircleBg is true and plain white otherwise, so set that flag before refreshing.
 */
package com.rallator.pyramidchain.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.UIUtils;

import java.util.ArrayList;

/**
 * 存放Item行（具体Item在RowView里）
 */
public class GroupView extends LinearLayout {

    /**
     * 行背景色
     */
    private int bgColor;
    /**
     * 所有的行
     */
    private ArrayList<BaseRowDescriptor> descriptors;
    /**
     * 行与行之间的分割线
     */
    private int dividerColor;
    /**
     * 行内Item的左右间距
     */
    private int padding;
    /**
     * 行点击事件回调
     */
    private OnRowViewClickListener listener;

    /**
     * 设置圆角样式
     */
    public boolean isCircleBg;

    public GroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GroupView(Context context) {
        this(context,null);
    }

    public GroupView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void initView(Context cxt){
        setOrientation(LinearLayout.VERTICAL);
        density = cxt.getResources().getDisplayMetrics().density;
        // The horizontal padding is 20 dp in pixels, for example 60 px at density 3.
        padding = (int) (20 * density);
    }

    private float density;

    /**
     * 所有行Desc描述的集合
     * @param descriptor:外传值
     * @param listener:点击事件的回调
     */
    public void initializeData(GroupDescriptor descriptor, OnRowViewClickListener listener) {
        // Takes the descriptor's row list by reference, so later changes to that list appear on
        // the next notifyDataChanged.
        descriptors = descriptor.descriptors;
        bgColor = descriptor.bgColor;
        dividerColor = descriptor.dividerColor;
        this.listener = listener;
    }

    /**
     * 刷新数据
     */
    public void notifyDataChanged() {
        removeAllViews();

        if (isCircleBg == true) {
            setBackgroundResource(R.drawable.bg_shape_corners_7dp);
        }else {
            setBackgroundResource(R.color.white);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(1));
        LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // dividerColor holds a color resource id, resolved once to an ARGB value that all dividers
        // share.
        int color = getResources().getColor(dividerColor);
        if(descriptors == null || descriptors.size() <= 0){
            return;
        }
        for(int i = 0 ;i < descriptors.size(); i++){
            BaseRowDescriptor descriptor = descriptors.get(i);
            // Only NormalRowDescriptor is supported. Any other row type stops the build with
            // IllegalArgumentException, and the rows already added stay in place.
            if (descriptor instanceof NormalRowDescriptor) {
                BaseRowView view = new NormalRowView(getContext());
                view.setOnRowChangedListener(listener);
                view.notifyDataChanged(descriptor);
                addView(view, rowParams);
            } else {
                throw new IllegalArgumentException("you forget to initialize the right RowView with " + descriptor.getClass().getSimpleName());
            }
            //分割线
            if(i != descriptors.size() - 1){
                // Dividers go only between rows: three rows get two dividers, and a single row
                // gets none.
                View shadow =new View(getContext());
                shadow.setBackgroundColor(color);
                addView(shadow, params);
            }
        }

    }

    private boolean hasPaddingTop = false;
    public void hasPaddingTop(boolean hasPaddingTop) {
        this.hasPaddingTop = hasPaddingTop;
    }
}
