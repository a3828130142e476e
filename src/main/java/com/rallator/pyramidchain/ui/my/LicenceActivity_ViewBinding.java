/*
 * Assigns LicenceActivity's four view fields from views found by id under a root view, which is
 * the window decor view when only the activity is given. unbind sets them back to null. No click
 * listeners are attached.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class LicenceActivity_ViewBinding implements Unbinder {
  private LicenceActivity target;

  public LicenceActivity_ViewBinding(LicenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LicenceActivity_ViewBinding(LicenceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in the error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.ervLegalpersonlist = Utils.findRequiredViewAsType(source, R.id.erv_legalpersonlist, "field 'ervLegalpersonlist'", EasyRecyclerView.class);
    target.ervPersonlist = Utils.findRequiredViewAsType(source, R.id.erv_personlist, "field 'ervPersonlist'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LicenceActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.ervLegalpersonlist = null;
    target.ervPersonlist = null;
  }
}
