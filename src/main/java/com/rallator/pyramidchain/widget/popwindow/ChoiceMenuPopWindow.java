/*
 * Shows a ChoiceMenuAdapter list inside a focusable, wrap-content PopupWindow. The constructor
 * inflates the content view and wires the adapter first, then configures the window with that
 * view, so init must run before setPopupWindow. A tap on any row goes to the optional
 * OnMenuClickListener, and then the popup closes.
 */
package com.rallator.pyramidchain.widget.popwindow;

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

public class ChoiceMenuPopWindow extends PopupWindow {
    private List<PopWindowBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager = null;
    private OnMenuClickListener onMenuListener;
    private View mView;
    private int backgroundResId;

    /**
     * A null list is passed on unchanged, and the adapter then falls back to its own empty list,
     * giving an empty menu.
     */
    public ChoiceMenuPopWindow(Context context, List<PopWindowBean> list) {
        super(context);
        this.list.clear();
        this.list = list;
        init(context);
        setPopupWindow();
    }

    /**
     * mView is created in the constructor, so the resource is applied at once to the menu's root
     * view.
     */
    public void setBackground(int resId){
        this.backgroundResId = resId;
        if(mView != null){
            mView.setBackgroundResource(resId);
        }

    }

    public interface OnMenuClickListener{
        void OnMenuClick(int position,PopWindowBean item);
    }

    private void init(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_choice, null);
        recyclerView = mView.findViewById(R.id.pop_recy);
        ChoiceMenuAdapter adapter = new ChoiceMenuAdapter(context,list);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new ChoiceMenuAdapter.OnItemListener() {
            @Override
            public void onClick(int position,PopWindowBean item) {
                Log.i("hhh","qqqqqqqqqqqqqqqqqqqqq"+position);
                if(onMenuListener != null){
                    onMenuListener.OnMenuClick(position,item);
                }
                // Dismisses after notifying, so the window closes on every item tap whether or not
                // a listener is set.
                dismiss();
            }
        });
    }


    private void setPopupWindow() {
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touch and key focus, so outside taps and the back key
        // close it. The transparent drawable leaves the layout's own background visible.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false means the root view does not consume touches.
                return false;
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }
}
