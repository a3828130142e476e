/*
 * Binds RealNameAuthActivity's six view fields by id and routes taps on the complete button to its
 * onClick. The button view is also kept in a field so that unbind can detach its listener. Unbind
 * nulls every bound field and may run only once.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * Holds the complete button so its click listener can be removed during unbind.
   */
  private View view7f0900d1;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Without an explicit source view, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    target.textviewIdcardcode = Utils.findRequiredViewAsType(source, R.id.textview_idcardcode, "field 'textviewIdcardcode'", TextView.class);
    target.textviewPhone = Utils.findRequiredViewAsType(source, R.id.textview_phone, "field 'textviewPhone'", TextView.class);
    // The button is found once as a plain View. That same view is cast for the field and used as
    // the click source, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    view7f0900d1 = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so
    // onClick does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.textviewName = null;
    target.textviewIdcardcode = null;
    target.textviewPhone = null;
    target.buttonComplete = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
