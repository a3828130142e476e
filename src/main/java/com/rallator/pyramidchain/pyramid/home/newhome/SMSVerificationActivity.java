/*
 * Runs one SMS verification step: the user enters a phone number, requests a code, then submits
 * it, and the screen returns RESULT_OK to its caller once the server accepts the code. initView
 * loads the stored user's id, token and key, reads the "verify_next" array and the check id from
 * the intent, and creates the presenter. initViewData then attaches the phone watcher that turns
 * the send button on and off. Every request goes through VerificationSMSPresent with the same
 * token, aesKey, encryptType, userId and checkId. Results come back through the
 * VerificationSMSView callbacks implemented at the end of the class.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.pyramid.base.utils.CountDownTimerUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.utils.UIUtils;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

import rx.functions.Action1;

public class SMSVerificationActivity extends BaseActivity implements VerificationSMSView {

    @BindView(R.id.ope_manage_actionbar)
    TranslucentActionBar actionBar;
    @BindView(R.id.sms_vef_phone)
    EditText vefPhone;
    @BindView(R.id.sms_vef_sendCode)
    TextView sendCode;
    @BindView(R.id.sms_vef_code)
    EditText vefCode;
    @BindView(R.id.sms_vef_affirm)
    TextView vefAffirm;


    /**
     * Set only from the intent and handed back unchanged in the result intent of getVerifyCode.
     */
    private String[] verifyType = null;
    private String checkId = null;
    /**
     * Passed to the presenter as net_type, which puts it at the front of every posted data string.
     */
    private String encryptType = "2";
    /**
     * token and aesKey keep these defaults, and userId stays null, when storageInfo finds no
     * stored user. Requests are still sent with those values.
     */
    private String token = "";
    private String aesKey = "";
    private String userId = null;
    private VerificationSMSPresent present;
    private RxPermissions rxPermissions;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_sms_verification;
    }

    @Override
    protected void initView() {
        initActionBar();
        storageInfo();
        verifyType = getIntent().getStringArrayExtra("verify_next");
        checkId = getIntent().getStringExtra("verify_check_id");
        // Must exist before any send click, because getRequestPermission uses it.
        rxPermissions = new RxPermissions(this);
        // The send view starts unclickable. Only the phone watcher in initViewData makes it
        // clickable, once the number has 11 characters.
        sendCode.setClickable(false);
        // The presenter keeps this activity as its view, so every network result comes back to the
        // callbacks below.
        present = new VerificationSMSPresent(this);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        vefPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length counts every character, spaces included, because the text is not
                // trimmed. "12345678901" enables sending, and deleting one digit disables it
                // again.
                String vef_phone = "" + vefPhone.getText();
                if (vef_phone.length() == 11) {
                    sendCode.setBackground(UIUtils.getResource().getDrawable(R.drawable.bg_widget_blue_line));
                    sendCode.setTextColor(UIUtils.getResource().getColor(R.color.text_font_blue));
                    sendCode.setClickable(true);
                } else {
                    sendCode.setBackground(UIUtils.getResource().getDrawable(R.drawable.bg_btn_gray_line));
                    sendCode.setTextColor(UIUtils.getResource().getColor(R.color.text_hint_gray));
                    sendCode.setClickable(false);
                }
            }
        });
    }

    /**
     * The left icon calls finish without setResult, so the caller receives the default cancelled
     * result.
     */
    private void initActionBar() {
        if (actionBar != null) {
            actionBar.setStatusBar(true);
            actionBar.setTitle("短信校验");
            actionBar.setStatusLeftIcon(true);
            actionBar.setOnClickLeftIcon(this);
            actionBar.setOnLeftIconListener(new TranslucentActionBar.OnLeftIconListener() {
                @Override
                public void OnClickLeftImg() {
                    finish();
                }
            });
        }

    }

    /**
     * Reads the common user record. If there is none, the credential fields keep their initial
     * values.
     */
    private void storageInfo() {
        UserDataDao dao = new UserDataDao(this);
        UserInfo selectCommon = dao.getSelectCommon();
        if (selectCommon != null) {
            userId = selectCommon.getUserId();
            token = selectCommon.getToken();
            aesKey = selectCommon.getAseKey();
            Log.i("hhh", "bbbbbbbbbbbbb  " + userId);
            Log.i("hhh", "bbbbbbbbbbbbb  " + token);
            Log.i("hhh", "bbbbbbbbbbbbb  " + aesKey);
        }
    }

    /**
     * The binding class sends clicks from both the send and confirm views here.
     */
    @OnClick({R.id.sms_vef_sendCode, R.id.sms_vef_affirm})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.sms_vef_sendCode://获取验证码
                // The code is sent only after the permission request succeeds; see
                // getRequestPermission.
                getRequestPermission();
                break;
            case R.id.sms_vef_affirm://确认，提交
                String vef_phone = "" + vefPhone.getText();
                String code = vefCode.getText().toString().trim();
                // The confirm view is never made unclickable, so the 11-character rule is checked
                // again here. The phone number is not trimmed, but the code is.
                if (vef_phone.length() != 11) {
                    ToastUtils.showShort(this, UIUtils.getString(R.string.ninshuru));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(this, UIUtils.getString(R.string.liangcishuyan));
                } else {
                    Log.i("hhhh", "ffffffffffffff " + CommUtils.getIMEI(this));
                    Log.i("hhhh", "ttttttttttttt " + code);
                    // The result arrives asynchronously in getVerifyCode or getVerifyCodeFail.
                    present.getVerifySmsCode(token, aesKey, encryptType, userId, checkId, vef_phone, code);
                }
                break;
        }
    }

    private void getRequestPermission() {
        Log.i("hhhhhhh", "kkkkkkkkkkkkkkkk ");
        // With RxPermissions, request emits a single true only when both permissions are granted.
        // If either is denied, no code is sent and no message is shown.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Log.i("hhhhhhh", "ssssssssssss ");
                    senCode();
                } else {
                    Log.i("hhhhhhh", "fffffffffffff ");
                }
            }
        });
    }

    /**
     * Reads the phone text again when the permission result arrives, without rechecking its
     * length.
     */
    private void senCode() {
        String login_phone = "" + vefPhone.getText();
        present.getSendSms(token, aesKey, encryptType, userId, checkId, login_phone);
    }

    @Override
    public void getSendCode(String data) {
        // Called only after the presenter has seen status 1. The activity additionally requires
        // getCode() to be 1; any other code does nothing.
        ResponseInfo responseInfo = GsonUtil.GsonToBean(data, ResponseInfo.class);
        if (responseInfo != null) {
            if (responseInfo.getCode() == 1) {
                // Counts down on the send view for 60000 ms, ticking every 1000 ms, which gives 60
                // ticks.
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(sendCode, 60000, 1000);
                timerUtils.start();
                ToastUtils.show(responseInfo.getMsg());
            }
        }
    }

    @Override
    public void getSendCodeFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getVerifyCode(String data) {
        // The screen finishes only when the parsed response has non-null data. Otherwise it stays
        // open and shows no message.
        ResponseInfo responseInfo = GsonUtil.GsonToBean(data, ResponseInfo.class);
        if (responseInfo != null) {
            if (responseInfo.getData() != null) {
                Intent intent = new Intent();
                // Returns the same array received in initView, so the caller can continue with the
                // next verification type.
                intent.putExtra("verify_next", verifyType);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void getVerifyCodeFail(String msg) {
        ToastUtils.show(msg);
    }
}
