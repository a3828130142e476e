/*
 * Butter Knife binder for MineRecordListFragment: the constructor finds the refreshLayout, rv and
 * linear_nodata views in source and assigns them to the fragment's fields, and unbind sets them
 * back to null. unbind works once; a second call throws.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rallator.pyramidchain.R;

public class MineRecordListFragment_ViewBinding implements Unbinder {
  private MineRecordListFragment target;

  public MineRecordListFragment_ViewBinding(MineRecordListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.linear_nodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linear_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineRecordListFragment target = this.target;
    // Clearing target first makes the second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.linear_nodata = null;
  }
}
