/*
 * Connects the fifteen views of a WarrantDetailNewActivity screen to its fields and detaches them
 * again. The constructor looks up each id under a root view and assigns the result. unbind clears
 * each of the same fields once and throws if called again.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class WarrantDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private WarrantDetailNewActivity target;

  public WarrantDetailNewActivity_ViewBinding(WarrantDetailNewActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be attached
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WarrantDetailNewActivity_ViewBinding(WarrantDetailNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found has the wrong class,
    // naming the quoted field in the message.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // view and view1 are bound as plain View without a class check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textviewCertifier = Utils.findRequiredViewAsType(source, R.id.textview_certifier, "field 'textviewCertifier'", TextView.class);
    target.textviewRecordnumber = Utils.findRequiredViewAsType(source, R.id.textview_recordnumber, "field 'textviewRecordnumber'", TextView.class);
    target.textviewMode = Utils.findRequiredViewAsType(source, R.id.textview_mode, "field 'textviewMode'", TextView.class);
    target.textviewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textviewTime'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.textviewGongname = Utils.findRequiredViewAsType(source, R.id.textview_gongname, "field 'textviewGongname'", TextView.class);
    target.textviewAuthtype = Utils.findRequiredViewAsType(source, R.id.textview_authtype, "field 'textviewAuthtype'", TextView.class);
    target.textviewAuthperson = Utils.findRequiredViewAsType(source, R.id.textview_authperson, "field 'textviewAuthperson'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvYouXiaoQi = Utils.findRequiredViewAsType(source, R.id.tvYouXiaoQi, "field 'tvYouXiaoQi'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    // llYouXiao must be a LinearLayout, or a subclass of it, in the layout, or this lookup throws.
    target.llYouXiao = Utils.findRequiredViewAsType(source, R.id.llYouXiao, "field 'llYouXiao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulls the stored target before clearing the views, so a second unbind hits the check and
    // throws IllegalStateException.
    WarrantDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the activity stop holding views from a torn-down layout.
    target.left = null;
    target.titleHead = null;
    target.view = null;
    target.textviewCertifier = null;
    target.textviewRecordnumber = null;
    target.textviewMode = null;
    target.textviewTime = null;
    target.view1 = null;
    target.textviewGongname = null;
    target.textviewAuthtype = null;
    target.textviewAuthperson = null;
    target.tvState = null;
    target.tvYouXiaoQi = null;
    target.ivState = null;
    target.llYouXiao = null;
  }
}
