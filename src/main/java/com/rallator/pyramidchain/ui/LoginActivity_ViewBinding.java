/*
 * ButterKnife binding for LoginActivity. The constructor looks up the back image, the title, the
 * password field, the forgot-password text and the login button in the source view and stores them
 * in the target's fields. It sends clicks on the last two to target.onClick through debounced
 * listeners. unbind() clears those fields and listeners, and it may run only once.
 */
package com.rallator.pyramidchain.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View textFogetpassView;
  private View buttonLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.editLoginpass = Utils.findRequiredViewAsType(source, R.id.edit_loginpass, "field 'editLoginpass'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.text_fogetpass, "field 'textFogetpass' and method 'onClick'");
    target.textFogetpass = Utils.castView(view, R.id.text_fogetpass, "field 'textFogetpass'", TextView.class);
    // The untyped view is kept so that unbind can detach its listener.
    textFogetpassView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onClick'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here before it touches
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.editLoginpass = null;
    target.textFogetpass = null;
    target.buttonLogin = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    textFogetpassView.setOnClickListener(null);
    textFogetpassView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}
