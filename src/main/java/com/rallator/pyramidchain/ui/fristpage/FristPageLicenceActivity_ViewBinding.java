/*
 * Binds FristPageLicenceActivity's five views from the given source into its fields, with no click
 * handlers; unbind nulls the same fields and throws if called twice.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.R;

public class FristPageLicenceActivity_ViewBinding implements Unbinder {
  private FristPageLicenceActivity target;

  /**
   * Uses the window's decor view, which holds the activity's content once it is set.
   */
  public FristPageLicenceActivity_ViewBinding(FristPageLicenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FristPageLicenceActivity_ViewBinding(FristPageLicenceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.imageQrcode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'imageQrcode'", ImageView.class);
    target.ervPersonlist = Utils.findRequiredViewAsType(source, R.id.erv_personlist, "field 'ervPersonlist'", EasyRecyclerView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FristPageLicenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.imageQrcode = null;
    target.ervPersonlist = null;
    target.titleHead = null;
    target.title = null;
  }
}
