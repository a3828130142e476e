/*
 * Connects AddClerkActivity's layout to its fields. Twenty-two views are looked up by id and cast
 * to the declared widget type, and seven of them also get a click listener that forwards to the
 * activity's single onClick. Lookups happen once, in the constructor, against a view tree that
 * must already contain the layout. Any missing id or wrong widget type throws an
 * IllegalStateException carrying the field's description. unbind reverses both parts: it sets the
 * activity's fields to null, then detaches the listeners through the View references held here. It
 * may be called only once.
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

public class AddClerkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it and clears it before doing anything
   * else.
   */
  private AddClerkActivity target;

  /**
   * This and the six View fields below duplicate the clickable fields on the activity. They let
   * the listeners be removed after those fields have been set to null.
   */
  private View textviewPhoneView;

  private View buttonCompleteView;

  private View relaStarttimeView;

  private View relaEndtimeView;

  private View relaAuthstyView;

  private View relaAuthView;

  private View textviewFriendslistView;

  public AddClerkActivity_ViewBinding(AddClerkActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddClerkActivity_ViewBinding(final AddClerkActivity target, View source) {
    this.target = target;

    View view;
    // Plain bindings use findRequiredViewAsType, which does the lookup and the cast in one step.
    // The description string appears only in the exception message.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.textviewEnterprisename = Utils.findRequiredViewAsType(source, R.id.textview_enterprisename, "field 'textviewEnterprisename'", TextView.class);
    target.textviewEnterprisesex = Utils.findRequiredViewAsType(source, R.id.textview_enterprisesex, "field 'textviewEnterprisesex'", TextView.class);
    target.textviewEnterpriseidcard = Utils.findRequiredViewAsType(source, R.id.textview_enterpriseidcard, "field 'textviewEnterpriseidcard'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textviewNation = Utils.findRequiredViewAsType(source, R.id.textview_nation, "field 'textviewNation'", TextView.class);
    target.textviewNationstr = Utils.findRequiredViewAsType(source, R.id.textview_nationstr, "field 'textviewNationstr'", TextView.class);
    // These three are bound as EditText, so the layout must put an EditText or a subclass at each
    // id, or the cast throws.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdnumber = Utils.findRequiredViewAsType(source, R.id.edit_idnumber, "field 'editIdnumber'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Each clickable view goes through the same four steps: it is fetched untyped, cast into the
    // field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.textview_phone, "field 'textviewPhone' and method 'onClick'");
    target.textviewPhone = Utils.castView(view, R.id.textview_phone, "field 'textviewPhone'", TextView.class);
    textviewPhoneView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread. All seven clickable views call the same onClick, so it must branch
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewStarttime = Utils.findRequiredViewAsType(source, R.id.textview_starttime, "field 'textviewStarttime'", TextView.class);
    target.textendtime = Utils.findRequiredViewAsType(source, R.id.textendtime, "field 'textendtime'", TextView.class);
    target.textviewEndtime = Utils.findRequiredViewAsType(source, R.id.textview_endtime, "field 'textviewEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    buttonCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener is set on the RelativeLayout itself. The whole row is therefore the click
    // target, unless a clickable child consumes the touch.
    view = Utils.findRequiredView(source, R.id.rela_starttime, "field 'relaStarttime' and method 'onClick'");
    target.relaStarttime = Utils.castView(view, R.id.rela_starttime, "field 'relaStarttime'", RelativeLayout.class);
    relaStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_endtime, "field 'relaEndtime' and method 'onClick'");
    target.relaEndtime = Utils.castView(view, R.id.rela_endtime, "field 'relaEndtime'", RelativeLayout.class);
    relaEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_authsty, "field 'relaAuthsty' and method 'onClick'");
    target.relaAuthsty = Utils.castView(view, R.id.rela_authsty, "field 'relaAuthsty'", RelativeLayout.class);
    relaAuthstyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_auth, "field 'relaAuth' and method 'onClick'");
    target.relaAuth = Utils.castView(view, R.id.rela_auth, "field 'relaAuth'", RelativeLayout.class);
    relaAuthView = view;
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
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
  }

  @Override
  public void unbind() {
    AddClerkActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.textviewEnterprisename = null;
    target.textviewEnterprisesex = null;
    target.textviewEnterpriseidcard = null;
    target.text = null;
    target.textviewNation = null;
    target.textviewNationstr = null;
    target.editName = null;
    target.editIdnumber = null;
    target.editPhone = null;
    target.textviewPhone = null;
    target.textviewStarttime = null;
    target.textendtime = null;
    target.textviewEndtime = null;
    target.buttonComplete = null;
    target.relaStarttime = null;
    target.relaEndtime = null;
    target.relaAuthsty = null;
    target.relaAuth = null;
    target.textviewFriendslist = null;
    target.text13 = null;

    // The listeners capture the target activity, so they are removed to stop the views keeping the
    // activity alive after unbinding.
    textviewPhoneView.setOnClickListener(null);
    textviewPhoneView = null;
    buttonCompleteView.setOnClickListener(null);
    buttonCompleteView = null;
    relaStarttimeView.setOnClickListener(null);
    relaStarttimeView = null;
    relaEndtimeView.setOnClickListener(null);
    relaEndtimeView = null;
    relaAuthstyView.setOnClickListener(null);
    relaAuthstyView = null;
    relaAuthView.setOnClickListener(null);
    relaAuthView = null;
    textviewFriendslistView.setOnClickListener(null);
    textviewFriendslistView = null;
  }
}
