/*
 * Looks up the image view, the ok button and the title text of ThirdSuccessActivity, assigns them
 * to its fields, and sends ok clicks to its onClick. Each lookup throws if the id is absent or the
 * view has another type, and unbind releases the fields and the single listener.
 */
package com.rallator.pyramidchain.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ThirdSuccessActivity_ViewBinding implements Unbinder {
  private ThirdSuccessActivity target;

  private View view7f0900b9;

  public ThirdSuccessActivity_ViewBinding(ThirdSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdSuccessActivity_ViewBinding(final ThirdSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivDonghua = Utils.findRequiredViewAsType(source, R.id.ivDonghua, "field 'ivDonghua'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    view7f0900b9 = view;
    // Repeated quick taps are filtered, so exit or finish runs once per deliberate press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tvT, "field 'tvT'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDonghua = null;
    target.buttonOk = null;
    target.tvT = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
