/*
 * Binds the contract screen's views into the activity's fields. It routes clicks on the confirm
 * button and on the selection row to the activity's one onClick method. The constructor looks each
 * view up by id under the given root and fails if a view is missing or has the wrong type. unbind
 * later clears the same fields and detaches both listeners. The two clicked views are kept here
 * because unbind still needs them, and the row has no field on the activity.
 */
package com.rallator.pyramidchain.ui.contract;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ThirdContractActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private ThirdContractActivity target;

  private View view7f0900b9;

  private View view7f09043c;

  /**
   * With no root given, the window's decor view is the root, so every id is searched across the
   * whole window.
   */
  public ThirdContractActivity_ViewBinding(ThirdContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdContractActivity_ViewBinding(final ThirdContractActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textviewCompanyname = Utils.findRequiredViewAsType(source, R.id.textview_companyname, "field 'textviewCompanyname'", TextView.class);
    target.textviewCompanyadress = Utils.findRequiredViewAsType(source, R.id.textview_companyadress, "field 'textviewCompanyadress'", TextView.class);
    target.textviewRecordnumber = Utils.findRequiredViewAsType(source, R.id.textview_recordnumber, "field 'textviewRecordnumber'", TextView.class);
    target.textviewPublicrecord = Utils.findRequiredViewAsType(source, R.id.textview_publicrecord, "field 'textviewPublicrecord'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ervLoginauthlist = Utils.findRequiredViewAsType(source, R.id.erv_loginauthlist, "field 'ervLoginauthlist'", RecyclerView.class);
    // The button is fetched once as a plain View and then cast, so the field and the listener get
    // the same instance.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    view7f0900b9 = view;
    // Both listeners forward to target.onClick, so that method must tell the button from the row
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.iconRegisterProtocolNormal = Utils.findRequiredViewAsType(source, R.id.icon_register_protocol_normal, "field 'iconRegisterProtocolNormal'", ImageView.class);
    // The selection row is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.rela_select, "method 'onClick'");
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdContractActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.view = null;
    target.textviewCompanyname = null;
    target.textviewCompanyadress = null;
    target.textviewRecordnumber = null;
    target.textviewPublicrecord = null;
    target.view1 = null;
    target.name = null;
    target.ervLoginauthlist = null;
    target.buttonOk = null;
    target.tvTip = null;
    target.iconRegisterProtocolNormal = null;

    // Removing the listeners drops the anonymous classes that hold the activity before the view
    // references are released.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
  }
}
