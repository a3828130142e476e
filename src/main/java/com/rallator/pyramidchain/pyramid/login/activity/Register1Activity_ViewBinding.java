/*
 * Binds Register1Activity's annotated fields and click handler to the views of its layout through
 * ButterKnife's Utils and DebouncingOnClickListener. The constructor looks up each view by ID,
 * fills the five fields, and gives each of the five clickable views a listener that forwards to
 * setOnClick. Each clickable view is also kept in a field so that unbind can later remove its
 * listener. unbind clears fields and listeners and may be called only once.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class Register1Activity_ViewBinding implements Unbinder {
  private Register1Activity target;

  private View view2131297339;

  private View view2131297342;

  private View view2131297344;

  private View view2131297340;

  private View view2131297337;

  public Register1Activity_ViewBinding(Register1Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public Register1Activity_ViewBinding(Register1Activity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the ID is missing or the view has another type, and the quoted
    // description goes into that error message.
    target.agreeImg = Utils.findRequiredViewAsType(source, R.id.reg_agree_img, "field 'agreeImg'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'loginPhone'", EditText.class);
    // sendCode is both a field and a click target, so the view is fetched once untyped, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.reg_sendCode, "field 'sendCode' and method 'setOnClick'");
    target.sendCode = Utils.castView(view, R.id.reg_sendCode, "field 'sendCode'", TextView.class);
    view2131297339 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so one tap calls setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_commit, "field 'toRegister' and method 'setOnClick'");
    target.toRegister = Utils.castView(view, R.id.reg_commit, "field 'toRegister'", TextView.class);
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The agreement row, protocol link and login link only need clicks, so they get listeners but
    // no field on the activity.
    view = Utils.findRequiredView(source, R.id.reg_agree_lay, "method 'setOnClick'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_protocol, "method 'setOnClick'");
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_login, "method 'setOnClick'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register1Activity target = this.target;
    // A second unbind finds target already null and throws, which shows up bindings released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeImg = null;
    target.loginPhone = null;
    target.sendCode = null;
    target.loginCode = null;
    target.toRegister = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes after unbinding.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
