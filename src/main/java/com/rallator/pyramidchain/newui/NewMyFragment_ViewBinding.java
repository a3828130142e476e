/*
 * Connects NewMyFragment's view fields and its onClick method to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each id under source, casts it to the
 * field's type and writes it into the fragment; the 17 clickable views also get a listener that
 * forwards the tapped view to target.onClick. Each clickable view is also kept in its own
 * view7f... field so unbind can detach that listener; five of them have no fragment field and are
 * held only here. unbind clears target first, so it works once and throws on any later call, then
 * nulls every fragment field and removes every listener.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.CircleImageView;

public class NewMyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private NewMyFragment target;

  /**
   * Each view7f... field holds one view that received a click listener, kept only so unbind can
   * detach it later.
   */
  private View view7f090437;

  private View view7f090436;

  private View view7f090432;

  private View view7f090434;

  private View view7f09043b;

  private View view7f09043d;

  private View view7f090250;

  private View view7f0902fd;

  private View view7f090357;

  private View view7f09062c;

  private View view7f09062f;

  private View view7f090467;

  private View view7f090330;

  private View view7f090486;

  private View view7f0905f0;

  private View view7f090680;

  private View view7f09042d;

  /**
   * ButterKnife's findRequiredView throws IllegalStateException when an id is not found under
   * source, and castView throws when the view is not the requested class, so the layout must
   * contain every id below with a matching type; the quoted description names the field or method
   * in that error.
   */
  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each view must be both cast into its
    // field and saved for unbind.
    View view;
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one step and sets no listener.
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.image_person, "field 'imagePerson'", CircleImageView.class);
    target.textMyname = Utils.findRequiredViewAsType(source, R.id.text_myname, "field 'textMyname'", TextView.class);
    target.textMyphone = Utils.findRequiredViewAsType(source, R.id.text_myphone, "field 'textMyphone'", TextView.class);
    // Clickable views follow four steps: find, cast into the fragment field, store in a view7f...
    // field, then set the listener.
    view = Utils.findRequiredView(source, R.id.rela_licence, "field 'relaLicence' and method 'onClick'");
    target.relaLicence = Utils.castView(view, R.id.rela_licence, "field 'relaLicence'", LinearLayout.class);
    view7f090437 = view;
    // ButterKnife's DebouncingOnClickListener calls doClick only outside its short debounce
    // window, so very quick repeated taps forward once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view itself is passed on, so the fragment's switch on view.getId() chooses
        // the action.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_legalperson, "field 'relaLegalperson' and method 'onClick'");
    target.relaLegalperson = Utils.castView(view, R.id.rela_legalperson, "field 'relaLegalperson'", LinearLayout.class);
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_collect, "field 'relaCollect' and method 'onClick'");
    target.relaCollect = Utils.castView(view, R.id.rela_collect, "field 'relaCollect'", LinearLayout.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_equipment, "field 'relaEquipment' and method 'onClick'");
    target.relaEquipment = Utils.castView(view, R.id.rela_equipment, "field 'relaEquipment'", LinearLayout.class);
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_security, "field 'relaSecurity' and method 'onClick'");
    target.relaSecurity = Utils.castView(view, R.id.rela_security, "field 'relaSecurity'", LinearLayout.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_setting, "field 'relaSetting' and method 'onClick'");
    target.relaSetting = Utils.castView(view, R.id.rela_setting, "field 'relaSetting'", LinearLayout.class);
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qrcode, "field 'imageQrcode' and method 'onClick'");
    target.imageQrcode = Utils.castView(view, R.id.image_qrcode, "field 'imageQrcode'", ImageView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two auth text views are bound without a click listener.
    target.textviewPersonauth = Utils.findRequiredViewAsType(source, R.id.textview_personauth, "field 'textviewPersonauth'", TextView.class);
    target.textviewLegalpersonauth = Utils.findRequiredViewAsType(source, R.id.textview_legalpersonauth, "field 'textviewLegalpersonauth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_data, "field 'linearData' and method 'onClick'");
    target.linearData = Utils.castView(view, R.id.linear_data, "field 'linearData'", RelativeLayout.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTui, "field 'llTui' and method 'onClick'");
    target.llTui = Utils.castView(view, R.id.llTui, "field 'llTui'", LinearLayout.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKaiTong, "field 'tvKaiTong' and method 'onClick'");
    target.tvKaiTong = Utils.castView(view, R.id.tvKaiTong, "field 'tvKaiTong'", TextView.class);
    view7f09062c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlYiKai, rlWeiKai, tvData, llFa and llName are looked up for fields only and take no clicks.
    target.rlYiKai = Utils.findRequiredViewAsType(source, R.id.rlYiKai, "field 'rlYiKai'", RelativeLayout.class);
    target.rlWeiKai = Utils.findRequiredViewAsType(source, R.id.rlWeiKai, "field 'rlWeiKai'", RelativeLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.llFa = Utils.findRequiredViewAsType(source, R.id.llFa, "field 'llFa'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view7f09062f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWei, "field 'rlWei' and method 'onClick'");
    target.rlWei = Utils.castView(view, R.id.rlWei, "field 'rlWei'", RelativeLayout.class);
    view7f090467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llDianji has no field in the fragment, so view7f090330 is the only reference kept to it; the
    // same holds for rlcode, tvCeShi, tvVip and rela_aginlogin below.
    view = Utils.findRequiredView(source, R.id.llDianji, "method 'onClick'");
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlcode, "method 'onClick'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCeShi, "method 'onClick'");
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip, "method 'onClick'");
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_aginlogin, "method 'onClick'");
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMyFragment target = this.target;
    // The second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the layout it was bound to.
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
    target.llTui = null;
    target.tvKaiTong = null;
    target.rlYiKai = null;
    target.rlWeiKai = null;
    target.tvData = null;
    target.llFa = null;
    target.llName = null;
    target.tvLogin = null;
    target.rlWei = null;

    // Each listener is removed before its reference is cleared, since after the field is null the
    // view can no longer be reached to detach it.
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f09062c.setOnClickListener(null);
    view7f09062c = null;
    view7f09062f.setOnClickListener(null);
    view7f09062f = null;
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
  }
}
