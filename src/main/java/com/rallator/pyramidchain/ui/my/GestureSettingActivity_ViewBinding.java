package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;
import com.rallator.pyramidchain.R;

/**
 * Binds GestureSettingActivity's six view fields and routes clicks on resetBtn to
 * target.resetLockPattern. The one-argument constructor uses the window's decor view as the root.
 * The button view is kept in a field so unbind can remove its click listener after clearing the
 * activity's fields. unbind works only once; a second call throws IllegalStateException.
 */
public class GestureSettingActivity_ViewBinding implements Unbinder {
  private GestureSettingActivity target;

  /**
   * Held separately from target.resetBtn because unbind nulls the activity's fields before it
   * detaches the listener.
   */
  private View resetBtnView;

  @UiThread
  public GestureSettingActivity_ViewBinding(GestureSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureSettingActivity_ViewBinding(final GestureSettingActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.lockPatterIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatterIndicator'", LockPatternIndicator.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    // The view is looked up once and then cast, because the same instance serves as both the bound
    // field and the click source.
    View view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'resetLockPattern'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so resetLockPattern is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetLockPattern();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.lockPatterIndicator = null;
    target.messageTv = null;
    target.lockPatternView = null;
    target.resetBtn = null;

    // Detaching the listener stops the anonymous class from keeping the activity reachable through
    // the view.
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
  }
}
