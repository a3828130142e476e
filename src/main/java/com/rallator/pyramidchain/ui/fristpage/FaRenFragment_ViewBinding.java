/*
 * Binds the fragment's two lists, its two More buttons, the tvShou and tvMore labels and the
 * refresh layout to its fields, with no click listeners; unbind nulls the same fields.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallator.pyramidchain.R;

public class FaRenFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private FaRenFragment target;

  /**
   * Each lookup fails if the view is missing under source or has the wrong type, so the layout
   * must contain all seven ids.
   */
  public FaRenFragment_ViewBinding(FaRenFragment target, View source) {
    this.target = target;

    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rvOne, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rvTwo, "field 'rvTwo'", RecyclerView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tvShou, "field 'tvShou'", TextView.class);
    target.llMoreTwo = Utils.findRequiredViewAsType(source, R.id.llMoreTwo, "field 'llMoreTwo'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaRenFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.rvTwo = null;
    target.tvShou = null;
    target.llMoreTwo = null;
    target.llMore = null;
    target.tvMore = null;
    target.refreshLayout = null;
  }
}
