/*
 * Binds ChangeAdminActivity's views into its fields, and forwards clicks on textviewPhone,
 * relaPower, buttonCancle and buttonAuthchange to the activity's onClick. Every text widget here
 * is bound as TextView, including the one at edittext_phone. So the layout must supply a TextView
 * or a subclass at each id. As in the other bindings, construction throws IllegalStateException on
 * any missing or mistyped view. unbind clears the fields first and the listeners second, and
 * allows only a single call.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ChangeAdminActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses a null here to reject a repeated call.
   */
  private ChangeAdminActivity target;

  /**
   * This and the next three View fields keep the clickable views so that their listeners can be
   * removed after the activity's fields are cleared.
   */
  private View textviewPhoneView;

  private View relaPowerView;

  private View buttonCancleView;

  private View buttonAuthchangeView;

  public ChangeAdminActivity_ViewBinding(ChangeAdminActivity target) {
    // Searches from the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAdminActivity_ViewBinding(final ChangeAdminActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    target.textviewIdnumber = Utils.findRequiredViewAsType(source, R.id.textview_idnumber, "field 'textviewIdnumber'", TextView.class);
    // Cast to TextView. EditText extends TextView, so an EditText at this id also passes the cast.
    target.edittextPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'edittextPhone'", TextView.class);
    target.textviewEnterprisename = Utils.findRequiredViewAsType(source, R.id.textview_enterprisename, "field 'textviewEnterprisename'", TextView.class);
    target.textviewEnterprisesex = Utils.findRequiredViewAsType(source, R.id.textview_enterprisesex, "field 'textviewEnterprisesex'", TextView.class);
    target.textviewEnterpriseidcard = Utils.findRequiredViewAsType(source, R.id.textview_enterpriseidcard, "field 'textviewEnterpriseidcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_phone, "field 'textviewPhone' and method 'onClick'");
    target.textviewPhone = Utils.castView(view, R.id.textview_phone, "field 'textviewPhone'", TextView.class);
    textviewPhoneView = view;
    // The debouncing listener lets only one click through until its re-enable has run on the main
    // thread. All four clickable views share onClick, so it must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewPowername = Utils.findRequiredViewAsType(source, R.id.textview_powername, "field 'textviewPowername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_power, "field 'relaPower' and method 'onClick'");
    target.relaPower = Utils.castView(view, R.id.rela_power, "field 'relaPower'", RelativeLayout.class);
    relaPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancle, "field 'buttonCancle' and method 'onClick'");
    target.buttonCancle = Utils.castView(view, R.id.button_cancle, "field 'buttonCancle'", Button.class);
    buttonCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_authchange, "field 'buttonAuthchange' and method 'onClick'");
    target.buttonAuthchange = Utils.castView(view, R.id.button_authchange, "field 'buttonAuthchange'", Button.class);
    buttonAuthchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAdminActivity target = this.target;
    // Fails fast on a second call, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.textviewName = null;
    target.textviewIdnumber = null;
    target.edittextPhone = null;
    target.textviewEnterprisename = null;
    target.textviewEnterprisesex = null;
    target.textviewEnterpriseidcard = null;
    target.textviewPhone = null;
    target.textviewPowername = null;
    target.relaPower = null;
    target.buttonCancle = null;
    target.buttonAuthchange = null;

    // The captured target in each listener would otherwise keep the activity reachable from the
    // views.
    textviewPhoneView.setOnClickListener(null);
    textviewPhoneView = null;
    relaPowerView.setOnClickListener(null);
    relaPowerView = null;
    buttonCancleView.setOnClickListener(null);
    buttonCancleView = null;
    buttonAuthchangeView.setOnClickListener(null);
    buttonAuthchangeView = null;
  }
}
