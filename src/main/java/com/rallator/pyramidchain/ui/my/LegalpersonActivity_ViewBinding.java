/*
 * Links the legal-person screen's fields to views found by id under a root view. It routes taps on
 * the auth button to onClick through a debouncing listener, and unbind undoes both. The
 * one-argument constructor uses the activity window's decor view as that root.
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
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class LegalpersonActivity_ViewBinding implements Unbinder {
  private LegalpersonActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View buttonAuthView;

  public LegalpersonActivity_ViewBinding(LegalpersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LegalpersonActivity_ViewBinding(LegalpersonActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.ervLegallist = Utils.findRequiredViewAsType(source, R.id.erv_legallist, "field 'ervLegallist'", EasyRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.button_auth, "field 'buttonAuth' and method 'onClick'");
    target.buttonAuth = Utils.castView(view, R.id.button_auth, "field 'buttonAuth'", Button.class);
    buttonAuthView = view;
    // DebouncingOnClickListener drops a tap that follows the previous one too closely, so a double
    // tap starts onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LegalpersonActivity target = this.target;
    // target is cleared first, so a second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.ervLegallist = null;
    target.buttonAuth = null;

    buttonAuthView.setOnClickListener(null);
    buttonAuthView = null;
  }
}
