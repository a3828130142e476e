/*
 * Finds ChangePassActivity's back image, title, the old, new and repeated password inputs and the
 * confirm button, and stores them in the activity. Only the confirm button gets a debounced
 * listener, which calls the activity's onClick() with no arguments. unbind() clears the fields and
 * the listener and throws if called twice.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Same object as the activity's confirm-button field, held here so unbind() can still remove its
   * listener after that field is nulled.
   */
  private View buttonSetpassconfirmView;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Needs the content view already set, since the lookups search the decor view and throw when
    // an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.editOldpassword = Utils.findRequiredViewAsType(source, R.id.edit_oldpassword, "field 'editOldpassword'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editAginpassword = Utils.findRequiredViewAsType(source, R.id.edit_aginpassword, "field 'editAginpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_setpassconfirm, "field 'buttonSetpassconfirm' and method 'onClick'");
    target.buttonSetpassconfirm = Utils.castView(view, R.id.button_setpassconfirm, "field 'buttonSetpassconfirm'", Button.class);
    buttonSetpassconfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, so onClick() cannot and need not tell which view was tapped; only
        // this button calls it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind() fail at the check above.
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.editOldpassword = null;
    target.editPassword = null;
    target.editAginpassword = null;
    target.buttonSetpassconfirm = null;

    // The listener captures the activity, so leaving it attached would keep the activity reachable
    // from the button.
    buttonSetpassconfirmView.setOnClickListener(null);
    buttonSetpassconfirmView = null;
  }
}
