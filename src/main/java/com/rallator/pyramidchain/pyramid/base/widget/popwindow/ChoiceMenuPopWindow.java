/*
 * Shows a list of PopWindowBean entries in a popup. The constructor inflates the content layout,
 * fills a vertical RecyclerView through a ChoiceMenuAdapter, then sets size, focus and background.
 * Tapping a row passes the position and bean to the OnMenuClickListener, if one is set, and then
 * dismisses the popup. The listener can be set after construction because the adapter callback
 * reads the field only when a click happens.
 */
package com.rallator.pyramidchain.pyramid.base.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择菜单
 */
public class ChoiceMenuPopWindow extends PopupWindow {
    private View mView;
    private List<PopWindowBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager = null;
    private int backgroundResId;
    private ChoiceMenuPopWindow.OnMenuClickListener onMenuListener;

    public ChoiceMenuPopWindow(Context context, List<PopWindowBean> m_list) {
        super(context);
        list.clear();
        // The given list object itself becomes the menu data. init must run before setPopupWindow,
        // because setPopupWindow uses mView, which init creates.
        list = m_list;
        init(context);
        setPopupWindow();
    }

    /**
     * mView is already set by the time the constructor returns, so the background applies
     * immediately.
     */
    public void setBackground(int redId){
        backgroundResId = redId;
        if(mView!=null){
            mView.setBackgroundResource(redId);
        }
    }

    private void init(Context context) {
        // Inflated with a null parent because the content view has no parent until the popup is
        // shown.
        mView = LayoutInflater.from(context).inflate(R.layout.pop_choice, null);
        recyclerView = mView.findViewById(R.id.pop_recy);
        ChoiceMenuAdapter adapter = new ChoiceMenuAdapter(context,list);
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new ChoiceMenuAdapter.OnItemListener() {
            @Override
            public void onClick(int position,PopWindowBean popWindowBean) {
                Log.i("hhh","qqqqqqqqqqqqqqqqqqqqq"+position);
                if(onMenuListener !=null){
                    onMenuListener.OnMenuClick(position,popWindowBean);
                }
                // dismiss runs whether or not a listener is set, so any tap on a row closes the
                // menu.
                dismiss();
            }
        });
    }

    private void setPopupWindow() {
        this.setContentView(mView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        // Alpha zero makes the window background fully transparent, so only the content layout's
        // own background is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
        // Returning false leaves the touch unconsumed, so it continues on to the normal handling
        // instead of stopping here.
        mView.setOnTouchListener(new View.OnTouchListener() {// 不拦截触摸事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener onItemListener){
        this.onMenuListener = onItemListener;
    }

    public interface OnMenuClickListener{
        public void OnMenuClick(int position, PopWindowBean PopWindowBean);
    }
}
