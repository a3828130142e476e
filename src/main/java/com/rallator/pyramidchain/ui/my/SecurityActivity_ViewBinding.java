/*
 * Stores SecurityActivity's title, back image and the relaLoginpass and relaLicencepass rows in
 * its fields. Both rows get a debounced listener that passes the tapped row to onClick, so onClick
 * can tell which one was chosen. unbind() undoes the fields and listeners and throws on a second
 * call.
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

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  /**
   * The two rows kept for unbind() so it can detach their listeners.
   */
  private View relaLoginpassView;
  private View relaLicencepassView;

  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Needs the content view set beforehand, since the lookups search the decor view and throw on
    // a missing id.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_loginpass, "field 'relaLoginpass' and method 'onClick'");
    target.relaLoginpass = Utils.castView(view, R.id.rela_loginpass, "field 'relaLoginpass'", RelativeLayout.class);
    relaLoginpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same call serves both rows; onClick distinguishes them only by the view passed here.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_licencepass, "field 'relaLicencepass' and method 'onClick'");
    target.relaLicencepass = Utils.castView(view, R.id.rela_licencepass, "field 'relaLicencepass'", RelativeLayout.class);
    relaLicencepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.left = null;
    target.relaLoginpass = null;
    target.relaLicencepass = null;

    // Detaching after the activity's fields are nulled works because these fields hold the same
    // views separately.
    relaLoginpassView.setOnClickListener(null);
    relaLoginpassView = null;
    relaLicencepassView.setOnClickListener(null);
    relaLicencepassView = null;
  }
}
