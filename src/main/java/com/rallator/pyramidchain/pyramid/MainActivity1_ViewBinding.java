/*
 * Binds MainActivity1's layout views to its fields and routes clicks on the four tab containers to
 * target.onViewClicked. The constructor looks every view up from a root view. unbind() clears
 * those fields and the click listeners, after which the binding cannot be used again.
 */
package com.rallator.pyramidchain.pyramid;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class MainActivity1_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is detected.
   */
  private MainActivity1 target;

  /**
   * The four clickable views are kept here so unbind() can remove their listeners.
   */
  private View llTabOneView;
  private View llTabTwoView;
  private View llTabThreeView;
  private View llTabFourView;

  public MainActivity1_ViewBinding(MainActivity1 target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity1_ViewBinding(final MainActivity1 target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has another type makes this throw, naming the
    // field given in the quoted text.
    target.flMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'flMainContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'llTabOne' and method 'onViewClicked'");
    target.llTabOne = Utils.castView(view, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    llTabOneView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once. Each tab passes the clicked view, so the activity
    // can tell the four apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "field 'llTabTwo' and method 'onViewClicked'");
    target.llTabTwo = Utils.castView(view, R.id.ll_tab_two, "field 'llTabTwo'", LinearLayout.class);
    llTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third tab is looked up by rl_tab_three and cast to RelativeLayout, so llTabThree must be
    // declared with a type that can hold one.
    view = Utils.findRequiredView(source, R.id.rl_tab_three, "field 'llTabThree' and method 'onViewClicked'");
    target.llTabThree = Utils.castView(view, R.id.rl_tab_three, "field 'llTabThree'", RelativeLayout.class);
    llTabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_four, "field 'llTabFour' and method 'onViewClicked'");
    target.llTabFour = Utils.castView(view, R.id.ll_tab_four, "field 'llTabFour'", LinearLayout.class);
    llTabFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text and icon of each tab, bound without click handling.
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    target.ivTabTwo = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'ivTabTwo'", ImageView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    target.ivTabThree = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'ivTabThree'", ImageView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    target.ivTabFour = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'ivTabFour'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity1 target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbind.
    target.flMainContainer = null;
    target.llTabOne = null;
    target.llTabTwo = null;
    target.llTabThree = null;
    target.llTabFour = null;
    target.tvTabOne = null;
    target.ivTabOne = null;
    target.tvTabTwo = null;
    target.ivTabTwo = null;
    target.tvTabThree = null;
    target.ivTabThree = null;
    target.tvTabFour = null;
    target.ivTabFour = null;
    target.lin = null;
    target.flLayout = null;

    // Removing the listeners drops their references to target, whose onViewClicked they call.
    llTabOneView.setOnClickListener(null);
    llTabOneView = null;
    llTabTwoView.setOnClickListener(null);
    llTabTwoView = null;
    llTabThreeView.setOnClickListener(null);
    llTabThreeView = null;
    llTabFourView.setOnClickListener(null);
    llTabFourView = null;
  }
}
