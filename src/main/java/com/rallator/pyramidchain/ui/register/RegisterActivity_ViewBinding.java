/*
 * Binds RegisterActivity's title, back image, four input fields, code image and two buttons to
 * views under a root view. Both buttons send taps to the same onClick with the tapped view, so the
 * activity has to tell the code request apart from the confirm by view. The constructor performs
 * each lookup once. unbind nulls the nine fields and detaches both listeners, and it throws on a
 * second call.
 */
package com.rallator.pyramidchain.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is caught.
   */
  private RegisterActivity target;

  /**
   * Both button views are kept here so unbind can remove their listeners after nulling the
   * activity's fields.
   */
  private View buttonPhonecodeView;
  private View buttonRegisconfirmView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so the content view must already be set or every lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    // Each EditText lookup is typed, so a view of another type under the same id fails binding.
    target.editLoginname = Utils.findRequiredViewAsType(source, R.id.edit_loginname, "field 'editLoginname'", EditText.class);
    target.editPersoncode = Utils.findRequiredViewAsType(source, R.id.edit_personcode, "field 'editPersoncode'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPhonecode = Utils.findRequiredViewAsType(source, R.id.edit_phonecode, "field 'editPhonecode'", EditText.class);
    // The code image is only bound; no listener is attached to it here.
    target.imagePhonecode = Utils.findRequiredViewAsType(source, R.id.image_phonecode, "field 'imagePhonecode'", ImageView.class);
    // A missing id throws an exception that names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.button_phonecode, "field 'buttonPhonecode' and method 'onClick'");
    target.buttonPhonecode = Utils.castView(view, R.id.button_phonecode, "field 'buttonPhonecode'", Button.class);
    buttonPhonecodeView = view;
    // The debouncing listener drops a repeat tap that comes before the first has been handled,
    // which keeps a quick double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_regisconfirm, "field 'buttonRegisconfirm' and method 'onClick'");
    target.buttonRegisconfirm = Utils.castView(view, R.id.button_regisconfirm, "field 'buttonRegisconfirm'", Button.class);
    buttonRegisconfirmView = view;
    // The confirm button shares the one onClick and is told apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.left = null;
    target.editLoginname = null;
    target.editPersoncode = null;
    target.editPhone = null;
    target.editPhonecode = null;
    target.imagePhonecode = null;
    target.buttonPhonecode = null;
    target.buttonRegisconfirm = null;

    // Detaching both listeners releases the anonymous classes that capture the activity.
    buttonPhonecodeView.setOnClickListener(null);
    buttonPhonecodeView = null;
    buttonRegisconfirmView.setOnClickListener(null);
    buttonRegisconfirmView = null;
  }
}
