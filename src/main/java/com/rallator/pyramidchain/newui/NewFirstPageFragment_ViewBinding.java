/*
 * Butter Knife binder for NewFirstPageFragment. It assigns the rv field and connects four views
 * (linear_scan, linear_licence, linear_authorization and ivShare) to the fragment's single onClick
 * method, which tells them apart by the view passed in. Each view is kept in a field so that
 * unbind can detach its listener; unbind also clears rv and throws if called twice.
 */
package com.rallator.pyramidchain.newui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class NewFirstPageFragment_ViewBinding implements Unbinder {
  private NewFirstPageFragment target;

  /**
   * Holds the clickable view only so unbind can remove its listener later; the other three view
   * fields serve the same purpose.
   */
  private View view7f090304;

  private View view7f090301;

  private View view7f0902fa;

  private View view7f090297;

  public NewFirstPageFragment_ViewBinding(final NewFirstPageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_scan, "method 'onClick'");
    view7f090304 = view;
    // DebouncingOnClickListener ignores a further click on a bound view until the main thread has
    // run once after the first click, so rapid double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_licence, "method 'onClick'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_authorization, "method 'onClick'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewFirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
