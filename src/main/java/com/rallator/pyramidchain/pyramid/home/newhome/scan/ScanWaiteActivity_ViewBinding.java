/*
 * Binds the action bar view with id mft_actionbar into the activity's actionBar field and clears
 * it again on unbind. When no source view is given, it looks the view up in the window's decor
 * view.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

public class ScanWaiteActivity_ViewBinding implements Unbinder {
  private ScanWaiteActivity target;

  public ScanWaiteActivity_ViewBinding(ScanWaiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanWaiteActivity_ViewBinding(ScanWaiteActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.mft_actionbar, "field 'actionBar'", TranslucentActionBar.class);
  }

  @Override
  public void unbind() {
    ScanWaiteActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
  }
}
