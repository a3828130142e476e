/*
 * Connects SMSVerificationActivity's five view fields to the views with matching ids under a root
 * view. It also gives the send and confirm views click listeners that forward to setOnClick. The
 * one-argument constructor uses the window's decor view as that root. Each lookup is required, so
 * a missing view makes the constructor fail instead of leaving a null field. unbind nulls the
 * fields and detaches both listeners.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

public class SMSVerificationActivity_ViewBinding implements Unbinder {
  private SMSVerificationActivity target;

  /**
   * Kept so unbind can remove the send view's listener; the next field does the same for the
   * confirm view.
   */
  private View view7f0904df;

  private View view7f0904dc;

  public SMSVerificationActivity_ViewBinding(SMSVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSVerificationActivity_ViewBinding(final SMSVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.ope_manage_actionbar, "field 'actionBar'", TranslucentActionBar.class);
    target.vefPhone = Utils.findRequiredViewAsType(source, R.id.sms_vef_phone, "field 'vefPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_vef_sendCode, "field 'sendCode' and method 'setOnClick'");
    target.sendCode = Utils.castView(view, R.id.sms_vef_sendCode, "field 'sendCode'", TextView.class);
    view7f0904df = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession, so one tap
    // cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.vefCode = Utils.findRequiredViewAsType(source, R.id.sms_vef_code, "field 'vefCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_vef_affirm, "field 'vefAffirm' and method 'setOnClick'");
    target.vefAffirm = Utils.castView(view, R.id.sms_vef_affirm, "field 'vefAffirm'", TextView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMSVerificationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.vefPhone = null;
    target.sendCode = null;
    target.vefCode = null;
    target.vefAffirm = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
