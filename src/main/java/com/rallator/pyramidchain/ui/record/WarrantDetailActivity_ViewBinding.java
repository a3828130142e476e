/*
 * Fills WarrantDetailActivity's view fields by looking up each id inside a source view, and clears
 * them again on unbind. The field set is the same in both directions, so a field added to the
 * activity needs a line in each.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class WarrantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null on unbind, which marks the bindings as cleared.
   */
  private WarrantDetailActivity target;

  public WarrantDetailActivity_ViewBinding(WarrantDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WarrantDetailActivity_ViewBinding(WarrantDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // its message names the field.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // The plain View fields use findRequiredView, which needs no type cast.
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
  }

  @Override
  public void unbind() {
    WarrantDetailActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object lives
    // on.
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
  }
}
