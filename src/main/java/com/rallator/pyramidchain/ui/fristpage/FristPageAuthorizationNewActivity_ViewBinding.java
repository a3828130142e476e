/*
 * Connects FristPageAuthorizationNewActivity's fields to views found under a source view, and
 * routes clicks on text_sou, button_addph and textview_button to the activity's onClick through
 * debounced listeners. The constructor does all lookups and listener setup. unbind reverses it by
 * clearing the fields and detaching the three listeners, and it may run only once.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class FristPageAuthorizationNewActivity_ViewBinding implements Unbinder {
    private FristPageAuthorizationNewActivity target;

    /**
     * Views that received click listeners are kept here so unbind can detach them; the other views
     * need no such reference.
     */
    private View view7f090546;
    private View view7f0900b1;
    private View view7f09056e;


    public FristPageAuthorizationNewActivity_ViewBinding(FristPageAuthorizationNewActivity target) {
        // Without an explicit source, the window's decor view is searched, so every id must exist
        // somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public FristPageAuthorizationNewActivity_ViewBinding(final FristPageAuthorizationNewActivity target, View source) {
        this.target = target;
        View view;
        // The findRequired calls throw when an id is missing or the view has another type. A
        // layout change that drops or retypes one of these views therefore fails here, at bind
        // time.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_sou, "field 'textSou' and method 'onClick'");
        target.textSou = Utils.castView(view, R.id.text_sou, "field 'textSou'", TextView.class);
        view7f090546 = view;
        // DebouncingOnClickListener drops a click that arrives right after a previous one, and
        // otherwise forwards the clicked view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'relaTop'", RelativeLayout.class);
        target.ervAuthtlist = Utils.findRequiredViewAsType(source, R.id.erv_authtlist, "field 'ervAuthtlist'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button_addph, "field 'buttonAddph' and method 'onClick'");
        target.buttonAddph = Utils.castView(view, R.id.button_addph, "field 'buttonAddph'", Button.class);
        view7f0900b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_button, "field 'textviewButton' and method 'onClick'");
        target.textviewButton = Utils.castView(view, R.id.textview_button, "field 'textviewButton'", TextView.class);
        view7f09056e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvT = Utils.findRequiredViewAsType(source, R.id.tvT, "field 'tvT'", TextView.class);
        target.linearNodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linearNodata'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FristPageAuthorizationNewActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.textSou = null;
        target.relaTop = null;
        target.ervAuthtlist = null;
        target.buttonAddph = null;
        target.textviewButton = null;
        target.tvT = null;
        target.linearNodata = null;
        target.rlRoot = null;

        // Removing the listeners also drops the anonymous listeners' reference to the activity,
        // not just the field references.
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f09056e.setOnClickListener(null);
        view7f09056e = null;
    }
}
