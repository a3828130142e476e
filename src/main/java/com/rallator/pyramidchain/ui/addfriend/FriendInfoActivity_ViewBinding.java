/*
 * Looks up the friend-profile screen's views under a root view, stores them in
 * FriendInfoActivity's fields, and sends clicks on two of them to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * finds each view by id and fails with the given description string if the view is missing or has
 * the wrong type. The view7f090610 and view7f0900b7 fields keep the two clickable views so unbind
 * can remove their listeners. unbind works only once: a second call throws.
 */
package com.rallator.pyramidchain.ui.addfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.CircleImageView;

public class FriendInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; a null value here means the bindings
     * are already cleared.
     */
    private FriendInfoActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; no other code reads it.
     */
    private View view7f090610;
    private View view7f0900b7;

    public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
        // Passes the window's decor view as the root, so every view id is looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
        this.target = target;

        View view;
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
        target.ivAvatarFriendInfo = Utils.findRequiredViewAsType(source, R.id.iv_avatar_friend_info, "field 'ivAvatarFriendInfo'", CircleImageView.class);
        target.tvNameFriendInfo = Utils.findRequiredViewAsType(source, R.id.tv_name_friend_info, "field 'tvNameFriendInfo'", TextView.class);
        target.ivSexFriendInfo = Utils.findRequiredViewAsType(source, R.id.iv_sex_friend_info, "field 'ivSexFriendInfo'", ImageView.class);
        target.tvPhoneFriendInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_friend_info, "field 'tvPhoneFriendInfo'", TextView.class);
        target.tvSecondLeftFriendInfo = Utils.findRequiredViewAsType(source, R.id.tv_second_left_friend_info, "field 'tvSecondLeftFriendInfo'", TextView.class);
        target.tvSecondRightFriendInfo = Utils.findRequiredViewAsType(source, R.id.tv_second_right_friend_info, "field 'tvSecondRightFriendInfo'", TextView.class);
        // Fetched as a plain View first so the same object can be cast into the field and also
        // given a listener; the description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_save_remark_friend_info, "field 'tvSaveRemarkFriendInfo' and method 'onClick'");
        target.tvSaveRemarkFriendInfo = Utils.castView(view, R.id.tv_save_remark_friend_info, "field 'tvSaveRemarkFriendInfo'", TextView.class);
        view7f090610 = view;
        // Each debounced listener calls target.onClick with the clicked view, so the activity must
        // tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_first_friend_info, "field 'btnFirstFriendInfo' and method 'onClick'");
        target.btnFirstFriendInfo = Utils.castView(view, R.id.btn_first_friend_info, "field 'btnFirstFriendInfo'", TextView.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a field only; this view gets no click listener, so unbind has nothing extra to
        // clear for it.
        target.textviewDelect = Utils.findRequiredViewAsType(source, R.id.textview_delect, "field 'textviewDelect'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendInfoActivity target = this.target;
        // Guards against a second unbind: the first call sets target to null, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips even if the code below
        // throws.
        this.target = null;

        target.left = null;
        target.titleHead = null;
        target.ivAvatarFriendInfo = null;
        target.tvNameFriendInfo = null;
        target.ivSexFriendInfo = null;
        target.tvPhoneFriendInfo = null;
        target.tvSecondLeftFriendInfo = null;
        target.tvSecondRightFriendInfo = null;
        target.tvSaveRemarkFriendInfo = null;
        target.btnFirstFriendInfo = null;
        target.textviewDelect = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view7f090610.setOnClickListener(null);
        view7f090610 = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
    }
}
