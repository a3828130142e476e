/*
 * Binds the views of AddAdminActivity's layout into the activity's fields, and routes clicks on
 * four of them to the activity's onClick. The constructor looks up each view by id under the
 * source view, so the layout must already be attached. A missing id or a view of the wrong type
 * fails with an IllegalStateException that names the field. The four clickable views are also kept
 * here, so unbind can remove their listeners after clearing the activity's fields. Only one unbind
 * call is allowed per instance.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class AddAdminActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is how a second unbind call is detected.
   */
  private AddAdminActivity target;

  /**
   * Kept only so unbind can detach the listener, because the target's own buttonComplete field is
   * set to null before that happens.
   */
  private View buttonCompleteView;

  private View textviewPhoneView;

  private View relaPowerView;

  private View textviewFriendslistView;

  public AddAdminActivity_ViewBinding(AddAdminActivity target) {
    // Uses the window's decor view as the search root. This must run after the activity's content
    // view is set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddAdminActivity_ViewBinding(final AddAdminActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", EditText.class);
    target.textviewIdnumber = Utils.findRequiredViewAsType(source, R.id.textview_idnumber, "field 'textviewIdnumber'", EditText.class);
    target.edittextPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'edittextPhone'", EditText.class);
    target.textviewEnterprisename = Utils.findRequiredViewAsType(source, R.id.textview_enterprisename, "field 'textviewEnterprisename'", TextView.class);
    target.textviewEnterprisesex = Utils.findRequiredViewAsType(source, R.id.textview_enterprisesex, "field 'textviewEnterprisesex'", TextView.class);
    target.textviewEnterpriseidcard = Utils.findRequiredViewAsType(source, R.id.textview_enterpriseidcard, "field 'textviewEnterpriseidcard'", TextView.class);
    // Looked up untyped first because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    buttonCompleteView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a fast double tap reaches onClick once. All four
    // clickable views call the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_phone, "field 'textviewPhone' and method 'onClick'");
    target.textviewPhone = Utils.castView(view, R.id.textview_phone, "field 'textviewPhone'", TextView.class);
    textviewPhoneView = view;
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
    view = Utils.findRequiredView(source, R.id.textview_friendslist, "field 'textviewFriendslist' and method 'onClick'");
    target.textviewFriendslist = Utils.castView(view, R.id.textview_friendslist, "field 'textviewFriendslist'", TextView.class);
    textviewFriendslistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAdminActivity target = this.target;
    // Fails fast on a second call instead of dereferencing the view fields, which are already null
    // by then.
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
    target.buttonComplete = null;
    target.textviewPhone = null;
    target.textviewPowername = null;
    target.relaPower = null;
    target.textviewFriendslist = null;

    // Each listener holds the activity through the captured target. Removing the listeners stops
    // the views from keeping the activity reachable.
    buttonCompleteView.setOnClickListener(null);
    buttonCompleteView = null;
    textviewPhoneView.setOnClickListener(null);
    textviewPhoneView = null;
    relaPowerView.setOnClickListener(null);
    relaPowerView = null;
    textviewFriendslistView.setOnClickListener(null);
    textviewFriendslistView = null;
  }
}
