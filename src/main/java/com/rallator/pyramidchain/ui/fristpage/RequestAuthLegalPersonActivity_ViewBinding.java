/*
 * Binds RequestAuthLegalPersonActivity's views. The constructor fills the activity's fields from
 * source and routes clicks on the OK and cancel buttons to the activity's shared onClick. Both
 * buttons are kept here so unbind can remove their listeners after nulling every field. unbind may
 * run once; a second call throws.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class RequestAuthLegalPersonActivity_ViewBinding implements Unbinder {
  private RequestAuthLegalPersonActivity target;

  private View buttonOkView;
  private View buttonCancleView;

  public RequestAuthLegalPersonActivity_ViewBinding(RequestAuthLegalPersonActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RequestAuthLegalPersonActivity_ViewBinding(final RequestAuthLegalPersonActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    buttonOkView = view;
    // Debounced, so a quick double tap on either button reaches onClick once.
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
    // Binding order has no effect on clicks, since every lookup finishes inside this constructor
    // before any click can arrive.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  public void unbind() {
    RequestAuthLegalPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.linear = null;
    target.textviewName = null;
    target.buttonOk = null;
    target.buttonCancle = null;
    target.editContent = null;

    // The two buttons are the only views given listeners here, so they are the only ones detached.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancleView.setOnClickListener(null);
    buttonCancleView = null;
  }
}
