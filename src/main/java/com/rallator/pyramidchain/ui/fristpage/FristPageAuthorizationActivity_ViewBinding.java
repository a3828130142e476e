/*
 * Binds FristPageAuthorizationActivity's views. The constructor finds each required view in source
 * and stores it in the activity's fields. It routes clicks on the search text, the add button and
 * the text button to the activity's single onClick, which tells them apart by the view passed in.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind may
 * run once; a second call throws.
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

import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.R;

public class FristPageAuthorizationActivity_ViewBinding implements Unbinder {
  private FristPageAuthorizationActivity target;

  private View textSouView;
  private View buttonAddphView;
  private View textviewButtonView;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs.
   */
  public FristPageAuthorizationActivity_ViewBinding(FristPageAuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FristPageAuthorizationActivity_ViewBinding(final FristPageAuthorizationActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is absent, or of another type, throws with the quoted field text naming
    // it in the message.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_sou, "field 'textSou' and method 'onClick'");
    target.textSou = Utils.castView(view, R.id.text_sou, "field 'textSou'", TextView.class);
    textSouView = view;
    // The debouncing listener ignores further bound clicks until the main thread re-enables it, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'relaTop'", RelativeLayout.class);
    target.ervAuthtlist = Utils.findRequiredViewAsType(source, R.id.erv_authtlist, "field 'ervAuthtlist'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_addph, "field 'buttonAddph' and method 'onClick'");
    target.buttonAddph = Utils.castView(view, R.id.button_addph, "field 'buttonAddph'", Button.class);
    buttonAddphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearNodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linearNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textview_button, "field 'textviewButton' and method 'onClick'");
    target.textviewButton = Utils.castView(view, R.id.textview_button, "field 'textviewButton'", TextView.class);
    textviewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first so a second call fails fast. Fields are then nulled and
    // listeners removed, so neither side keeps holding the other.
    FristPageAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.editContent = null;
    target.textSou = null;
    target.relaTop = null;
    target.ervAuthtlist = null;
    target.buttonAddph = null;
    target.linearNodata = null;
    target.textviewButton = null;

    textSouView.setOnClickListener(null);
    textSouView = null;
    buttonAddphView.setOnClickListener(null);
    buttonAddphView = null;
    textviewButtonView.setOnClickListener(null);
    textviewButtonView = null;
  }
}
