/*
 * Shows one user's profile and sends that user a friend request. initData reads the target ID from
 * the "userid" intent extra, fetches the profile through the IM SDK, and fills the name, signature
 * and avatar views in the callback. The send button's handler builds an add-friend application for
 * the same ID, with the trimmed remark as its wording and "android" as its source. It then turns
 * the result code into a toast and closes the screen. userid must therefore be set by initData
 * before the button is used.
 */
package com.rallator.pyramidchain.ui.addfriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.utils.DemoLog;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseMvpActivity {
    /**
     * Target user ID. initData replaces it from the intent, and onClick reuses it for the request.
     */
    String userid = "";


    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;

    @BindView(R.id.iv_avatar_add_friend)
    CircleImageView ivAvatarAddFriend;
    @BindView(R.id.tv_name_add_friend)
    TextView tvNameAddFriend;
    @BindView(R.id.iv_sex_add_friend)
    ImageView ivSexAddFriend;
    @BindView(R.id.tv_phone_add_friend)
    TextView tvPhoneAddFriend;
    @BindView(R.id.et_remark_add_friend)
    EditText etRemarkAddFriend;
    @BindView(R.id.tv_send_add_friend)
    TextView tvSendAddFriend;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this activity calls the IM SDK directly.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_addfriend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("用户信息");
        userid = getIntent().getStringExtra("userid");

        // getUsersInfo takes a list, so the single ID is wrapped in a one-element list, and
        // onSuccess reads only element 0.
        ArrayList<String> users = new ArrayList<>();
        users.add(userid);
        V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the message is only logged, and the profile views keep whatever the
                // layout shows.
                TUIKitLog.w("------", "getUsersInfo code:" + "|desc:" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                String sign = v2TIMUserFullInfos.get(0).getSelfSignature();
                LogUtils.d("用户资料===", v2TIMUserFullInfos.get(0).toString());
                tvNameAddFriend.setText(v2TIMUserFullInfo.getNickName());
                // The view named for a phone number shows the self-signature.
                tvPhoneAddFriend.setText(v2TIMUserFullInfo.getSelfSignature());
                // Same avatar address scheme as the friend list: the fixed server base plus the
                // face URL, with the launcher icon on error.
                String imageurl = "http://203.0.113.10:90/" + v2TIMUserFullInfo.getFaceUrl();


                Glide.with(AddFriendActivity.this)
                        .load(imageurl).error(R.mipmap.ic_launcher)
                        .into(ivAvatarAddFriend);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler to the send button through
        // the binding class.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_send_add_friend)
    public void onClick() {
        // The remark is trimmed, and an empty field still sends a request with empty wording.
        String etRemark = etRemarkAddFriend.getText().toString().trim();
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(userid);

        v2TIMFriendAddApplication.setAddWording(etRemark);
        v2TIMFriendAddApplication.setAddSource("android");
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                DemoLog.i("添加好友", "addFriend success");
                // 根据 IM SDK 返回的结果码提示
                switch (v2TIMFriendOperationResult.getResultCode()) {
                    case 0:
                        ToastUtil.toastShortMessage(getString(R.string.success));
                        break;
                    case 30001:
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            // 已经是我的好友
                            ToastUtil.toastShortMessage(getString(R.string.have_be_friend));
                        } else {
                            ToastUtil.toastShortMessage(getString(R.string.friend_limit));
                        }
                        break;
                    case 30010:
                        ToastUtil.toastShortMessage(getString(R.string.friend_limit));
                        break;
                    case 30014:
                        ToastUtil.toastShortMessage(getString(R.string.other_friend_limit));
                        break;
                    case 30525:
                        ToastUtil.toastShortMessage(getString(R.string.set_in_blacklist));
                        break;
                    case 30539:
                        // 等待对方同意添加好友
                        ToastUtil.toastShortMessage(getString(R.string.wait_agree_friend));
                        break;
                    case 30515:
                        ToastUtil.toastShortMessage(getString(R.string.in_blacklist));
                        break;
                    case 30516:
                        ToastUtil.toastShortMessage(getString(R.string.forbid_add_friend));
                        break;
                    default:
                        ToastUtil.toastLongMessage(v2TIMFriendOperationResult.getResultCode() + " " +
                                v2TIMFriendOperationResult.getResultInfo());
                        break;

                }
                // finish runs after every result code in onSuccess, including refusals, whereas
                // onError leaves the screen open.
                finish();

            }

            @Override
            public void onError(int code, String desc) {
                // The SDK call itself failed; the code and description are logged and toasted, and
                // the screen stays open for another attempt.
                DemoLog.e("添加好友", "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

}
