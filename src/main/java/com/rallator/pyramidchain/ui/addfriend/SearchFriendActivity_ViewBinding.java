/*
 * Looks up the search screen's views under a root view, stores them in SearchFriendActivity's
 * fields, and gives the back icon, the search button and the result row listeners that call the
 * activity's onClick. The one-argument constructor uses the window's decor view as that root. Each
 * lookup fails with its description string if the view is missing or has the wrong type. The
 * view7f0902d2, view7f090611 and view7f090483 fields hold the three clickable views so unbind can
 * remove their listeners. unbind works only once.
 */
package com.rallator.pyramidchain.ui.addfriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.CircleImageView;

public class SearchFriendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SearchFriendActivity target;

    /**
     * These three fields exist only so unbind can remove the listeners from the clickable views.
     */
    private View view7f0902d2;
    private View view7f090611;
    private View view7f090483;

    public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
        // Uses the decor view as the root, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View so it can be both cast into its field and given a listener; the
        // description names the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_icon_back_search_friend, "field 'ivIconBackSearchFriend' and method 'onClick'");
        target.ivIconBackSearchFriend = Utils.castView(view, R.id.iv_icon_back_search_friend, "field 'ivIconBackSearchFriend'", ImageView.class);
        view7f0902d2 = view;
        // All three listeners call the same target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text field is bound without a listener here; its watcher and editor-action listener
        // are added by the activity itself.
        target.etSearchFriend = Utils.findRequiredViewAsType(source, R.id.et_search_friend, "field 'etSearchFriend'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_friend, "field 'tvSearchFriend' and method 'onClick'");
        target.tvSearchFriend = Utils.castView(view, R.id.tv_search_friend, "field 'tvSearchFriend'", TextView.class);
        view7f090611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llNotExistSearchFriend = Utils.findRequiredViewAsType(source, R.id.ll_not_exist_search_friend, "field 'llNotExistSearchFriend'", LinearLayout.class);
        target.ivAvatarSearchUser = Utils.findRequiredViewAsType(source, R.id.iv_avatar_search_user, "field 'ivAvatarSearchUser'", CircleImageView.class);
        target.tvNameSearchUser = Utils.findRequiredViewAsType(source, R.id.tv_name_search_user, "field 'tvNameSearchUser'", TextView.class);
        target.tvPhoneSearchUser = Utils.findRequiredViewAsType(source, R.id.tv_phone_search_user, "field 'tvPhoneSearchUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search_user, "field 'rlSearchUser' and method 'onClick'");
        target.rlSearchUser = Utils.castView(view, R.id.rl_search_user, "field 'rlSearchUser'", RelativeLayout.class);
        view7f090483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchFriendActivity target = this.target;
        // Throws on a repeat call, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIconBackSearchFriend = null;
        target.etSearchFriend = null;
        target.tvSearchFriend = null;
        target.llNotExistSearchFriend = null;
        target.ivAvatarSearchUser = null;
        target.tvNameSearchUser = null;
        target.tvPhoneSearchUser = null;
        target.rlSearchUser = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop keeping the activity reachable.
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f090611.setOnClickListener(null);
        view7f090611 = null;
        view7f090483.setOnClickListener(null);
        view7f090483 = null;
    }
}
