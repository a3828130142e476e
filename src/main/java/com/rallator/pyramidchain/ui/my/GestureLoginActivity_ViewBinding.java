/*
 * Binds GestureLoginActivity's message text, lock pattern view and forget button from a root view,
 * which the one-argument constructor takes from the window's decor view. unbind clears all three
 * fields, and calling it again after target is nulled throws IllegalStateException.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.star.lockpattern.widget.LockPatternView;
import com.rallator.pyramidchain.R;

public class GestureLoginActivity_ViewBinding implements Unbinder {
  private GestureLoginActivity target;

  @UiThread
  public GestureLoginActivity_ViewBinding(GestureLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureLoginActivity_ViewBinding(GestureLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    target.forgetGestureBtn = Utils.findRequiredViewAsType(source, R.id.forgetGestureBtn, "field 'forgetGestureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.lockPatternView = null;
    target.forgetGestureBtn = null;
  }
}
