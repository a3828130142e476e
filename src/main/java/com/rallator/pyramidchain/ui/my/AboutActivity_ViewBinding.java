/*
 * Connects AboutActivity's annotated fields to the views in its layout and routes clicks on the
 * version-check row and the cmy_us_age view to the activity's single onClick. The constructor
 * looks up each view by id and stores it in the activity, and it keeps the two clickable views so
 * that unbind can later remove their listeners and clear every field.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can detach their
   * listeners.
   */
  private View usCheckVsRelView;
  private View cmyUsAgeView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, and the message uses
    // the quoted field description.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.usItoVsnTab = Utils.findRequiredViewAsType(source, R.id.us_ito_vsn_tab, "field 'usItoVsnTab'", TextView.class);
    target.usItoVsn = Utils.findRequiredViewAsType(source, R.id.us_ito_vsn, "field 'usItoVsn'", TextView.class);
    target.usCheckVs = Utils.findRequiredViewAsType(source, R.id.us_check_vs, "field 'usCheckVs'", TextView.class);
    target.usCheckVsIc = Utils.findRequiredViewAsType(source, R.id.us_check_vs_ic, "field 'usCheckVsIc'", ImageView.class);
    // The view is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.us_check_vs_rel, "field 'usCheckVsRel' and method 'onClick'");
    target.usCheckVsRel = Utils.castView(view, R.id.us_check_vs_rel, "field 'usCheckVsRel'", RelativeLayout.class);
    usCheckVsRelView = view;
    // ButterKnife's debouncing listener forwards the click, so both ids end up in the same switch
    // in AboutActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmy_us_age, "field 'cmyUsAge' and method 'onClick'");
    target.cmyUsAge = Utils.castView(view, R.id.cmy_us_age, "field 'cmyUsAge'", TextView.class);
    cmyUsAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.usItoVsnTab = null;
    target.usItoVsn = null;
    target.usCheckVs = null;
    target.usCheckVsIc = null;
    target.usCheckVsRel = null;
    target.cmyUsAge = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    usCheckVsRelView.setOnClickListener(null);
    usCheckVsRelView = null;
    cmyUsAgeView.setOnClickListener(null);
    cmyUsAgeView = null;
  }
}
