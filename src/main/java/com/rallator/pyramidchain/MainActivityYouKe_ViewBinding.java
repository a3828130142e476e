/*
 * Connects MainActivityYouKe to its layout: it fills the activity's @BindView fields from a view
 * tree and sends clicks on five views to the activity's onClick. The constructor looks up each
 * view by id and casts it to the field's type. The five clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind clears the fields and listeners and may
 * run only once, because a second call throws.
 */
package com.rallator.pyramidchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.view.LimitScrollViewPager;

public class MainActivityYouKe_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivityYouKe target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. tvJiHuoView has no
   * matching field in the activity.
   */
  private View llTabOneView;
  private View llTabTwoView;
  private View rlTabThreeView;
  private View llTabFourView;
  private View tvJiHuoView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the activity's whole
   * window.
   */
  public MainActivityYouKe_ViewBinding(MainActivityYouKe target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityYouKe_ViewBinding(final MainActivityYouKe target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type. The quoted text names the
    // field in the error message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LimitScrollViewPager.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    // Clickable views are found as plain Views first and then cast, so the same view fills the
    // field and gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'llTabOne' and method 'onClick'");
    target.llTabOne = Utils.castView(view, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    llTabOneView = view;
    // DebouncingOnClickListener passes the clicked view to target.onClick, which chooses its
    // action by the view's id.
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
    // These three views are bound as fields only, with no listeners.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.llDao3 = Utils.findRequiredViewAsType(source, R.id.llDao3, "field 'llDao3'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // tvJiHuo is looked up only to attach a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvJiHuo, "method 'onClick'");
    tvJiHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivityYouKe target = this.target;
    // The target is copied to a local and the field cleared before the teardown, so a second call
    // fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds references to the views.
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
    target.lin = null;
    target.llDao3 = null;
    target.tvTime = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // onClick on the unbound activity.
    llTabOneView.setOnClickListener(null);
    llTabOneView = null;
    llTabTwoView.setOnClickListener(null);
    llTabTwoView = null;
    rlTabThreeView.setOnClickListener(null);
    rlTabThreeView = null;
    llTabFourView.setOnClickListener(null);
    llTabFourView = null;
    tvJiHuoView.setOnClickListener(null);
    tvJiHuoView = null;
  }
}
