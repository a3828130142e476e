// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves:
// a date/time picker built in code from android.widget.NumberPicker wheels. In dialog mode it
// lives in a Dialog, otherwise it is laid over the activity's content. Confirming hands the
// chosen Date (kept inside the range) and the view given to show(View) to the listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Context context;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final FrameLayout rootView;
    private final LinearLayout container;
    private Dialog dialog;
    private View clickView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        start = copyOrDefault(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copyOrDefault(options.endDate, 2100, 11, 31, 23, 59, 59);

        rootView = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        container.addView(buildTopBar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        container.addView(buildWheels(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Shows the picker; v is handed back to the listener on confirm. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (rootView.getParent() != null) return;
        ViewGroup parent = options.decorView;
        if (parent == null && context instanceof Activity) {
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    /** The dialog in dialog mode, otherwise null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the bar and wheels; it sits in a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private View buildTopBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton("确定", options.submitColor);
        submit.setOnClickListener(v -> {
            Calendar chosen = readWheels();
            dismiss();
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(chosen.getTime(), clickView);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private View buildWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(8), 0, dp(8));
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheels[i] = wheel;
            if (options.type == null || options.type.length <= i || !options.type[i]) continue;
            String label = options.labels != null && options.labels.length > i ? options.labels[i] : "";
            if (!options.isCenterLabel && label != null) {
                wheel.setFormatter(value -> value + label);
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (options.isCenterLabel && label != null && label.length() > 0) {
                TextView tv = new TextView(context);
                tv.setText(label);
                tv.setTextColor(0xFF333333);
                row.addView(tv);
            }
            if (i < 2) wheel.setOnValueChangedListener((p, oldVal, newVal) -> updateDayRange());
        }
        return row;
    }

    private void setDate(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        wheels[0].setMinValue(start.get(Calendar.YEAR));
        wheels[0].setMaxValue(end.get(Calendar.YEAR));
        wheels[0].setValue(c.get(Calendar.YEAR));
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[1].setValue(c.get(Calendar.MONTH) + 1);
        wheels[2].setMinValue(1);
        updateDayRange();
        wheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        int[] max = {0, 0, 0, 23, 59, 59};
        for (int i = 3; i < 6; i++) {
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(c.get(FIELDS[i]));
        }
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar readWheels() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return clamp(c);
    }

    /**
     * Unlike the library, the month and day wheels are not narrowed in the range's first and last
     * year. A date outside the range is instead replaced whole by the range's start or end, both
     * when it is set and again on confirm. For example, with a range starting 2020-06-15,
     * scrolling to 2020-03-01 and confirming gives 2020-06-15.
     */
    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    private static Calendar copyOrDefault(Calendar c, int y, int mo, int d, int h, int mi, int s) {
        if (c != null) return (Calendar) c.clone();
        Calendar r = Calendar.getInstance();
        r.clear();
        r.set(y, mo, d, h, mi, s);
        return r;
    }

    private int dp(int v) {
        return Math.round(v * context.getResources().getDisplayMetrics().density);
    }
}
