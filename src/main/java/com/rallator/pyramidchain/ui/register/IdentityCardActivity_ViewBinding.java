/*
 * Finds the activity's annotated views by id under a root view and assigns them to its fields.
 * Clicks on the complete button are routed to the activity's onClick through a debouncing
 * listener. unbind clears those references and the listener, and it may run only once.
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

public class IdentityCardActivity_ViewBinding implements Unbinder {
  private IdentityCardActivity target;

  private View view7f0900d1;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist in the
   * activity's content.
   */
  public IdentityCardActivity_ViewBinding(IdentityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityCardActivity_ViewBinding(final IdentityCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    target.textviewSex = Utils.findRequiredViewAsType(source, R.id.textview_sex, "field 'textviewSex'", TextView.class);
    target.textviewIdcard = Utils.findRequiredViewAsType(source, R.id.textview_idcard, "field 'textviewIdcard'", TextView.class);
    target.textviewNation = Utils.findRequiredViewAsType(source, R.id.textview_nation, "field 'textviewNation'", TextView.class);
    target.textviewDate = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'textviewDate'", TextView.class);
    target.textviewAdress = Utils.findRequiredViewAsType(source, R.id.textview_adress, "field 'textviewAdress'", TextView.class);
    target.textviewSigning = Utils.findRequiredViewAsType(source, R.id.textview_signing, "field 'textviewSigning'", TextView.class);
    target.textviewEffectivedate = Utils.findRequiredViewAsType(source, R.id.textview_effectivedate, "field 'textviewEffectivedate'", TextView.class);
    // Fetched as a plain View so that it can both be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    // Kept so that unbind can detach the listener from this same view.
    view7f0900d1 = view;
    // The debouncing listener ignores repeat clicks in quick succession, in addition to the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCardActivity target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.textviewName = null;
    target.textviewSex = null;
    target.textviewIdcard = null;
    target.textviewNation = null;
    target.textviewDate = null;
    target.textviewAdress = null;
    target.textviewSigning = null;
    target.textviewEffectivedate = null;
    target.buttonComplete = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
