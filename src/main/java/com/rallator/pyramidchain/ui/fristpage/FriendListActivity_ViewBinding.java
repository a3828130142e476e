/*
 * Binds FriendListActivity's four view fields to views looked up by id under a root view, and
 * unbind clears them again, so each binding lasts from construction until its single unbind call.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class FriendListActivity_ViewBinding implements Unbinder {
  private FriendListActivity target;

  public FriendListActivity_ViewBinding(FriendListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.ervFriendlist = Utils.findRequiredViewAsType(source, R.id.erv_friendlist, "field 'ervFriendlist'", EasyRecyclerView.class);
    target.etSearchConversation = Utils.findRequiredViewAsType(source, R.id.et_search_conversation, "field 'etSearchConversation'", EditText.class);
  }

  @Override
  public void unbind() {
    FriendListActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.left = null;
    target.titleHead = null;
    target.ervFriendlist = null;
    target.etSearchConversation = null;
  }
}
