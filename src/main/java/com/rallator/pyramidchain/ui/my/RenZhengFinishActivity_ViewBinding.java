/*
 * Connects RenZhengFinishActivity to its layout. The constructor finds tvOpen, mianfei and fufei
 * under a root view and stores them in the activity's fields. Clicks on tvOpen are routed to
 * onClick through a debouncing listener. unbind clears those fields and the listener, and it may
 * run only once.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class RenZhengFinishActivity_ViewBinding implements Unbinder {
  private RenZhengFinishActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view7f090644;

  public RenZhengFinishActivity_ViewBinding(RenZhengFinishActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  public RenZhengFinishActivity_ViewBinding(final RenZhengFinishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", Button.class);
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mianfei = Utils.findRequiredViewAsType(source, R.id.mianfei, "field 'mianfei'", LinearLayout.class);
    target.fufei = Utils.findRequiredViewAsType(source, R.id.fufei, "field 'fufei'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RenZhengFinishActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.mianfei = null;
    target.fufei = null;

    view7f090644.setOnClickListener(null);
    view7f090644 = null;
  }
}
