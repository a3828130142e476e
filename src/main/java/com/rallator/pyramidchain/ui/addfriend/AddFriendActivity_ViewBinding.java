/*
 * Binds AddFriendActivity's annotated view fields to views found under a root view, routes the
 * send button's clicks to onClick, and undoes both in unbind. The one-argument constructor uses
 * the window's decor view as the root. Each lookup is required, so a missing ID or a wrong view
 * type throws during construction with a message naming the field.
 */
package com.rallator.pyramidchain.ui.addfriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.CircleImageView;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Kept here because unbind must remove the click listener after the activity's own field has
   * been cleared.
   */
  private View tvSendAddFriendView;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.ivAvatarAddFriend = Utils.findRequiredViewAsType(source, R.id.iv_avatar_add_friend, "field 'ivAvatarAddFriend'", CircleImageView.class);
    target.tvNameAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_name_add_friend, "field 'tvNameAddFriend'", TextView.class);
    target.ivSexAddFriend = Utils.findRequiredViewAsType(source, R.id.iv_sex_add_friend, "field 'ivSexAddFriend'", ImageView.class);
    target.tvPhoneAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_phone_add_friend, "field 'tvPhoneAddFriend'", TextView.class);
    target.etRemarkAddFriend = Utils.findRequiredViewAsType(source, R.id.et_remark_add_friend, "field 'etRemarkAddFriend'", EditText.class);
    View view;
    // The send view is looked up once and then serves twice: it is cast into the field, and it
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send_add_friend, "field 'tvSendAddFriend' and method 'onClick'");
    target.tvSendAddFriend = Utils.castView(view, R.id.tv_send_add_friend, "field 'tvSendAddFriend'", TextView.class);
    tvSendAddFriendView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.left = null;
    target.titleHead = null;
    target.ivAvatarAddFriend = null;
    target.tvNameAddFriend = null;
    target.ivSexAddFriend = null;
    target.tvPhoneAddFriend = null;
    target.etRemarkAddFriend = null;
    target.tvSendAddFriend = null;

    tvSendAddFriendView.setOnClickListener(null);
    tvSendAddFriendView = null;
  }
}
