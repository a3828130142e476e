/*
 * Binds CertificationCompleteActivity's back image, title and confirm button, and sends confirm
 * taps to the activity's onClick, which takes no arguments. unbind nulls the fields and detaches
 * the listener, and it throws if it is called a second time.
 */
package com.rallator.pyramidchain.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class CertificationCompleteActivity_ViewBinding implements Unbinder {
  private CertificationCompleteActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * nulled.
   */
  private View buttonConfirmView;

  public CertificationCompleteActivity_ViewBinding(CertificationCompleteActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCompleteActivity_ViewBinding(final CertificationCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // A missing id throws an exception naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the handler takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationCompleteActivity target = this.target;
    // target is cleared first, so a double unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.buttonConfirm = null;

    // Removing the listener drops its hold on the activity.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
