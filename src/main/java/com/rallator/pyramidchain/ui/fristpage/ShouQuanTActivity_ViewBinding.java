/*
 * Binds the views of a ShouQuanTActivity layout to that activity's fields using ButterKnife's
 * helper calls, and wires click handling. The constructor looks up each of 23 required views by
 * resource id and casts it into the matching target field. Nine of those views also get a
 * debouncing click listener that forwards to target.onClick. Those nine are also kept here,
 * because unbind must reach them to remove the listeners after it has nulled the activity's
 * fields. Binding must happen after the layout is in place, and unbind may run only once.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ShouQuanTActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShouQuanTActivity target;

  /**
   * Private references to the nine clickable views. They let unbind clear the listeners even after
   * the matching activity fields have been set to null.
   */
  private View textviewPhoneView;
  private View buttonCompleteView;
  private View relaStarttimeView;
  private View relaEndtimeView;
  private View relaAuthView;
  private View textviewFriendslistView;
  private View btCancleView;
  private View btSureView;
  private View tvAddressView;

  /**
   * Uses the window's decor view as the search root, so each id is searched across the whole
   * activity window. The content view must already be set, or the required lookups fail.
   */
  public ShouQuanTActivity_ViewBinding(ShouQuanTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, makes ButterKnife throw
   * with the quoted field description in the message. The constructor therefore never finishes
   * with a partial binding.
   */
  public ShouQuanTActivity_ViewBinding(final ShouQuanTActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.etShi = Utils.findRequiredViewAsType(source, R.id.etShi, "field 'etShi'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.edit_id = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'edit_id'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Clickable views take three steps: findRequiredView fetches the plain View, castView narrows
    // it for the activity field, and the plain reference is saved here for unbind. The shared view
    // variable is reassigned for each such view before its listener is attached.
    view = Utils.findRequiredView(source, R.id.textview_phone, "field 'textviewPhone' and method 'onClick'");
    target.textviewPhone = Utils.castView(view, R.id.textview_phone, "field 'textviewPhone'", TextView.class);
    textviewPhoneView = view;
    // All nine listeners call the same target.onClick, so that method must tell the sources apart
    // by the view it receives. Debouncing drops further clicks that arrive before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_starttime, "field 'relaStarttime' and method 'onClick'");
    target.relaStarttime = Utils.castView(view, R.id.rela_starttime, "field 'relaStarttime'", RelativeLayout.class);
    relaStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_endtime, "field 'relaEndtime' and method 'onClick'");
    target.relaEndtime = Utils.castView(view, R.id.rela_endtime, "field 'relaEndtime'", RelativeLayout.class);
    relaEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_auth, "field 'relaAuth' and method 'onClick'");
    target.relaAuth = Utils.castView(view, R.id.rela_auth, "field 'relaAuth'", RelativeLayout.class);
    relaAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_friendslist, "field 'textviewFriendslist' and method 'onClick'");
    target.textviewFriendslist = Utils.castView(view, R.id.textview_friendslist, "field 'textviewFriendslist'", TextView.class);
    textviewFriendslistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These plain fields need no listener, so a single findRequiredViewAsType call finds and casts
    // each one.
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.llShouInfo = Utils.findRequiredViewAsType(source, R.id.llShouInfo, "field 'llShouInfo'", LinearLayout.class);
    target.llBu = Utils.findRequiredViewAsType(source, R.id.llBu, "field 'llBu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btCancle, "field 'btCancle' and method 'onClick'");
    target.btCancle = Utils.castView(view, R.id.btCancle, "field 'btCancle'", Button.class);
    btCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShouQuanTActivity target = this.target;
    // target is copied to a local and the field is cleared right after this check. Any second call
    // therefore throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to all 23 views bound by the constructor, in the same
    // set.
    target.left = null;
    target.titleHead = null;
    target.etShi = null;
    target.editName = null;
    target.edit_id = null;
    target.editPhone = null;
    target.textviewPhone = null;
    target.textviewStarttime = null;
    target.textendtime = null;
    target.textviewEndtime = null;
    target.buttonComplete = null;
    target.relaStarttime = null;
    target.relaEndtime = null;
    target.relaAuth = null;
    target.textviewFriendslist = null;
    target.text13 = null;
    target.llShouInfo = null;
    target.llBu = null;
    target.btCancle = null;
    target.btSure = null;
    target.llChoose = null;
    target.tvAddress = null;
    target.rlAddress = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners stops
    // the views from keeping the activity reachable. These fields are non-null here because the
    // constructor either set all of them or threw.
    textviewPhoneView.setOnClickListener(null);
    textviewPhoneView = null;
    buttonCompleteView.setOnClickListener(null);
    buttonCompleteView = null;
    relaStarttimeView.setOnClickListener(null);
    relaStarttimeView = null;
    relaEndtimeView.setOnClickListener(null);
    relaEndtimeView = null;
    relaAuthView.setOnClickListener(null);
    relaAuthView = null;
    textviewFriendslistView.setOnClickListener(null);
    textviewFriendslistView = null;
    btCancleView.setOnClickListener(null);
    btCancleView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
