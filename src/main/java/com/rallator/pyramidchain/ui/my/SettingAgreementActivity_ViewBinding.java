/*
 * Finds the title text and back image of SettingAgreementActivity under a root view and stores
 * them in the activity's fields. unbind nulls them and throws if it is called a second time.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class SettingAgreementActivity_ViewBinding implements Unbinder {
  private SettingAgreementActivity target;

  public SettingAgreementActivity_ViewBinding(SettingAgreementActivity target) {
    // The search root is the window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAgreementActivity_ViewBinding(SettingAgreementActivity target, View source) {
    this.target = target;

    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingAgreementActivity target = this.target;
    // target is cleared on the first call, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.left = null;
  }
}
