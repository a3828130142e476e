/*
 * Fills RegisterPhoneActivity's view fields from a view tree and makes taps on eight views call
 * the activity's onClick(View). Lookup and casting go through ButterKnife's Utils, so a missing or
 * wrongly typed view stops construction with an exception. unbind() undoes the work in order: it
 * clears target, nulls the fields, then detaches each listener through the saved view references.
 * It may run only once.
 */
package com.rallator.pyramidchain.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

/**
 * Binds RegisterPhoneActivity's views and routes the clicks of its @OnClick ids to onClick; the
 * literal id 2131297381 of the annotation is id/register_phone_more (pinned in public.xml).
 * unbind() reverses both.
 */
public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private RegisterPhoneActivity target;

  /**
   * The eight views with click listeners are kept here only so unbind() can remove those
   * listeners. Four of them (tvCeShi, tvkaiFa, tvShen, register_phone_more) have no field on the
   * activity and are reachable only through these references.
   */
  private View buttonPhonecodeView;
  private View btZhuCeView;
  private View tvServiceView;
  private View tvYinSiView;
  private View tvCeShiView;
  private View tvkaiFaView;
  private View tvShenView;
  private View registerPhoneMoreView;

  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not the given class. Binding stops at the first failure,
    // and the later fields stay unset.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.edit_phonecode = Utils.findRequiredViewAsType(source, R.id.edit_phonecode, "field 'edit_phonecode'", EditText.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // A view that is both a field and a click target is found once untyped and then cast. The same
    // object gets the field, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.button_phonecode, "field 'buttonPhonecode' and method 'onClick'");
    target.buttonPhonecode = Utils.castView(view, R.id.button_phonecode, "field 'buttonPhonecode'", Button.class);
    buttonPhonecodeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched. The clicked view is passed on so onClick can tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imagePhonecode = Utils.findRequiredViewAsType(source, R.id.image_phonecode, "field 'imagePhonecode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btZhuCe, "field 'btZhuCe' and method 'onClick'");
    target.btZhuCe = Utils.castView(view, R.id.btZhuCe, "field 'btZhuCe'", Button.class);
    btZhuCeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvService, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYinSi, "field 'tvYinSi' and method 'onClick'");
    target.tvYinSi = Utils.castView(view, R.id.tvYinSi, "field 'tvYinSi'", TextView.class);
    tvYinSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbService = Utils.findRequiredViewAsType(source, R.id.cbService, "field 'cbService'", CheckBox.class);
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tvHuan, "field 'tvHuan'", TextView.class);
    target.llHuan = Utils.findRequiredViewAsType(source, R.id.llHuan, "field 'llHuan'", LinearLayout.class);
    target.tvquANXIAN = Utils.findRequiredViewAsType(source, R.id.tvquANXIAN, "field 'tvquANXIAN'", TextView.class);
    target.tvquanxian = Utils.findRequiredViewAsType(source, R.id.tvquanxian, "field 'tvquanxian'", TextView.class);
    target.tvquanxian1 = Utils.findRequiredViewAsType(source, R.id.tvquanxian1, "field 'tvquanxian1'", TextView.class);
    target.tvquanxian2 = Utils.findRequiredViewAsType(source, R.id.tvquanxian2, "field 'tvquanxian2'", TextView.class);
    // From here on, views are found only for their clicks, so there is no cast and no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvCeShi, "method 'onClick'");
    tvCeShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvkaiFa, "method 'onClick'");
    tvkaiFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShen, "method 'onClick'");
    tvShenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_phone_more, "method 'onClick'");
    registerPhoneMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind() throws instead of touching the
    // views again.
    RegisterPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views; the activity must not use them after
    // unbind().
    target.editPhone = null;
    target.edit_phonecode = null;
    target.titleHead = null;
    target.buttonPhonecode = null;
    target.imagePhonecode = null;
    target.btZhuCe = null;
    target.left = null;
    target.tvPhone = null;
    target.rlTitle = null;
    target.tvService = null;
    target.tvYinSi = null;
    target.cbService = null;
    target.tvHuan = null;
    target.llHuan = null;
    target.tvquANXIAN = null;
    target.tvquanxian = null;
    target.tvquanxian1 = null;
    target.tvquanxian2 = null;

    // Removing each listener ends the anonymous listener's hold on the activity, and the saved
    // views are then released too.
    buttonPhonecodeView.setOnClickListener(null);
    buttonPhonecodeView = null;
    btZhuCeView.setOnClickListener(null);
    btZhuCeView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvYinSiView.setOnClickListener(null);
    tvYinSiView = null;
    tvCeShiView.setOnClickListener(null);
    tvCeShiView = null;
    tvkaiFaView.setOnClickListener(null);
    tvkaiFaView = null;
    tvShenView.setOnClickListener(null);
    tvShenView = null;
    registerPhoneMoreView.setOnClickListener(null);
    registerPhoneMoreView = null;
  }
}
