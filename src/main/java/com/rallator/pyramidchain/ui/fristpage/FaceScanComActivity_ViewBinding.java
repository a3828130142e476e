/*
 * Connects FaceScanComActivity's annotated fields to views in its window and routes the complete
 * button's clicks to the activity's onClick; unbind undoes all of this. The one-argument
 * constructor searches the window's decor view, and the two-argument one does the lookups.
 * ButterKnife's findRequired helpers throw, naming the field, when an id is missing or the view
 * has the wrong type, so the layout must contain every id listed here. Per the Unbinder contract,
 * unbind runs once, and a second call throws.
 */
package com.rallator.pyramidchain.ui.fristpage;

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

public class FaceScanComActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private FaceScanComActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View buttonCompleteView;

  @UiThread
  public FaceScanComActivity_ViewBinding(FaceScanComActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceScanComActivity_ViewBinding(final FaceScanComActivity target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    // The button is fetched as a plain view first, so the same instance receives both the listener
    // and the cast field.
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    buttonCompleteView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvMinZ = Utils.findRequiredViewAsType(source, R.id.tvMinZ, "field 'tvMinZ'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tvJi, "field 'tvJi'", TextView.class);
    target.tvYou = Utils.findRequiredViewAsType(source, R.id.tvYou, "field 'tvYou'", TextView.class);
    target.tvJiG = Utils.findRequiredViewAsType(source, R.id.tvJiG, "field 'tvJiG'", TextView.class);
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tvJ, "field 'tvJ'", TextView.class);
    // tvOpen is bound here as a plain field; its toggle listener is attached later by the
    // activity's setData, not by this binding.
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceScanComActivity target = this.target;
    // Stops a second unbind from running after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field, so the activity no longer holds its views.
    target.left = null;
    target.titleHead = null;
    target.buttonComplete = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvMinZ = null;
    target.tvData = null;
    target.tvAdd = null;
    target.tvJi = null;
    target.tvYou = null;
    target.tvJiG = null;
    target.tvJ = null;
    target.tvOpen = null;

    // Detaches the listener so the button can no longer call into the activity.
    buttonCompleteView.setOnClickListener(null);
    buttonCompleteView = null;
  }
}
