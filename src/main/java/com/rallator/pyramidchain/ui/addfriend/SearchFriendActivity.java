/*
 * Finds a user by phone number, then opens either the add-friend screen or the friend-profile
 * screen for that user. A search starts from the keyboard's search action or the search button.
 * toSearch rejects an empty field and passes the phone number to the presenter, whose answer
 * returns through the listInfoByPhone or getFailure callback. listInfoByPhone decodes the data,
 * fills and shows the result row, and stores mUserId. A later tap on that row sends mUserId to the
 * IM SDK's checkFriend, and the result type picks the next screen. showLoading and hideLoading
 * create and dismiss a dialog that cannot be cancelled.
 */
package com.rallator.pyramidchain.ui.addfriend;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.SearchFriendBean;
import com.rallator.pyramidchain.mvp.contract.SearchFriendContract;
import com.rallator.pyramidchain.mvp.presenter.SearchFriendPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.CircleImageView;
import com.rallator.pyramidchain.view.LoadingDialog;

/**
 * 搜索好友
 */
public class SearchFriendActivity extends BaseMvpActivity<SearchFriendPresenter> implements SearchFriendContract.SearchFriendView {

    @BindView(R.id.iv_icon_back_search_friend)
    ImageView ivIconBackSearchFriend;
    @BindView(R.id.et_search_friend)
    EditText etSearchFriend;
    @BindView(R.id.tv_search_friend)
    TextView tvSearchFriend;
    @BindView(R.id.ll_not_exist_search_friend)
    LinearLayout llNotExistSearchFriend;
    @BindView(R.id.iv_avatar_search_user)
    CircleImageView ivAvatarSearchUser;
    @BindView(R.id.tv_name_search_user)
    TextView tvNameSearchUser;
    @BindView(R.id.tv_phone_search_user)
    TextView tvPhoneSearchUser;
    @BindView(R.id.rl_search_user)
    RelativeLayout rlSearchUser;

    /**
     * Both fields are replaced on every showLoading call, and hideLoading dismisses whichever
     * dialog was created last.
     */
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;
    /**
     * Set only when listInfoByPhone parses a result successfully; it stays null until then. The
     * row click reads it, and that row is hidden until the same moment.
     */
    String mUserId;//目标用户ID

    @Override
    protected SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns a layout resource id, not an inflated View.
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        /**
         * 添加内容改变的监听
         */
        etSearchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit hides the not-found notice; a result row already on screen stays
                // visible until a new search replaces it.
                llNotExistSearchFriend.setVisibility(View.GONE);
            }
        });

        // The row starts hidden, so it cannot be tapped before mUserId has been set.
        rlSearchUser.setVisibility(View.GONE);

        etSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search and returns true to consume
                // it; any other action returns false and gets the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler to the three listed views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_icon_back_search_friend, R.id.rl_search_user, R.id.tv_search_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_back_search_friend:
                finish();
                break;
            case R.id.rl_search_user:
                // The action goes ahead only when OnClickUtils.isFastClick() returns true;
                // otherwise the click does nothing.
                if (OnClickUtils.isFastClick()) {
                    // The friendship check runs asynchronously; only its callback starts the next
                    // activity, so nothing happens if it never returns.
                    V2TIMManager.getFriendshipManager().checkFriend(mUserId, 1, new V2TIMValueCallback<V2TIMFriendCheckResult>() {
                        @Override
                        public void onSuccess(V2TIMFriendCheckResult v2TIMFriendCheckResult) {
                            // A null result is dropped silently: no screen opens and nothing is
                            // logged.
                            if (v2TIMFriendCheckResult != null) {
                                int resultType = v2TIMFriendCheckResult.getResultType();
                                Log.d("checkFriend", "check follow state Success result type is : " + resultType);
                                // Every non-zero result type, not just one value, goes to
                                // FriendInfoActivity. Both screens receive mUserId under the extra
                                // key "userid".
                                if (resultType == 0) {//没有好友关系，跳转添加好友界面
                                    Intent intent = new Intent(SearchFriendActivity.this, AddFriendActivity.class);
                                    intent.putExtra("userid", mUserId);
                                    startActivity(intent);
                                } else {//已有好友关系，跳转好友资料界面
                                    Intent intent = new Intent(SearchFriendActivity.this, FriendInfoActivity.class);
                                    intent.putExtra("userid", mUserId);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String s) {
                            // Errors are only logged; the user sees no feedback and stays on this
                            // screen.
                            Log.d("checkFriend", "check follow state onError: " + code);
                        }
                    });

                }
                break;
            case R.id.tv_search_friend:
                if (OnClickUtils.isFastClick()) {
                    toSearch();
                }
                break;
        }
    }

    private void toSearch() {
        // The text is used as typed, without trimming, so a string of only spaces passes the empty
        // check and is sent.
        String phone = etSearchFriend.getText().toString();

        if (TextUtils.isEmpty(phone)) {//手机号为空判断
            ToastUtils.show("手机号不能为空");
            return;
        }

        // The presenter makes the request and answers through listInfoByPhone or getFailure.
        mPresenter.listInfoByPhone(phone);
    }


    @Override
    public void listInfoByPhone(BaseRSAResult responseBody, String phone) {
        // The data is passed through DataTransform.getDptInfo and the string it returns is parsed
        // into SearchFriendBean. If parsing gives null, the screen stays as it was and the
        // not-found notice is not shown here.
        String result = DataTransform.getDptInfo(responseBody.getData());
        SearchFriendBean searchFriendBean = GsonUtils.josnToModule(result, SearchFriendBean.class);

        if (searchFriendBean != null) {//如果能查到好友信息
            llNotExistSearchFriend.setVisibility(View.GONE);
            rlSearchUser.setVisibility(View.VISIBLE);
            mUserId = searchFriendBean.getUserId();
            tvNameSearchUser.setText(searchFriendBean.getNickname());
            // Shows the phone string that was searched for, not a value taken from the bean.
            tvPhoneSearchUser.setText(phone);

        }

    }


    @Override
    public void getFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading() {
        // Builds a new builder and dialog on every call instead of reusing the previous ones.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only the dialog from the most recent showLoading call.
        dialog.dismiss();
    }



}
