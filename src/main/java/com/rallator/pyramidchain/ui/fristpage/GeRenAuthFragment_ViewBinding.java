/*
 * Binds GeRenAuthFragment's two RecyclerViews and tvOpen under the given root view, and forwards
 * debounced tvOpen clicks to the fragment's onClick. unbind nulls the fields and detaches that
 * listener.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class GeRenAuthFragment_ViewBinding implements Unbinder {
  private GeRenAuthFragment target;

  /**
   * Kept so unbind can remove the click listener from tvOpen.
   */
  private View view7f090644;

  /**
   * Only this two-argument constructor exists, so the caller must pass the fragment's inflated
   * root view as source.
   */
  public GeRenAuthFragment_ViewBinding(final GeRenAuthFragment target, View source) {
    this.target = target;

    View view;
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rvOne, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rvTwo, "field 'rvTwo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeRenAuthFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.rvTwo = null;
    target.tvOpen = null;

    view7f090644.setOnClickListener(null);
    view7f090644 = null;
  }
}
