/*
 * Lists the logged-in user's IM friends. onCreateView finds the list and the empty view; each
 * onResume asks the friendship manager for the friend list and sets a new SearchFriendListAdapter
 * built on the result. A row click opens FriendInfoActivity with that friend's user id under
 * "userid". The empty text is shown only for an empty result; on error only a log line is written
 * and the previous adapter stays.
 */
package com.rallator.pyramidchain.ui.im.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.ui.adapter.SearchFriendListAdapter;
import com.rallator.pyramidchain.ui.addfriend.FriendInfoActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * The "通讯录" page of FriendFragment: the IM friend list, reloaded each time the page shows (a
 * friend may have been added or deleted meanwhile); a row opens the friend's info screen.
 */
public class ContactFragment extends BaseFragment<BasePresenter> {

    private RecyclerView rvContact;
    private View tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout given by setLayoutId, and the views are looked up in
        // that result.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rvContact = view.findViewById(R.id.rv_im_contact);
        tvEmpty = view.findViewById(R.id.tv_im_contact_empty);
        rvContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                // The reply can arrive after the fragment's view or activity is gone, so nothing
                // is touched then.
                if (rvContact == null || getActivity() == null) {
                    return;
                }
                SearchFriendListAdapter adapter = new SearchFriendListAdapter(getActivity(), friends);
                adapter.setOnItemClickListener((convertView, position) -> {
                    Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                    // The click reads the same friends list the adapter was built on, so the
                    // position matches the tapped row.
                    intent.putExtra("userid", friends.get(position).getUserID());
                    startActivity(intent);
                });
                rvContact.setAdapter(adapter);
                // Reset on each successful load, so the empty text disappears once a friend
                // exists.
                tvEmpty.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("getFriendList err code = " + code + ", desc = " + desc);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_im_contact;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }
}
