/*
 * Binds ThirdSignActivity's annotated fields to views looked up by id under a root view, and
 * routes button_ok clicks to the activity's onClick. unbind clears every field and the button
 * listener, and it may run only once.
 */
package com.rallator.pyramidchain.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ThirdSignActivity_ViewBinding implements Unbinder {
  private ThirdSignActivity target;

  private View view7f0900b9;

  @UiThread
  public ThirdSignActivity_ViewBinding(ThirdSignActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdSignActivity_ViewBinding(final ThirdSignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view is not of the stated class, and
    // the message names the field.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.textviewCompanyname = Utils.findRequiredViewAsType(source, 
        R.id.textview_companyname, "field 'textviewCompanyname'", TextView.class);
    target.textviewCompanyadress = Utils.findRequiredViewAsType(source, 
        R.id.textview_companyadress, "field 'textviewCompanyadress'", TextView.class);
    target.textviewRecordnumber = Utils.findRequiredViewAsType(source, 
        R.id.textview_recordnumber, "field 'textviewRecordnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    // The button is kept so that unbind can remove its listener.
    view7f0900b9 = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(
                    p0); }});
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tvCon = Utils.findRequiredViewAsType(source, R.id.tvCon, "field 'tvCon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdSignActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.textviewCompanyname = null;
    target.textviewCompanyadress = null;
    target.textviewRecordnumber = null;
    target.buttonOk = null;
    target.tvName = null;
    target.tv11 = null;
    target.tvCon = null;

    // Removing the listener breaks the reference from the button back to the target, which the
    // anonymous listener holds.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
