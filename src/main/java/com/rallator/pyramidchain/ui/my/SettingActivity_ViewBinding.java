/*
 * Connects SettingActivity's title, back image and five tappable rows to views found under a root
 * view, and sends each row's tap to the activity's onClick with the tapped view, so that one
 * handler tells the rows apart. The constructor does every lookup once and in order. unbind undoes
 * the work and may run only once: the first call clears target, and a second call then throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each row view is kept here as well as in the activity, so unbind can still detach its listener
   * after it has nulled the activity's fields.
   */
  private View relaAboutView;
  private View relaOtherView;
  private View relaVersionView;
  private View relaAgreementView;
  private View rlOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search starts at the window's decor view, so the content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    // A missing id throws an exception that names both the field and onClick, instead of returning
    // null.
    view = Utils.findRequiredView(source, R.id.rela_about, "field 'relaAbout' and method 'onClick'");
    target.relaAbout = Utils.castView(view, R.id.rela_about, "field 'relaAbout'", RelativeLayout.class);
    relaAboutView = view;
    // The debouncing listener drops a repeat tap that arrives before the first tap has been
    // handled, and it passes the row itself so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_other, "field 'relaOther' and method 'onClick'");
    target.relaOther = Utils.castView(view, R.id.rela_other, "field 'relaOther'", RelativeLayout.class);
    relaOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_version, "field 'relaVersion' and method 'onClick'");
    target.relaVersion = Utils.castView(view, R.id.rela_version, "field 'relaVersion'", RelativeLayout.class);
    relaVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_agreement, "field 'relaAgreement' and method 'onClick'");
    target.relaAgreement = Utils.castView(view, R.id.rela_agreement, "field 'relaAgreement'", RelativeLayout.class);
    relaAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit row is wired the same way as the other four rows, so all five share the single
    // onClick entry point.
    view = Utils.findRequiredView(source, R.id.rlOut, "field 'rlOut' and method 'onClick'");
    target.rlOut = Utils.castView(view, R.id.rlOut, "field 'rlOut'", RelativeLayout.class);
    rlOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is copied and then cleared before any other step, so a second call sees null and
    // throws before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.left = null;
    target.relaAbout = null;
    target.relaOther = null;
    target.relaVersion = null;
    target.relaAgreement = null;
    target.rlOut = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the row
    // views no longer reach it.
    relaAboutView.setOnClickListener(null);
    relaAboutView = null;
    relaOtherView.setOnClickListener(null);
    relaOtherView = null;
    relaVersionView.setOnClickListener(null);
    relaVersionView = null;
    relaAgreementView.setOnClickListener(null);
    relaAgreementView = null;
    rlOutView.setOnClickListener(null);
    rlOutView = null;
  }
}
