/*
 * Shows an existing friend's profile and lets the user edit the remark, open a one-to-one chat, or
 * delete the friend. initData takes the ID from the "userid" intent extra and starts two
 * independent IM SDK requests: friend info supplies the remark, and user info supplies the
 * nickname, signature and avatar. Either callback may arrive first. The fields friendRemark and
 * v2TIMUserFullInfo carry those results to the chat button. Remark edits go through
 * ChangeRemarksPopup to modifyRemark, and deletion goes through a confirming RegisterTipPopup to
 * delete.
 */
package com.rallator.pyramidchain.ui.addfriend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.ui.im.chat.ChatActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.view.CircleImageView;
import com.rallator.pyramidchain.view.pop.ChangeRemarksPopup;
import com.rallator.pyramidchain.view.pop.RegisterTipPopup;

import java.util.ArrayList;
import java.util.List;

public class FriendInfoActivity extends BaseMvpActivity {
    private static final String TAG = FriendInfoActivity.class.getSimpleName();
    /**
     * Friend's ID from the intent, shared by both lookups, the remark update, the chat button and
     * delete.
     */
    String userid = "";
    /**
     * Remark from getFriendsInfo. It stays "" until that request succeeds, and modifyRemark does
     * not update it.
     */
    String friendRemark = "";

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_delect)
    TextView textviewDelect;

    @BindView(R.id.iv_avatar_friend_info)
    CircleImageView ivAvatarFriendInfo;
    @BindView(R.id.tv_name_friend_info)
    TextView tvNameFriendInfo;
    @BindView(R.id.iv_sex_friend_info)
    ImageView ivSexFriendInfo;
    @BindView(R.id.tv_phone_friend_info)
    TextView tvPhoneFriendInfo;
    @BindView(R.id.tv_second_left_friend_info)
    TextView tvSecondLeftFriendInfo;
    @BindView(R.id.tv_second_right_friend_info)
    TextView tvSecondRightFriendInfo;
    @BindView(R.id.tv_save_remark_friend_info)
    TextView tvSaveRemarkFriendInfo;
    @BindView(R.id.btn_first_friend_info)
    TextView btnFirstFriendInfo;
    V2TIMUserFullInfo v2TIMUserFullInfo;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friendinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("用户信息");
        textviewDelect.setVisibility(View.VISIBLE);
        userid = getIntent().getStringExtra("userid");
        ArrayList<String> users = new ArrayList<>();
        users.add(userid);

        // This request and the getUsersInfo call below run independently, and nothing here orders
        // their callbacks.
        V2TIMManager.getFriendshipManager().getFriendsInfo(users, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            // Failure is ignored, so the remark view and friendRemark keep their earlier values.
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {

                // Only the first result is used, matching the one ID sent.
                V2TIMFriendInfo v2TIMFriendInfo = v2TIMFriendInfoResults.get(0).getFriendInfo();
                friendRemark = v2TIMFriendInfo.getFriendRemark();
                LogUtils.d("用户信息-----", v2TIMFriendInfo.toString());
                LogUtils.d("用户信息friendRemark-----", friendRemark + v2TIMFriendInfo.toString());
                tvSecondRightFriendInfo.setText(friendRemark);

            }
        });
        V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.w("------", "getUsersInfo code:" + "|desc:" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // This field stays null until this callback runs. The chat button reads it.
                v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                String sign = v2TIMUserFullInfos.get(0).getSelfSignature();
                LogUtils.d("用户资料===", v2TIMUserFullInfos.get(0).toString());
                tvNameFriendInfo.setText(v2TIMUserFullInfo.getNickName());
                tvPhoneFriendInfo.setText(v2TIMUserFullInfo.getSelfSignature());
                // Avatar address: the fixed server base plus the face URL, with the launcher icon
                // shown if loading fails.
                String imageurl = "http://203.0.113.10:90/" + v2TIMUserFullInfo.getFaceUrl();


                Glide.with(FriendInfoActivity.this)
                        .load(imageurl).error(R.mipmap.ic_launcher)
                        .into(ivAvatarFriendInfo);
            }
        });
        // Delete needs confirmation: back only closes the popup, while inputok closes it and then
        // calls delete.
        textviewDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterTipPopup registerTipPopup = new RegisterTipPopup(FriendInfoActivity.this, textviewDelect, "你确定要删除该好友？");

                registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {


                    @Override
                    public void back() {
                        registerTipPopup.dismiss();
                    }

                    @Override
                    public void inputok() {

                        registerTipPopup.dismiss();
                        delete();
                    }
                });
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_save_remark_friend_info, R.id.btn_first_friend_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_remark_friend_info:
                // The popup is anchored to the save-remark view. inputok hands its text to
                // modifyRemark unchanged, with no trimming or empty check here.
                ChangeRemarksPopup changeRemarksPopup = new ChangeRemarksPopup(this, tvSaveRemarkFriendInfo);
                changeRemarksPopup.setOnButtonClickListener(new ChangeRemarksPopup.OnButtonClickListener() {


                    @Override
                    public void back() {
                        changeRemarksPopup.dismiss();
                    }

                    @Override
                    public void inputok(String conetnt) {

                        changeRemarksPopup.dismiss();
                        modifyRemark(conetnt);
                    }
                });
                break;
            case R.id.btn_first_friend_info:
                ChatInfo chatInfo = new ChatInfo();
                // 单聊
                chatInfo.setType(1);
                chatInfo.setId(userid);
                // The remark wins, then a non-empty nickname. For example, remark "" and nickname
                // "abc" gives "abc"; if user info has not arrived, the title stays "".
                String chatName = "";
                if (!TextUtils.isEmpty(friendRemark)) {
                    chatName = friendRemark;
                } else if (v2TIMUserFullInfo != null && !TextUtils.isEmpty(v2TIMUserFullInfo.getNickName())) {
                    chatName = v2TIMUserFullInfo.getNickName();
                }
                chatInfo.setChatName(chatName);

                // ChatInfo goes to ChatActivity as the "chatInfo" extra, so it carries the chat
                // type, ID and title.
                Intent intent = new Intent(this, ChatActivity.class);

                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;

        }
    }

    /**
     * 修改好友备注
     */
    private void modifyRemark(String txt) {
        // Only the user ID and the new remark are set on this object before it goes to
        // setFriendInfo.
        V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo();
        v2TIMFriendInfo.setUserID(userid);
        v2TIMFriendInfo.setFriendRemark(txt);
        V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Only the visible text changes on success. friendRemark keeps its old value, so
                // the chat button still uses the previous remark until the screen reloads.
                tvSecondRightFriendInfo.setText(txt);

                TUIKitLog.i(TAG, "modifyRemark success");
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the error is only logged, and the shown remark stays unchanged.
                TUIKitLog.e(TAG, "modifyRemark err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * 删除好友
     */
    private void delete() {


        List<String> identifiers = new ArrayList<>();
        // The ID comes from the intent extra, so deletion does not depend on getUsersInfo.
        identifiers.add(userid);
        // Uses the SDK's two-way delete type for this one ID.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(identifiers, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteFriends err code = " + code + ", desc = " + desc);
                // Deletion failed: the error is toasted and the screen stays open.
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIKitLog.i(TAG, "deleteFriends success");
                // After the friend is removed, the conversation with this user is deleted before
                // the screen closes.
                ConversationManagerKit.getInstance().deleteConversation(userid, false);
                finish();

            }
        });
    }

}
