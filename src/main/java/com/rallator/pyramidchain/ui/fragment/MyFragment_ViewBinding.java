/*
 * Attaches the views of MyFragment's inflated layout to its fields and routes clicks on nine views
 * to MyFragment.onClick, then undoes both in unbind. The constructor looks up each id in the
 * source view; Butter Knife's findRequired helpers throw when an id is missing or the view has the
 * wrong type, so a layout change fails at bind time rather than later. Each clickable view is also
 * kept in a private field, so unbind can remove its listener after the fragment's own fields have
 * been cleared.
 */
package com.rallator.pyramidchain.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.rallator.pyramidchain.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MyFragment target;

  /**
   * These references exist only for unbind. It needs them because the fragment's fields are nulled
   * first, and rela_aginlogin never had a fragment field at all.
   */
  private View relaLicenceView;
  private View relaLegalpersonView;
  private View relaCollectView;
  private View relaEquipmentView;
  private View relaSecurityView;
  private View relaSettingView;
  private View imageQrcodeView;
  private View linearDataView;
  private View relaAginLoginView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, which names the field that
    // could not be bound.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.image_person, "field 'imagePerson'", NiceImageView.class);
    target.textMyname = Utils.findRequiredViewAsType(source, R.id.text_myname, "field 'textMyname'", TextView.class);
    target.textMyphone = Utils.findRequiredViewAsType(source, R.id.text_myphone, "field 'textMyphone'", TextView.class);
    // The view is fetched once and then cast, so the same object becomes both the fragment field
    // and the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.rela_licence, "field 'relaLicence' and method 'onClick'");
    target.relaLicence = Utils.castView(view, R.id.rela_licence, "field 'relaLicence'", RelativeLayout.class);
    relaLicenceView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding.
    // All nine listeners call the one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_legalperson, "field 'relaLegalperson' and method 'onClick'");
    target.relaLegalperson = Utils.castView(view, R.id.rela_legalperson, "field 'relaLegalperson'", RelativeLayout.class);
    relaLegalpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_collect, "field 'relaCollect' and method 'onClick'");
    target.relaCollect = Utils.castView(view, R.id.rela_collect, "field 'relaCollect'", RelativeLayout.class);
    relaCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_equipment, "field 'relaEquipment' and method 'onClick'");
    target.relaEquipment = Utils.castView(view, R.id.rela_equipment, "field 'relaEquipment'", RelativeLayout.class);
    relaEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_security, "field 'relaSecurity' and method 'onClick'");
    target.relaSecurity = Utils.castView(view, R.id.rela_security, "field 'relaSecurity'", RelativeLayout.class);
    relaSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_setting, "field 'relaSetting' and method 'onClick'");
    target.relaSetting = Utils.castView(view, R.id.rela_setting, "field 'relaSetting'", RelativeLayout.class);
    relaSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qrcode, "field 'imageQrcode' and method 'onClick'");
    target.imageQrcode = Utils.castView(view, R.id.image_qrcode, "field 'imageQrcode'", ImageView.class);
    imageQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewPersonauth = Utils.findRequiredViewAsType(source, R.id.textview_personauth, "field 'textviewPersonauth'", TextView.class);
    target.textviewLegalpersonauth = Utils.findRequiredViewAsType(source, R.id.textview_legalpersonauth, "field 'textviewLegalpersonauth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_data, "field 'linearData' and method 'onClick'");
    target.linearData = Utils.castView(view, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    linearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click method is bound here, with no field, so the message mentions just 'onClick'.
    view = Utils.findRequiredView(source, R.id.rela_aginlogin, "method 'onClick'");
    relaAginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws IllegalStateException, because target is cleared before anything
   * else.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that belong to a layout that is
    // being torn down.
    target.titleHead = null;
    target.imagePerson = null;
    target.textMyname = null;
    target.textMyphone = null;
    target.relaLicence = null;
    target.relaLegalperson = null;
    target.relaCollect = null;
    target.relaEquipment = null;
    target.relaSecurity = null;
    target.relaSetting = null;
    target.imageQrcode = null;
    target.textviewPersonauth = null;
    target.textviewLegalpersonauth = null;
    target.linearData = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    relaLicenceView.setOnClickListener(null);
    relaLicenceView = null;
    relaLegalpersonView.setOnClickListener(null);
    relaLegalpersonView = null;
    relaCollectView.setOnClickListener(null);
    relaCollectView = null;
    relaEquipmentView.setOnClickListener(null);
    relaEquipmentView = null;
    relaSecurityView.setOnClickListener(null);
    relaSecurityView = null;
    relaSettingView.setOnClickListener(null);
    relaSettingView = null;
    imageQrcodeView.setOnClickListener(null);
    imageQrcodeView = null;
    linearDataView.setOnClickListener(null);
    linearDataView = null;
    relaAginLoginView.setOnClickListener(null);
    relaAginLoginView = null;
  }
}
