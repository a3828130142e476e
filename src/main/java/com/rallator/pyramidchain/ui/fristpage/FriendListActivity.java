/*
 * Loads the current user's friend list from the Tencent IM SDK and shows it in a vertical list
 * that the search box filters. Tapping a friend fetches that friend's full info, posts two
 * EventBus events carrying the friend's self signature, and closes the screen. initData starts the
 * asynchronous friend-list request, and only its success callback creates the adapter and the
 * item-click handler. The search watcher therefore does nothing until that callback has run.
 * onCreate fills the @BindView fields with ButterKnife.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.ui.adapter.SearchFriendListAdapter;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友通讯录，选中好友后通过 EventBus 回传其签名
 */
public class FriendListActivity extends BaseMvpActivity {

    /**
     * Tag for the TUIKitLog error lines written by both SDK error callbacks.
     */
    private static final String TAG = FriendListActivity.class.getSimpleName();

    @BindView(R.id.left)
    ImageView left;

    @BindView(R.id.title_head)
    TextView titleHead;

    @BindView(R.id.et_search_conversation)
    EditText etSearchConversation;
    @BindView(R.id.erv_friendlist)
    EasyRecyclerView ervFriendlist;

    /**
     * Null until getFriendList succeeds, then created once per successful callback.
     */
    SearchFriendListAdapter mSearchFriendListAdapter;
    /**
     * Replaced by the list the SDK returns in the success callback.
     */
    List<V2TIMFriendInfo> mInfoList=new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen calls the SDK directly.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friendlist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // titleHead is a bound field, so this relies on the ButterKnife binding having filled it.
        titleHead.setText("好友通讯录");

        // An asynchronous request. The list, the adapter and the click handling all exist only
        // after onSuccess runs.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure, the error code and description are logged and toasted. The adapter
                // stays null, so typing in the search box has no effect.
                TUIKitLog.e(TAG, "getFriendList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }


            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {


                LogUtils.d("好友列表===",v2TIMFriendInfos.toString());
                //获取好友列表

                mInfoList=v2TIMFriendInfos;
                // The adapter wraps the exact list the SDK returned.
                mSearchFriendListAdapter = new SearchFriendListAdapter(FriendListActivity.this, v2TIMFriendInfos);

                LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(FriendListActivity.this, LinearLayoutManager.VERTICAL, false);
                ervFriendlist.setLayoutManager(linearLayoutManagerclerk);
                ervFriendlist.setAdapter(mSearchFriendListAdapter);
                // A new decoration is added each time this success callback runs.
                ervFriendlist.addItemDecoration(new VerticalltemDecoration(20));

                mSearchFriendListAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View convertView, int position) {


                        // Only the tapped friend's user ID is taken from the list item. Fuller
                        // details come from the getFriendsInfo request that follows.
                        V2TIMUserFullInfo userProfile = mSearchFriendListAdapter.getItem(position).getUserProfile();
                        String userID = userProfile.getUserID();
                        ArrayList<String> users=new ArrayList<>();
                        users.add(userID);
                        V2TIMManager.getFriendshipManager().getFriendsInfo(users, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                                //获取用户信息
                                V2TIMFriendInfo friendInfo = v2TIMFriendInfoResults.get(0).getFriendInfo();
                                // Both events below carry this profile's self signature.
                                V2TIMUserFullInfo userProfile = friendInfo.getUserProfile();
                                String friendRemark = friendInfo.getFriendRemark();
                                LogUtils.d("用户信息-----",friendInfo.toString());
                                LogUtils.d("用户信息friendRemark-----",friendRemark+friendInfo);
                                // The app's own MessageEvent is tagged with
                                // AppConstant.friendlistocode, so only subscribers checking that
                                // code treat it as a friend selection.
                                EventBus.getDefault().post(new MessageEvent(userProfile.getSelfSignature(), AppConstant.friendlistocode));
                                // ShouQuanTActivity waits for the friend as name and phone under "shouquanxinxi".
                                EventBus.getDefault().post(new com.tencent.qcloud.tim.uikit.base.MessageEvent(userProfile.getSelfSignature(), userProfile.getNickName(), "shouquanxinxi"));
                                // The screen closes only after a successful lookup. On error, it
                                // stays open so another friend can be chosen.
                                FriendListActivity.this.finish();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // The lookup failure is logged and toasted, and nothing is posted.
                                TUIKitLog.e(TAG, "getFriendsInfo err code = " + code + ", desc = " + desc);
                                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                            }
                        });

                    }
                });

            }
        });




        // Only onTextChanged does any work. The other two callbacks are empty.
        etSearchConversation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter only exists once the friend list has loaded
                if (mSearchFriendListAdapter == null) {
                    return;
                }
                // The full current text is passed to the adapter's filter on every change, so
                // deleting characters widens the results again.
                mSearchFriendListAdapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {




            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields from the activity's window. Any code that reads those
        // fields must run after this call.
        ButterKnife.bind(this);

    }
}
