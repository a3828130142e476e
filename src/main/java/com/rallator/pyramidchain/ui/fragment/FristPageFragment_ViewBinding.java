/*
 * Connects FristPageFragment's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and stores it in the target's fields. It also
 * wires the three clickable layouts to target.onClick through debouncing listeners, which ignore
 * rapid repeated taps. unbind clears those fields and listeners and can be called only once.
 */
package com.rallator.pyramidchain.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class FristPageFragment_ViewBinding implements Unbinder {
  private FristPageFragment target;

  /**
   * The three clicked views are kept here so that unbind can remove their listeners after the
   * target's own fields have been cleared.
   */
  private View linearScanView;
  private View linearLicenceView;
  private View linearAuthorizationView;

  public FristPageFragment_ViewBinding(final FristPageFragment target, View source) {
    this.target = target;

    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.linear_scan, "field 'linearScan' and method 'onClick'");
    target.linearScan = Utils.castView(view, R.id.linear_scan, "field 'linearScan'", LinearLayout.class);
    linearScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_licence, "field 'linearLicence' and method 'onClick'");
    target.linearLicence = Utils.castView(view, R.id.linear_licence, "field 'linearLicence'", LinearLayout.class);
    linearLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_authorization, "field 'linearAuthorization' and method 'onClick'");
    target.linearAuthorization = Utils.castView(view, R.id.linear_authorization, "field 'linearAuthorization'", LinearLayout.class);
    linearAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ervNoticelist = Utils.findRequiredViewAsType(source, R.id.erv_noticelist, "field 'ervNoticelist'", EasyRecyclerView.class);
    target.ervApplicationslist = Utils.findRequiredViewAsType(source, R.id.erv_applicationslist, "field 'ervApplicationslist'", EasyRecyclerView.class);
    target.rvRecy = Utils.findRequiredViewAsType(source, R.id.rvRecy, "field 'rvRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FristPageFragment target = this.target;
    // A null target means unbind has already run; a second call throws instead of dereferencing
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so they no longer refer to views from the
    // destroyed layout.
    target.titleHead = null;
    target.linearScan = null;
    target.linearLicence = null;
    target.linearAuthorization = null;
    target.ervNoticelist = null;
    target.ervApplicationslist = null;
    target.rvRecy = null;

    linearScanView.setOnClickListener(null);
    linearScanView = null;
    linearLicenceView.setOnClickListener(null);
    linearLicenceView = null;
    linearAuthorizationView.setOnClickListener(null);
    linearAuthorizationView = null;
  }
}
