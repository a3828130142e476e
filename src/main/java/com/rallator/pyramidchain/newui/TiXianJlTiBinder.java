/*
 * Binder for the month header row of the income lists. Each bind puts Data's preformatted text
 * into tvM and builds a new year-month picker dialog, and a tap on the row opens it. Choosing a
 * date writes a display string into the tapped TextView and passes the value from Utils.getTimesMM
 * to OnClickMonthListener, which the activities use to store the month and reload. pvTime is one
 * field shared by every row of this binder, so the picker built by the latest bind is the one
 * shown.
 */
package com.rallator.pyramidchain.newui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.UIUtils;
import com.rallator.pyramidchain.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class TiXianJlTiBinder extends ItemViewBinder<TiXianJlTiBinder.Data, TiXianJlTiBinder.MyViewHolder> {

    private final Activity mActivity;
    private TimePickerView pvTime;
    /**
     * May be null; the selection callback checks before calling it.
     */
    private OnClickMonthListener mOnClickMonthListener;

    public TiXianJlTiBinder(Activity activity, OnClickMonthListener listener) {
        mActivity = activity;
        mOnClickMonthListener = listener;
    }

    @Override
    protected MyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_ti_xian_jl_tile, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(MyViewHolder myViewHolder, Data data) {
        // Rebuilds the picker on every bind and replaces the previous one in pvTime.
        initTime();
        myViewHolder.tvM.setText(data.data);
        myViewHolder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvTime != null) {
                    // Passing tvM makes it the view handed to onTimeSelect, which casts it to
                    // TextView and sets the chosen date on it.
                    pvTime.show(myViewHolder.tvM);
                }
            }
        });
    }

    /**
     * Builds a year-month picker shown as a dialog that slides in from the bottom of the screen.
     */
    private void initTime() {

        // Only the year and month columns are enabled. The range has no lower bound and ends now,
        // so earlier months can be picked.
        Calendar instance = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerBuilder(mActivity
                , new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(Utils.getTimesTT(date));
                // The picked text is shown even without a listener; only the reload is skipped.
                if (mOnClickMonthListener != null) {
                    mOnClickMonthListener.onClickMonthListener(Utils.getTimesMM(date));
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setRangDate(null, instance)
                .setSubmitColor(UIUtils.getColor(R.color.text_font_blue))
                .setCancelColor(UIUtils.getColor(R.color.text_font_666))
                .build();
        // The dialog is guarded because getDialog may return null; without it the picker keeps the
        // library's default placement.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Full width, bottom-aligned and with zero side margins, so the picker spans the
            // screen's width along its bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Looks up tvM and cl once per inflated row, so binds do not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvM;
        private ConstraintLayout cl;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvM = itemView.findViewById(R.id.tvM);
            cl = itemView.findViewById(R.id.cl);
        }
    }

    /**
     * Holds the header text already formatted by the activity; it is displayed as is.
     */
    public static class Data {
        private final String data;

        public Data(String time) {
            data = time;
        }
    }

    /**
     * Receives the Utils.getTimesMM form of the picked date, which the activities store as month.
     */
    public interface OnClickMonthListener {
        void onClickMonthListener(String tiem);
    }
}
