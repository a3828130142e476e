/*
 * Binds LicenseAuthorizationActivity's views. The constructor fills the activity's fields from
 * source and routes clicks on the add-admin and add-clerk buttons to the activity's shared
 * onClick. Those two buttons are kept here so unbind can remove their listeners after nulling the
 * fields. unbind may run once; a second call throws.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.R;

public class LicenseAuthorizationActivity_ViewBinding implements Unbinder {
  private LicenseAuthorizationActivity target;

  private View buttonAddadminView;
  private View buttonAddclerkView;

  public LicenseAuthorizationActivity_ViewBinding(LicenseAuthorizationActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LicenseAuthorizationActivity_ViewBinding(final LicenseAuthorizationActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.ervAdminlist = Utils.findRequiredViewAsType(source, R.id.erv_adminlist, "field 'ervAdminlist'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_addadmin, "field 'buttonAddadmin' and method 'onClick'");
    target.buttonAddadmin = Utils.castView(view, R.id.button_addadmin, "field 'buttonAddadmin'", Button.class);
    buttonAddadminView = view;
    // Debounced, so a quick double tap on either button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ervClerklist = Utils.findRequiredViewAsType(source, R.id.erv_clerklist, "field 'ervClerklist'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_addclerk, "field 'buttonAddclerk' and method 'onClick'");
    target.buttonAddclerk = Utils.castView(view, R.id.button_addclerk, "field 'buttonAddclerk'", Button.class);
    buttonAddclerkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view and view1 are bound as plain View, so any view type under those ids is accepted.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
  }

  @Override
  public void unbind() {
    LicenseAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw rather than null the fields twice.
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.ervAdminlist = null;
    target.buttonAddadmin = null;
    target.ervClerklist = null;
    target.buttonAddclerk = null;
    target.view = null;
    target.view1 = null;

    // Only the two buttons got listeners from this binding, so only they are detached.
    buttonAddadminView.setOnClickListener(null);
    buttonAddadminView = null;
    buttonAddclerkView.setOnClickListener(null);
    buttonAddclerkView = null;
  }
}
