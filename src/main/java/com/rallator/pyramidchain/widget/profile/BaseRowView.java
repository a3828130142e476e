package com.rallator.pyramidchain.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** View of one row of a {@link GroupView}; draws itself from its row descriptor. */
public abstract class BaseRowView extends LinearLayout {

    protected OnRowViewClickListener listener;

    public BaseRowView(Context context) {
        this(context, null);
    }

    public BaseRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRowChangedListener(OnRowViewClickListener listener) {
        this.listener = listener;
    }

    public abstract void notifyDataChanged(BaseRowDescriptor descriptor);
}
