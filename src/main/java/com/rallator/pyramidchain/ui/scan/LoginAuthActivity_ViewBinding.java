/*
 * Wires the views of a LoginAuthActivity layout into that activity's fields and sends clicks on
 * eleven of them to its single onClick(View) method, then undoes this in unbind(). The constructor
 * looks up every id under one root view and fails at once if an id is missing or holds the wrong
 * widget type. It also keeps its own reference to each clickable view. unbind() uses those
 * references to remove the listeners and nulls every field it set, so it must follow the
 * constructor and may run only once.
 */
package com.rallator.pyramidchain.ui.scan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class LoginAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null in unbind(), which is how a second unbind()
   * call is detected.
   */
  private LoginAuthActivity target;

  /**
   * Each view* field holds one clickable view found in the constructor. It is kept so unbind() can
   * still clear that view's click listener after the matching activity field has been set to null.
   */
  private View viewRelaSelect;

  private View viewTextviewAnonymous;

  private View viewTextviewRealname;

  private View viewImageNameclose;

  private View viewImageNameopen;

  private View viewImageIdnumberclose;

  private View viewImageIdnumberopen;

  private View viewImagePhoneclose;

  private View viewImagePhoneopen;

  private View viewButtonOk;

  private View viewButtonCancle;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the first required lookup throws.
   */
  public LoginAuthActivity_ViewBinding(LoginAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source in a fixed order. A missing id or a type mismatch throws
   * IllegalStateException, and the message uses the description string, such as "field 'left'", to
   * name the field.
   */
  public LoginAuthActivity_ViewBinding(LoginAuthActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // A plain lookup with no cast, so a widget of any type under R.id.view satisfies it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textviewCompanyname = Utils.findRequiredViewAsType(source, R.id.textview_companyname, "field 'textviewCompanyname'", TextView.class);
    target.textviewCompanyadress = Utils.findRequiredViewAsType(source, R.id.textview_companyadress, "field 'textviewCompanyadress'", TextView.class);
    target.textviewRecordnumber = Utils.findRequiredViewAsType(source, R.id.textview_recordnumber, "field 'textviewRecordnumber'", TextView.class);
    target.textviewPublicrecord = Utils.findRequiredViewAsType(source, R.id.textview_publicrecord, "field 'textviewPublicrecord'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.iconRegisterProtocolNormal = Utils.findRequiredViewAsType(source, R.id.icon_register_protocol_normal, "field 'iconRegisterProtocolNormal'", ImageView.class);
    target.iconRegisterProtocolYes = Utils.findRequiredViewAsType(source, R.id.icon_register_protocol_yes, "field 'iconRegisterProtocolYes'", ImageView.class);
    // Every clickable view follows one pattern. The view is found with a description naming both
    // the field and the handler, cast into the target field, kept uncast in a view* field, and
    // given a listener that forwards to target.onClick. The local variable view is reused for each
    // of them.
    View view = Utils.findRequiredView(source, R.id.rela_select, "field 'relaSelect' and method 'onClick'");
    target.relaSelect = Utils.castView(view, R.id.rela_select, "field 'relaSelect'", RelativeLayout.class);
    viewRelaSelect = view;
    // DebouncingOnClickListener drops any click from such listeners that arrives before the
    // re-enable task it posts to the view's queue has run, so a fast double tap reaches onClick
    // once. The clicked view is passed through so onClick can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_anonymous, "field 'textviewAnonymous' and method 'onClick'");
    target.textviewAnonymous = Utils.castView(view, R.id.textview_anonymous, "field 'textviewAnonymous'", TextView.class);
    viewTextviewAnonymous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_realname, "field 'textviewRealname' and method 'onClick'");
    target.textviewRealname = Utils.castView(view, R.id.textview_realname, "field 'textviewRealname'", TextView.class);
    viewTextviewRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views only display values, so they are bound without a listener. The clickable
    // ones in these groups are the close/open images further down.
    target.textviewPersonname = Utils.findRequiredViewAsType(source, R.id.textview_personname, "field 'textviewPersonname'", TextView.class);
    target.textviewPersonidnumber = Utils.findRequiredViewAsType(source, R.id.textview_personidnumber, "field 'textviewPersonidnumber'", TextView.class);
    target.textviewPersonphone = Utils.findRequiredViewAsType(source, R.id.textview_personphone, "field 'textviewPersonphone'", TextView.class);
    target.linearAnonymouscontent = Utils.findRequiredViewAsType(source, R.id.linear_anonymouscontent, "field 'linearAnonymouscontent'", LinearLayout.class);
    target.textviewContentname = Utils.findRequiredViewAsType(source, R.id.textview_contentname, "field 'textviewContentname'", TextView.class);
    target.textviewRealnamename = Utils.findRequiredViewAsType(source, R.id.textview_realnamename, "field 'textviewRealnamename'", TextView.class);
    // The name, ID-number and phone rows each have a close image and an open image. All six go to
    // the same onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.image_nameclose, "field 'imageNameclose' and method 'onClick'");
    target.imageNameclose = Utils.castView(view, R.id.image_nameclose, "field 'imageNameclose'", ImageView.class);
    viewImageNameclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_nameopen, "field 'imageNameopen' and method 'onClick'");
    target.imageNameopen = Utils.castView(view, R.id.image_nameopen, "field 'imageNameopen'", ImageView.class);
    viewImageNameopen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewContentidnum = Utils.findRequiredViewAsType(source, R.id.textview_contentidnum, "field 'textviewContentidnum'", TextView.class);
    target.textviewRealnameidnumber = Utils.findRequiredViewAsType(source, R.id.textview_realnameidnumber, "field 'textviewRealnameidnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_idnumberclose, "field 'imageIdnumberclose' and method 'onClick'");
    target.imageIdnumberclose = Utils.castView(view, R.id.image_idnumberclose, "field 'imageIdnumberclose'", ImageView.class);
    viewImageIdnumberclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_idnumberopen, "field 'imageIdnumberopen' and method 'onClick'");
    target.imageIdnumberopen = Utils.castView(view, R.id.image_idnumberopen, "field 'imageIdnumberopen'", ImageView.class);
    viewImageIdnumberopen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewContentphone = Utils.findRequiredViewAsType(source, R.id.textview_contentphone, "field 'textviewContentphone'", TextView.class);
    target.textviewRealnamephone = Utils.findRequiredViewAsType(source, R.id.textview_realnamephone, "field 'textviewRealnamephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_phoneclose, "field 'imagePhoneclose' and method 'onClick'");
    target.imagePhoneclose = Utils.castView(view, R.id.image_phoneclose, "field 'imagePhoneclose'", ImageView.class);
    viewImagePhoneclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_phoneopen, "field 'imagePhoneopen' and method 'onClick'");
    target.imagePhoneopen = Utils.castView(view, R.id.image_phoneopen, "field 'imagePhoneopen'", ImageView.class);
    viewImagePhoneopen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content containers are typed as LinearLayout, so a layout that swaps in another
    // container class fails here at bind time.
    target.linearRealnamecontent = Utils.findRequiredViewAsType(source, R.id.linear_realnamecontent, "field 'linearRealnamecontent'", LinearLayout.class);
    target.linearSelectcontent = Utils.findRequiredViewAsType(source, R.id.linear_selectcontent, "field 'linearSelectcontent'", LinearLayout.class);
    // The list is checked against the project's EasyRecyclerView class, not the platform
    // RecyclerView.
    target.ervLoginauthlist = Utils.findRequiredViewAsType(source, R.id.erv_loginauthlist, "field 'ervLoginauthlist'", EasyRecyclerView.class);
    // The ok and cancel buttons are wired through the same onClick dispatch as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancle, "field 'buttonCancle' and method 'onClick'");
    target.buttonCancle = Utils.castView(view, R.id.button_cancle, "field 'buttonCancle'", Button.class);
    viewButtonCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field. A second call then sees null and throws
    // instead of clearing twice, while this call goes on using the local copy.
    LoginAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the views. Any activity code
    // that touches these fields after unbind gets a NullPointerException.
    target.left = null;
    target.titleHead = null;
    target.view = null;
    target.textviewCompanyname = null;
    target.textviewCompanyadress = null;
    target.textviewRecordnumber = null;
    target.textviewPublicrecord = null;
    target.view1 = null;
    target.name = null;
    target.iconRegisterProtocolNormal = null;
    target.iconRegisterProtocolYes = null;
    target.relaSelect = null;
    target.textviewAnonymous = null;
    target.textviewRealname = null;
    target.textviewPersonname = null;
    target.textviewPersonidnumber = null;
    target.textviewPersonphone = null;
    target.linearAnonymouscontent = null;
    target.textviewContentname = null;
    target.textviewRealnamename = null;
    target.imageNameclose = null;
    target.imageNameopen = null;
    target.textviewContentidnum = null;
    target.textviewRealnameidnumber = null;
    target.imageIdnumberclose = null;
    target.imageIdnumberopen = null;
    target.textviewContentphone = null;
    target.textviewRealnamephone = null;
    target.imagePhoneclose = null;
    target.imagePhoneopen = null;
    target.linearRealnamecontent = null;
    target.linearSelectcontent = null;
    target.ervLoginauthlist = null;
    target.buttonOk = null;
    target.buttonCancle = null;

    // Listeners are cleared through the saved references because the activity fields were already
    // nulled above. Clearing each listener also drops that listener's reference to target.
    viewRelaSelect.setOnClickListener(null);
    viewRelaSelect = null;
    viewTextviewAnonymous.setOnClickListener(null);
    viewTextviewAnonymous = null;
    viewTextviewRealname.setOnClickListener(null);
    viewTextviewRealname = null;
    viewImageNameclose.setOnClickListener(null);
    viewImageNameclose = null;
    viewImageNameopen.setOnClickListener(null);
    viewImageNameopen = null;
    viewImageIdnumberclose.setOnClickListener(null);
    viewImageIdnumberclose = null;
    viewImageIdnumberopen.setOnClickListener(null);
    viewImageIdnumberopen = null;
    viewImagePhoneclose.setOnClickListener(null);
    viewImagePhoneclose = null;
    viewImagePhoneopen.setOnClickListener(null);
    viewImagePhoneopen = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
    viewButtonCancle.setOnClickListener(null);
    viewButtonCancle = null;
  }
}
