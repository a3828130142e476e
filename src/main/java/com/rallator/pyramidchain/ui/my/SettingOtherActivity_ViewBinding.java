/*
 * Finds the title text and back image of SettingOtherActivity under a root view and assigns them
 * to the activity. unbind nulls both fields and throws if it is called again.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class SettingOtherActivity_ViewBinding implements Unbinder {
  private SettingOtherActivity target;

  public SettingOtherActivity_ViewBinding(SettingOtherActivity target) {
    // The decor view is the root, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingOtherActivity_ViewBinding(SettingOtherActivity target, View source) {
    this.target = target;

    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingOtherActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.left = null;
  }
}
