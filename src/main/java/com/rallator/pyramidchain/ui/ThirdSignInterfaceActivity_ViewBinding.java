/*
 * Looks up the views of ThirdSignInterfaceActivity by id, assigns them to its fields, and sends
 * clicks on the left icon, cancel button and ok button to its single onClick method. Each lookup
 * throws if the id is absent or the view has another type. The three click targets are kept in
 * fields so that unbind can detach their listeners.
 */
package com.rallator.pyramidchain.ui;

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
import com.rallator.pyramidchain.view.HandwritingBoardView;

public class ThirdSignInterfaceActivity_ViewBinding implements Unbinder {
  private ThirdSignInterfaceActivity target;

  /**
   * Holds the left icon so its listener can be removed in unbind.
   */
  private View view7f0902ec;

  private View view7f0900b4;

  private View view7f0900b9;

  public ThirdSignInterfaceActivity_ViewBinding(ThirdSignInterfaceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdSignInterfaceActivity_ViewBinding(final ThirdSignInterfaceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    view7f0902ec = view;
    // The debouncing listener ignores repeated taps that come too quickly, which keeps a double
    // tap on ok from saving and uploading twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.relaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'relaTop'", RelativeLayout.class);
    target.handwriting = Utils.findRequiredViewAsType(source, R.id.handwriting, "field 'handwriting'", HandwritingBoardView.class);
    view = Utils.findRequiredView(source, R.id.button_cancle, "field 'buttonCancle' and method 'onClick'");
    target.buttonCancle = Utils.castView(view, R.id.button_cancle, "field 'buttonCancle'", Button.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearBelow = Utils.findRequiredViewAsType(source, R.id.linear_below, "field 'linearBelow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThirdSignInterfaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.relaTop = null;
    target.handwriting = null;
    target.buttonCancle = null;
    target.buttonOk = null;
    target.linearBelow = null;

    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
