/*
 * Connects NewFristPageLicenceActivity's annotated fields to views found under a root view and
 * routes taps on tvWo and tvBei to its onClick. The constructor finds each view by id and fails if
 * one is missing or has the wrong type. It keeps the two clickable views so that unbind can detach
 * their listeners, and unbind nulls every field.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class NewFristPageLicenceActivity_ViewBinding implements Unbinder {
    private NewFristPageLicenceActivity target;

    /**
     * The two views that carry click listeners, kept so unbind can remove them.
     */
    private View view7f090682;
    private View view7f0905eb;

    @UiThread
    public NewFristPageLicenceActivity_ViewBinding(NewFristPageLicenceActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFristPageLicenceActivity_ViewBinding(final NewFristPageLicenceActivity target, View source) {
        this.target = target;

        View view;
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The plain View is kept both for the field cast and for the listener and its reference
        // below.
        view = Utils.findRequiredView(source, R.id.tvWo, "field 'tvWo' and method 'onClick'");
        target.tvWo = Utils.castView(view, R.id.tvWo, "field 'tvWo'", TextView.class);
        view7f090682 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // one is still pending, then passes the tapped view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBei, "field 'tvBei' and method 'onClick'");
        target.tvBei = Utils.castView(view, R.id.tvBei, "field 'tvBei'", TextView.class);
        view7f0905eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageQrcode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'imageQrcode'", ImageView.class);
        target.ervPersonlist = Utils.findRequiredViewAsType(source, R.id.erv_personlist, "field 'ervPersonlist'", RecyclerView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivBei = Utils.findRequiredViewAsType(source, R.id.ivBei, "field 'ivBei'", ImageView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.linear_nodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linear_nodata'", LinearLayout.class);
        target.rlXia = Utils.findRequiredViewAsType(source, R.id.rlXia, "field 'rlXia'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFristPageLicenceActivity target = this.target;
        // target is nulled just below, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.titleHead = null;
        target.title = null;
        target.tvWo = null;
        target.tvBei = null;
        target.imageQrcode = null;
        target.ervPersonlist = null;
        target.rlBg = null;
        target.ivLogo = null;
        target.ivBei = null;
        target.view1 = null;
        target.view2 = null;
        target.linear_nodata = null;
        target.rlXia = null;

        // Removing the listeners drops the anonymous listeners' references to target.
        view7f090682.setOnClickListener(null);
        view7f090682 = null;
        view7f0905eb.setOnClickListener(null);
        view7f0905eb = null;
    }
}
