/*
 * Connects ShouQuanScanActivity's @BindView fields and its onClick handler to views under a given
 * root. The constructor looks up each id, checks the view's type and assigns it to the matching
 * field, then registers a click listener on button_complete. unbind reverses all of this and may
 * run only once.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class ShouQuanScanActivity_ViewBinding implements Unbinder {
  private ShouQuanScanActivity target;

  private View buttonCompleteView;

  public ShouQuanScanActivity_ViewBinding(ShouQuanScanActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShouQuanScanActivity_ViewBinding(final ShouQuanScanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, instead of leaving the field null.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    // Kept so unbind can remove the listener after the field has been cleared.
    buttonCompleteView = view;
    // The debouncing listener drops repeat clicks until a re-enable posted to the main thread
    // runs, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.tvYou = Utils.findRequiredViewAsType(source, R.id.tvYou, "field 'tvYou'", TextView.class);
    target.tvNameJ = Utils.findRequiredViewAsType(source, R.id.tvNameJ, "field 'tvNameJ'", TextView.class);
    target.tvPhoneJ = Utils.findRequiredViewAsType(source, R.id.tvPhoneJ, "field 'tvPhoneJ'", TextView.class);
    target.tvIdj = Utils.findRequiredViewAsType(source, R.id.tvIdj, "field 'tvIdj'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouQuanScanActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.buttonComplete = null;
    target.tvShi = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvData = null;
    target.tvYou = null;
    target.tvNameJ = null;
    target.tvPhoneJ = null;
    target.tvIdj = null;
    target.tvTitle = null;
    target.tvTitle2 = null;

    // Removing the listener drops the reference it holds to the activity through the captured
    // target.
    buttonCompleteView.setOnClickListener(null);
    buttonCompleteView = null;
  }
}
