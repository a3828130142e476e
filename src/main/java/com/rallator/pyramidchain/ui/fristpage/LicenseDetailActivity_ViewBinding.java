/*
 * Connects LicenseDetailActivity to its layout by finding each view by id and storing it in the
 * matching field of the activity. Clicks on the complete button and the expand label are routed to
 * the activity's onClick. Those two clickable views are also kept, so unbind can detach their
 * listeners and null every field it set. After unbind this binding cannot be used again.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class LicenseDetailActivity_ViewBinding implements Unbinder {
    private LicenseDetailActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public LicenseDetailActivity_ViewBinding(LicenseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LicenseDetailActivity_ViewBinding(LicenseDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the quoted field in the message. Layout ids and field types must therefore stay
        // in step.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
        target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
        target.textviewSex = Utils.findRequiredViewAsType(source, R.id.textview_sex, "field 'textviewSex'", TextView.class);
        target.textviewIdcard = Utils.findRequiredViewAsType(source, R.id.textview_idcard, "field 'textviewIdcard'", TextView.class);
        target.textviewNation = Utils.findRequiredViewAsType(source, R.id.textview_nation, "field 'textviewNation'", TextView.class);
        target.textviewDate = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'textviewDate'", TextView.class);
        target.textviewAdress = Utils.findRequiredViewAsType(source, R.id.textview_adress, "field 'textviewAdress'", TextView.class);
        target.textviewSigning = Utils.findRequiredViewAsType(source, R.id.textview_signing, "field 'textviewSigning'", TextView.class);
        target.textviewEffectivedate = Utils.findRequiredViewAsType(source, R.id.textview_effectivedate, "field 'textviewEffectivedate'", TextView.class);
        target.textviewNature = Utils.findRequiredViewAsType(source, R.id.textview_nature, "field 'textviewNature'", TextView.class);
        // Looked up as a plain View first so one object serves as the typed field, the listener
        // host and the reference stored for unbind.
        View view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
        target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
        buttonCompleteView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // run again after the previous one, so a quick double tap does not start
        // LicenseAuthorizationActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textviewRole = Utils.findRequiredViewAsType(source, R.id.textview_role, "field 'textviewRole'", TextView.class);
        target.textviewRolename = Utils.findRequiredViewAsType(source, R.id.textview_rolename, "field 'textviewRolename'", TextView.class);
        target.textviewEffdata = Utils.findRequiredViewAsType(source, R.id.textview_effdata, "field 'textviewEffdata'", TextView.class);
        target.textviewAuthbus = Utils.findRequiredViewAsType(source, R.id.textview_authbus, "field 'textviewAuthbus'", TextView.class);
        target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
        // The local view is reused for the second clickable view, while tvOpenView keeps its own
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
        target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
        tvOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LicenseDetailActivity target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.titleHead = null;
        target.textviewName = null;
        target.textviewSex = null;
        target.textviewIdcard = null;
        target.textviewNation = null;
        target.textviewDate = null;
        target.textviewAdress = null;
        target.textviewSigning = null;
        target.textviewEffectivedate = null;
        target.textviewNature = null;
        target.buttonComplete = null;
        target.textviewRole = null;
        target.textviewRolename = null;
        target.textviewEffdata = null;
        target.textviewAuthbus = null;
        target.linearData = null;
        target.tvOpen = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // holds through target.
        buttonCompleteView.setOnClickListener(null);
        buttonCompleteView = null;
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
    }

    private View buttonCompleteView;
    private View tvOpenView;
}
