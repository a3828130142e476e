/*
 * Shows a list of text choices in a dialog and reports which row was tapped. The nested Builder
 * collects a width, the strings and a click listener. Create inflates the dialog_choice layout,
 * sizes the window, wraps each string in a PopWindowBean row and hands the rows to a
 * ChoiceMenuAdapter inside a vertical RecyclerView. A row tap reaches the Builder's listener as a
 * position, and the dialog stays open until the caller dismisses it.
 */
package com.rallator.pyramidchain.pyramid.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.widget.popwindow.ChoiceMenuAdapter;
import com.rallator.pyramidchain.pyramid.base.widget.popwindow.PopWindowBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceMenuDialog extends Dialog {

    public ChoiceMenuDialog(Context context) {
        super(context);
    }

    public ChoiceMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChoiceMenuDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Activity context;
        /**
         * Window width in pixels; 0 means Create falls back to a width based on the display.
         */
        private float widthMenu=0;
        private String title = null;
        private List<String> list=new ArrayList<>();
        private ConfirmClickListener confirmListener;
        /**
         * Replaced with a new vertical manager on each Create call.
         */
        private LinearLayoutManager layoutManager=null;

        public Builder(Activity context) {
            this.context = context;
        }

        public void setWidthMenu(float widthMenu) {
            this.widthMenu = widthMenu;
        }

        public void setTitle(String re_title) {
            this.title = re_title;
        }

        /**
         * The list reference is kept, not copied. Create wraps its current items as menu rows
         * for the adapter.
         */
        public void setDataList(List<String> list) {
            this.list=list;
        }

        /**
         * The listener is read from the Builder field when a row is tapped, not captured here, so
         * a listener set after Create still receives clicks.
         */
        public ChoiceMenuDialog Create() {
            final ChoiceMenuDialog dialog = new ChoiceMenuDialog(context, R.style.RemindDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_choice, null);
            dialog.addContentView(view, new WindowManager.LayoutParams(-1, -1));
            WindowManager wm = context.getWindowManager();
            Display display = wm.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Any nonzero value is cast to int and used as is, e.g. 300.7 becomes 300 px, and -1
            // or -2 give MATCH_PARENT or WRAP_CONTENT. With 0 the width is 58% of the display,
            // e.g. 1080 px gives 626.
            if (widthMenu!=0){
                lp.width = (int) widthMenu;
            }else {
                lp.width = (int) (display.getWidth() * 0.58); // 设置宽度
            }
            lp.alpha = 0.96f;
            dialog.getWindow().setAttributes(lp);
            dialog.setContentView(view);
            RecyclerView recyclerView = view.findViewById(R.id.dialog_recy);
            List<PopWindowBean> items = new ArrayList<>();
            for (String item : list) {
                items.add(new PopWindowBean(item));
            }
            final ChoiceMenuAdapter adapter = new ChoiceMenuAdapter(context, items);
            layoutManager=new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Rows are built in the same order as the strings, so a row's adapter position lines
            // up with the index of its string in the list.
            adapter.setOnItemListener(new ChoiceMenuAdapter.OnItemListener() {
                @Override
                public void onClick(int position, PopWindowBean date) {
                    // With no listener set, a tap does nothing.
                    if (confirmListener !=null){
                        confirmListener.onMenuClick(position);
                    }
                }
            });
            return dialog;
        }

        public void setConfirmListener(ConfirmClickListener listener) {
            this.confirmListener = listener;
        }

        public interface ConfirmClickListener {
            void onMenuClick(int position);
        }
    }
}
