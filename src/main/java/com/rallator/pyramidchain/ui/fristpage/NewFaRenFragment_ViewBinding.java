/*
 * Butter Knife binding for NewFaRenFragment: the constructor looks up each of the six views by id
 * inside the inflated layout and writes it into the fragment's fields. Lookups fail at once if a
 * view is missing or has another type. unbind clears the same fields and may run only once for
 * each binding.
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

public class NewFaRenFragment_ViewBinding implements Unbinder {
  private NewFaRenFragment target;

  public NewFaRenFragment_ViewBinding(NewFaRenFragment target, View source) {
    this.target = target;

    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rvOne, "field 'rvOne'", RecyclerView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tvShou, "field 'tvShou'", TextView.class);
    target.tvWoShou = Utils.findRequiredViewAsType(source, R.id.tvWoShou, "field 'tvWoShou'", TextView.class);
    target.tvShouWo = Utils.findRequiredViewAsType(source, R.id.tvShouWo, "field 'tvShouWo'", TextView.class);
    target.linear_nodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linear_nodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewFaRenFragment target = this.target;
    // A second unbind call throws instead of clearing again, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.rvOne = null;
    target.tvShou = null;
    target.tvWoShou = null;
    target.tvShouWo = null;
    target.linear_nodata = null;
    target.refreshLayout = null;
  }
}
