/*
 * Binds the view fields of WarrantPersonDetailNewActivity to views found by id in a given root
 * view, and clears them again on unbind. The constructor resolves every field at once. unbind may
 * be called only once afterwards, because it drops the target reference and throws on a second
 * call.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class WarrantPersonDetailNewActivity_ViewBinding implements Unbinder {
    private WarrantPersonDetailNewActivity target;

    /**
     * Uses the activity window's decor view as the search root, so every id is looked up across
     * the whole activity layout.
     */
    public WarrantPersonDetailNewActivity_ViewBinding(WarrantPersonDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarrantPersonDetailNewActivity_ViewBinding(WarrantPersonDetailNewActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view is
        // not of the given class, so a layout change shows up here rather than later as a null
        // field.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvShou = Utils.findRequiredViewAsType(source, R.id.tvShou, "field 'tvShou'", TextView.class);
        target.tvShouB = Utils.findRequiredViewAsType(source, R.id.tvShouB, "field 'tvShouB'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvYou = Utils.findRequiredViewAsType(source, R.id.tvYou, "field 'tvYou'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvShouT = Utils.findRequiredViewAsType(source, R.id.tvShouT, "field 'tvShouT'", TextView.class);
        target.tvShouTb = Utils.findRequiredViewAsType(source, R.id.tvShouTb, "field 'tvShouTb'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    }

    @Override
    public void unbind() {
        WarrantPersonDetailNewActivity target = this.target;
        // The target is nulled before the fields, so a repeated unbind reaches this check and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.ivState = null;
        target.titleHead = null;
        target.tvTitle = null;
        target.tvShou = null;
        target.tvShouB = null;
        target.tvRemark = null;
        target.tvYou = null;
        target.tvTime = null;
        target.tvShouT = null;
        target.tvShouTb = null;
        target.tvState = null;
    }
}
