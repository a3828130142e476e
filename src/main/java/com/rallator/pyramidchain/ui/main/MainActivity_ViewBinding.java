/*
 * Looks up the main screen's pager and its four tabs in the given root view and stores them in
 * MainActivity's fields. Each tab is an icon, a label and a clickable container. Each container
 * gets one debounced listener that passes the clicked view on. This instance must stay alive until
 * unbind(), because it keeps the four containers so it can detach their listeners. unbind() may
 * run only once.
 */
package com.rallator.pyramidchain.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.LimitScrollViewPager;

/**
 * Binds MainActivity's views and routes their clicks to onClick. unbind() reverses both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which checks it to refuse a second call.
   */
  private MainActivity target;

  /**
   * The tab containers that got listeners, kept apart from the activity's fields so unbind() can
   * still reach them after those fields are nulled.
   */
  private View llTabOneView;
  private View llTabTwoView;
  private View rlTabThreeView;
  private View llTabFourView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so it must be called after the activity's content
    // view is set; before that, the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // the root; a view of another class fails the type check the same way.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LimitScrollViewPager.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    // The container is first looked up as a plain View so the same object can be cast into the
    // field, kept for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'llTabOne' and method 'onClick'");
    target.llTabOne = Utils.castView(view, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    llTabOneView = view;
    // The debouncing listener drops a click that lands while an earlier one is still pending, so a
    // fast double tap reaches onClick once; the clicked view is passed so onClick can tell the
    // four tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTabTwo = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'ivTabTwo'", ImageView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "field 'llTabTwo' and method 'onClick'");
    target.llTabTwo = Utils.castView(view, R.id.ll_tab_two, "field 'llTabTwo'", LinearLayout.class);
    llTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTabThree = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'ivTabThree'", ImageView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_three, "field 'rlTabThree' and method 'onClick'");
    // Tab three's container is a RelativeLayout where the other tabs use LinearLayout; if the
    // layout changes its class, castView throws.
    target.rlTabThree = Utils.castView(view, R.id.rl_tab_three, "field 'rlTabThree'", RelativeLayout.class);
    rlTabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTabFour = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'ivTabFour'", ImageView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_four, "field 'llTabFour' and method 'onClick'");
    target.llTabFour = Utils.castView(view, R.id.ll_tab_four, "field 'llTabFour'", LinearLayout.class);
    llTabFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.ivTabOne = null;
    target.tvTabOne = null;
    target.llTabOne = null;
    target.ivTabTwo = null;
    target.tvTabTwo = null;
    target.llTabTwo = null;
    target.ivTabThree = null;
    target.tvTabThree = null;
    target.rlTabThree = null;
    target.ivTabFour = null;
    target.tvTabFour = null;
    target.llTabFour = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity through the captured target.
    llTabOneView.setOnClickListener(null);
    llTabOneView = null;
    llTabTwoView.setOnClickListener(null);
    llTabTwoView = null;
    rlTabThreeView.setOnClickListener(null);
    rlTabThreeView = null;
    llTabFourView.setOnClickListener(null);
    llTabFourView = null;
  }
}
