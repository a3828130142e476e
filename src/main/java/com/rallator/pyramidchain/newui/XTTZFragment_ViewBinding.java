/*
 * Butter Knife binding for XTTZFragment. The constructor finds the refresh layout, the
 * RecyclerView and the empty-state layout in the inflated view and writes them into the fragment's
 * fields, and unbind clears those fields again.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rallator.pyramidchain.R;

public class XTTZFragment_ViewBinding implements Unbinder {
  private XTTZFragment target;

  public XTTZFragment_ViewBinding(XTTZFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.linear_nodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linear_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XTTZFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.linear_nodata = null;
  }
}
