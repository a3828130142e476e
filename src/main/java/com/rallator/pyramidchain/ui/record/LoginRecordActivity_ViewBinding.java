/*
 * Binds LoginRecordActivity's title, back image, time text, list, data and no-data containers, and
 * refresh layout to views under a root view. No click handlers are attached, so unbind has nothing
 * to detach: it only nulls the seven fields, and it throws if it is called twice.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallator.pyramidchain.R;

public class LoginRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call can be detected.
   */
  private LoginRecordActivity target;

  public LoginRecordActivity_ViewBinding(LoginRecordActivity target) {
    // Binding from the decor view requires the layout to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRecordActivity_ViewBinding(LoginRecordActivity target, View source) {
    this.target = target;

    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // The list must be an EasyRecyclerView; a view of another type under this id fails the typed
    // lookup.
    target.rcvPersonauth = Utils.findRequiredViewAsType(source, R.id.rcv_personauth, "field 'rcvPersonauth'", EasyRecyclerView.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    target.linearNodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linearNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoginRecordActivity target = this.target;
    // target was nulled by the first call, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHead = null;
    target.left = null;
    target.textTime = null;
    target.rcvPersonauth = null;
    target.linearData = null;
    target.linearNodata = null;
    target.refreshLayout = null;
  }
}
