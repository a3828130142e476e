/*
 * Looks up NewRecordFragment's tb and vp views by id in the inflated layout and assigns them;
 * unbind nulls both fields and throws IllegalStateException if called a second time.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.widget.xtablayout.XTabLayout;

public class NewRecordFragment_ViewBinding implements Unbinder {
  private NewRecordFragment target;

  public NewRecordFragment_ViewBinding(NewRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested class.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.vp = null;
  }
}
