/*
 * Binds FriendFragment's status bar view, title bar, tab layout and view pager from the given root
 * view; each lookup fails with the field name if the id is missing or the view has another type,
 * and unbind clears all four fields once.
 */
package com.rallator.pyramidchain.ui.im.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.CustomViewPager;
import com.rallator.pyramidchain.view.CommonTitleBar;
import com.rallator.pyramidchain.view.StatusBarView;
import com.rallator.pyramidchain.view.tab.AutoFontSizeTopTabLayout;
import com.rallator.pyramidchain.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.sbvTop = Utils.findRequiredViewAsType(source, R.id.sbv_top, "field 'sbvTop'", StatusBarView.class);
    target.ctbTitleFriend = Utils.findRequiredViewAsType(source, R.id.ctb_title_friend, "field 'ctbTitleFriend'", CommonTitleBar.class);
    target.topTabFriend = Utils.findRequiredViewAsType(source, R.id.top_tab_friend, "field 'topTabFriend'", AutoFontSizeTopTabLayout.class);
    target.vpFriend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vpFriend'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbvTop = null;
    target.ctbTitleFriend = null;
    target.topTabFriend = null;
    target.vpFriend = null;
  }
}
