/*
 * Login variant of the real-name screen. It shows the stored name, ID number and phone, and in
 * state "0" the complete button logs in with them plus the device id. On success it stores the
 * returned user id, token and AES key, then logs in to the TUIKit chat SDK. That login first uses
 * the cached UserInfo credentials when auto-login is set, and otherwise the stored user signature.
 * After a successful chat login the screen either forwards an offline-message intent or opens
 * MainActivity, then finishes. mUserInfo and usersign are filled in initData and read by both
 * login methods.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BusinessBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.TokenPersonBean;
import com.rallator.pyramidchain.mvp.contract.RealNameAuthContract;
import com.rallator.pyramidchain.mvp.presenter.RealNameAuthPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.im.login.UserInfo;
import com.rallator.pyramidchain.ui.im.thirdpush.OfflineMessageDispatcher;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;

/**
 * 实名认证
 */
public class RealNameLoginAuthActivity extends BaseMvpActivity<RealNameAuthPresenter> implements RealNameAuthContract.RealNameAuthView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.textview_idcardcode)
    TextView textviewIdcardcode;
    @BindView(R.id.textview_phone)
    TextView textviewPhone;
    @BindView(R.id.button_complete)
    Button buttonComplete;

    /**
     * Only "0" makes the complete button act; other values just cause "card_info" to be loaded.
     */
    String state;
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;
    String faceurl;
    BusinessBean bnsBean;

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_realnameauth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("登录");
        // The signature and the UserInfo singleton are filled here, before any click, so both
        // login paths use the values stored when the screen opened.
        usersign=  SPUtils.getUserSign();
        mUserInfo = UserInfo.getInstance();
        mUserInfo.setUserId(SPUtils.getUSERID());
        mUserInfo.setUserSig(SPUtils.getUserSign());
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        // "card_info" is read only outside state "0", and only getContrastcode uses it.
        if (!state.equals("0")) {
            bnsBean = (BusinessBean) intent.getSerializableExtra("card_info");
        }
        textviewName.setText(SPUtils.getName());
        textviewIdcardcode.setText(SPUtils.getIDnumber());
        textviewPhone.setText(SPUtils.getPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button_complete)
    public void onClick() {
        // With any state other than "0", a click does nothing.
        if (state.equals("0")) {
            mPresenter.landByPhoneAndCardAndMeid(SPUtils.getName(), SPUtils.getPhone(),
                    SPUtils.getIDnumber(), SPUtils.getUUID());
        }

    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getContrastcode(BaseRSAResult loginResponse) {
        // Submits the face URL and the company fields for registration. Unlike
        // RealNameAuthActivity, the registering authority comes from stored preferences rather
        // than from bnsBean.
        mPresenter.geLagalRegistercode(faceurl, bnsBean.getWords_result().get单位名称().getWords(),
                bnsBean.getWords_result().get社会信用代码().getWords(),
                bnsBean.getWords_result().get类型().getWords(),
                bnsBean.getWords_result().get成立日期().getWords(),
                bnsBean.getWords_result().get有效期().getWords(),
                bnsBean.getWords_result().get经营范围().getWords(),
                bnsBean.getWords_result().get地址().getWords(),
                SPUtils.getName(), SPUtils.getPhone(), SPUtils.getIDnumber(),
                SPUtils.getIssueAuthority(),
                bnsBean.getWords_result().get注册资本().getWords());

    }

    @Override
    public void landByPhoneAndCardAndMeid(BaseRSAResult responseBody) {
        // The data is decrypted and parsed into the token bean, and its values are stored. The
        // chat login is then started instead of opening MainActivity directly.
        String tokenBean = DataTransform.getDptInfo(responseBody.getData());
        TokenPersonBean tokenPersonBean = GsonUtils.josnToModule(tokenBean, TokenPersonBean.class);
        SPUtils.setUSERID(tokenPersonBean.getUserId());
        SPUtils.setTOKEN(tokenPersonBean.getToken().getToken());
        SPUtils.setAES(tokenPersonBean.getToken().getAesKey());
        handleData();
    }

    @Override
    public void geLagalRegistercode(RegisterPhoneCodeResponse loginResponse) {

    }

    @Override
    public void getContrastcodeFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void landByPhoneAndCardAndMeidFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void getRegiterFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Shared chat-user singleton holding the id, the signature and the auto-login flag.
     */
    private UserInfo mUserInfo;
    /**
     * Signature captured in initData; startLogin logs in with this value.
     */
    String  usersign="";

    private void handleData() {
        // If the singleton exists and its auto-login flag is set, the cached credentials are
        // tried. Otherwise startLogin runs.
        if (mUserInfo != null && mUserInfo.isAutoLogin()) {
            login();
        } else {
            startLogin();
        }
    }

    private void login() {
        TUIKit.login(mUserInfo.getUserId(), mUserInfo.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                // Before showing the toast, the error callback switches to the UI thread with
                // runOnUiThread.
                RealNameLoginAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getString(R.string.failed_login_tip) + ", errCode = " + code + ", errInfo = "+desc);
                        // If the cached login fails, a fresh login with the stored signature is
                        // tried, so the chat login gets at most two attempts.
                        startLogin();
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                startMain();
            }
        });
    }

    private void startLogin() {
        // Refreshes the singleton with the stored user id and the initData signature before
        // logging in.
        UserInfo.getInstance().setUserId(SPUtils.getUSERID());
        UserInfo.getInstance().setUserSig(usersign);
        TUIKit.login(SPUtils.getUSERID(), usersign, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                RealNameLoginAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure here only shows a toast, and the user stays on this screen.
                        ToastUtil.show(getString(R.string.failed_login_tip) + ", errCode = " + code + ", errInfo = "+desc);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                // Auto-login is marked only after a success, so the next handleData takes the
                // login() path.
                UserInfo.getInstance().setAutoLogin(true);
                startMain();
            }
        });
    }

    private void startMain() {
        // If the launching intent carries an offline push message, the app redirects to it instead
        // of MainActivity. In both cases this screen finishes.
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            OfflineMessageDispatcher.redirect(bean);
            finish();
            return;
        }

        Intent intent = new Intent(RealNameLoginAuthActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


}
