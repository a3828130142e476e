/*
 * Builds a settings row in code: an icon, a label that takes the remaining width, and a trailing
 * arrow. notifyDataChanged binds a NormalRowDescriptor and hides the icon when it has none. A tap
 * anywhere on the row sends the bound label text to the listener.
 */
package com.rallator.pyramidchain.widget.profile;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/** Row of a {@link NormalRowDescriptor}: icon, label, arrow; a click reports the label text. */
public class NormalRowView extends BaseRowView implements View.OnClickListener {

    private final ImageView icon;
    private final TextView label;
    private NormalRowDescriptor descriptor;

    public NormalRowView(Context context) {
        this(context, null);
    }

    public NormalRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp values are multiplied by density and truncated. At density 3.0, the row is at least
        // 156px tall with 48px side padding.
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (52 * density));
        int pad = (int) (16 * density);
        setPadding(pad, 0, pad, 0);
        int iconSize = (int) (20 * density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(iconSize, iconSize));
        label = new TextView(context);
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 lets the label fill the space between the icon and the arrow,
        // which pins the arrow to the right end.
        LayoutParams labelParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        labelParams.leftMargin = (int) (12 * density);
        addView(label, labelParams);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.mipmap.icon_more);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The whole row is the click target, not only the arrow.
        setOnClickListener(this);
    }

    @Override
    public void notifyDataChanged(BaseRowDescriptor descriptor) {
        // The descriptor must be a NormalRowDescriptor, because it is cast without a check.
        this.descriptor = (NormalRowDescriptor) descriptor;
        // An icon resource of 0 hides the icon with GONE. The label's 12dp left margin still
        // applies.
        if (this.descriptor.imageResId != 0) {
            icon.setImageResource(this.descriptor.imageResId);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
        label.setText(this.descriptor.labelText);
    }

    @Override
    public void onClick(View v) {
        // Taps before the first notifyDataChanged, or with no listener set, are ignored. The label
        // sent may be null if none was set.
        if (listener != null && descriptor != null) {
            listener.onRowViewClick(descriptor.labelText);
        }
    }
}
