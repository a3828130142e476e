/*
 * ButterKnife binding for RecordFragment. It binds the title, the four EasyRecyclerView record
 * lists, their four "more" images and the SmartRefreshLayout from a root view the caller passes
 * in. Each "more" image is wired to target.onClick through a debounced listener. unbind() nulls
 * every bound field and detaches the listeners in one pass, and it throws if it is called a second
 * time. Only the two-argument constructor exists, so the fragment has to supply its inflated view.
 */
package com.rallator.pyramidchain.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallator.pyramidchain.R;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  private View imageAuthenticationrecordmoreView;
  private View imageCertificationrecordmoreView;
  private View imageLoginrecordmoreView;
  private View imageWarrantrecordmoreView;

  /**
   * Binding stops at the first missing id or wrong view type, because the lookup helpers throw
   * with the quoted field name. Fields after that point stay unset.
   */
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // Fields that get no listener use findRequiredViewAsType, which finds the view and casts it in
    // one step.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.ervAuthenticationrecordlist = Utils.findRequiredViewAsType(source, R.id.erv_authenticationrecordlist, "field 'ervAuthenticationrecordlist'", EasyRecyclerView.class);
    target.ervCertificationrecordlist = Utils.findRequiredViewAsType(source, R.id.erv_certificationrecordlist, "field 'ervCertificationrecordlist'", EasyRecyclerView.class);
    target.ervLoginrecordlist = Utils.findRequiredViewAsType(source, R.id.erv_loginrecordlist, "field 'ervLoginrecordlist'", EasyRecyclerView.class);
    target.ervWarrantrecordlist = Utils.findRequiredViewAsType(source, R.id.erv_warrantrecordlist, "field 'ervWarrantrecordlist'", EasyRecyclerView.class);
    // Here the lookup and the cast are separate steps, because the untyped view is also stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.image_authenticationrecordmore, "field 'imageAuthenticationrecordmore' and method 'onClick'");
    target.imageAuthenticationrecordmore = Utils.castView(view, R.id.image_authenticationrecordmore, "field 'imageAuthenticationrecordmore'", ImageView.class);
    // Kept only so that unbind can remove this image's click listener.
    imageAuthenticationrecordmoreView = view;
    // All four images call the same target.onClick, so the fragment has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_certificationrecordmore, "field 'imageCertificationrecordmore' and method 'onClick'");
    target.imageCertificationrecordmore = Utils.castView(view, R.id.image_certificationrecordmore, "field 'imageCertificationrecordmore'", ImageView.class);
    imageCertificationrecordmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_loginrecordmore, "field 'imageLoginrecordmore' and method 'onClick'");
    target.imageLoginrecordmore = Utils.castView(view, R.id.image_loginrecordmore, "field 'imageLoginrecordmore'", ImageView.class);
    imageLoginrecordmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_warrantrecordmore, "field 'imageWarrantrecordmore' and method 'onClick'");
    target.imageWarrantrecordmore = Utils.castView(view, R.id.image_warrantrecordmore, "field 'imageWarrantrecordmore'", ImageView.class);
    imageWarrantrecordmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout gets no listener here, so no extra view reference is stored for it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call throws at the check above rather
    // than partway through.
    this.target = null;

    // Clearing the fields lets the fragment's view tree be collected once the fragment's view is
    // gone.
    target.titleHead = null;
    target.ervAuthenticationrecordlist = null;
    target.ervCertificationrecordlist = null;
    target.ervLoginrecordlist = null;
    target.ervWarrantrecordlist = null;
    target.imageAuthenticationrecordmore = null;
    target.imageCertificationrecordmore = null;
    target.imageLoginrecordmore = null;
    target.imageWarrantrecordmore = null;
    target.refreshLayout = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    imageAuthenticationrecordmoreView.setOnClickListener(null);
    imageAuthenticationrecordmoreView = null;
    imageCertificationrecordmoreView.setOnClickListener(null);
    imageCertificationrecordmoreView = null;
    imageLoginrecordmoreView.setOnClickListener(null);
    imageLoginrecordmoreView = null;
    imageWarrantrecordmoreView.setOnClickListener(null);
    imageWarrantrecordmoreView = null;
  }
}
