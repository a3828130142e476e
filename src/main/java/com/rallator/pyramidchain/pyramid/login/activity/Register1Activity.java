/*
 * Runs the first registration screen: the user enters an 11-character phone number, requests a
 * verification code, types it in, accepts the agreement and submits. Requesting a code first asks
 * for phone-state and call permissions through RxPermissions, then picks a device ID, either the
 * IMEI from CommUtils or one generated from a server UUID when no IMEI is available, and hands it
 * to RegisterSendCodePresent. Submission sends the phone, the IMEI and the code through the same
 * presenter. The presenter answers through the LoginSendCodeView callbacks, where a parsed
 * response code of 1 counts as success: a sent code starts a countdown on the send button, and a
 * verified registration shows an identity-verification prompt that opens
 * IdentityRegistPesActivity1.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.IMEIPresenter;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.pyramid.base.utils.CountDownTimerUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.utils.PrefUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.utils.UIUtils;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;
import com.rallator.pyramidchain.pyramid.login.present.RegisterSendCodePresent;
import com.rallator.pyramidchain.pyramid.login.view.LoginSendCodeView;

import rx.functions.Action1;

public class Register1Activity extends BaseActivity implements LoginSendCodeView {

    private final static String TAG = Register1Activity.class.getSimpleName();

    @BindView(R.id.reg_agree_img)
    ImageView agreeImg;
    @BindView(R.id.reg_phone)
    EditText loginPhone;
    @BindView(R.id.reg_code)
    EditText loginCode;

    @BindView(R.id.reg_sendCode)
    TextView sendCode;
    @BindView(R.id.reg_commit)
    TextView toRegister;

    private RegisterSendCodePresent present;
    private String us_id = null;
    private String wIdtType = "0";
    private String wUserName = null;
    private String wHeadImgUri = null;
    /**
     * encryptType and secKey are passed unchanged with every presenter and IMEIPresenter call on
     * this screen.
     */
    private String encryptType = "2";
    private String secKey = "";
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    /**
     * Set by tapping the agreement row or by the result of the agreement page; submit is refused
     * while it is false.
     */
    private boolean dealState =false; //协议是否同意
    private RxPermissions rxPermissions;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_registerss;
    }

    @Override
    protected void initView() {

        rxPermissions = new RxPermissions(this);
        present = new RegisterSendCodePresent(this);
        // The send button stays disabled until the phone watcher sees exactly 11 characters.
        sendCode.setClickable(false);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenating with "" turns the Editable into a String; only the length is
                // checked, so 11 characters of any kind enable the button, while 10 or 12 disable
                // and grey it again.
                if (("" + loginPhone.getText()).length() == 11){
                    sendCode.setBackground(UIUtils.getResource().getDrawable(R.drawable.bg_widget_blue_line));
                    sendCode.setTextColor(UIUtils.getResource().getColor(R.color.text_font_blue));
                    sendCode.setClickable(true);
                }else{
                    sendCode.setBackground(UIUtils.getResource().getDrawable(R.drawable.bg_btn_gray_line));
                    sendCode.setTextColor(UIUtils.getResource().getColor(R.color.text_hint_gray));
                    sendCode.setClickable(false);
                }
            }
        });
    }

    @OnClick(value = {R.id.reg_sendCode,R.id.reg_commit,R.id.reg_login,R.id.reg_protocol,R.id.reg_agree_lay})
    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.reg_sendCode:
                Log.i("hhhh","eeeeeeeeeeee ");
                    getRequestPermission();
                break;
            case R.id.reg_commit:
                // Checks run in order (phone length, non-empty code, agreement accepted); the
                // first one that fails shows its toast and stops the submit.
                String login_phone = loginPhone.getText() + "";
                String code = loginCode.getText().toString().trim();
                if (login_phone.length() != 11){
                    ToastUtils.showShort(this,UIUtils.getString(R.string.ninshuru));
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    ToastUtils.showShort(this,UIUtils.getString(R.string.liangcishuyan));
                    return;
                }

                if (!dealState){
                    ToastUtils.showShort(this,"注册协议未同意");
                    return;
                }

                String meid = CommUtils.getIMEI(this);
                LogUtils.i(TAG, "meid:" + meid);

                Log.i("hhhh","ttttttttttttt ");

                present.getVerifyCode(secKey,encryptType,login_phone,meid,code);


                break;
            case R.id.reg_login:
                finish();
                break;

            case R.id.reg_protocol:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("deal_state", "register");
                intent.putExtra("deal_title","注册协议");
                // Request code 111 is matched in onActivityResult to read the agreement result.
                startActivityForResult(intent,111);
                break;

                case R.id.reg_agree_lay:
                    // Each tap flips the agreement state and swaps the icon to match.
                    if (dealState){
                        dealState = false;
                        agreeImg.setBackgroundResource(R.mipmap.icon_register_protocol_normal);
                    }else{

                        dealState = true;
                        agreeImg.setBackgroundResource(R.mipmap.icon_register_protocol_yes);
                    }
                    break;
        }
    }

    //添加实名认证提醒Dialog
    private void remindSGS(String data) {
        RemindDialog.Builder dialogBuilder = new RemindDialog.Builder(this);
        dialogBuilder.setTitle("您还没有实名认证");
        dialogBuilder.setMessage("点击去认证");
        dialogBuilder.setLeftText("去认证");
        RemindDialog dialog = dialogBuilder.create();
        // Touching outside does not dismiss the prompt, so leaving it needs the button, which
        // dismisses the dialog before opening the identity screen.
        dialog.setCanceledOnTouchOutside(false);
        dialogBuilder.setOnLeftBtnClickListener(new RemindDialog.Builder.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                dialog.dismiss();
                Intent intent = new Intent(Register1Activity.this, IdentityRegistPesActivity1.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private void getRequestPermission() {
        // The callback's Boolean is true only when both permissions are granted; on denial nothing
        // further happens and no waiting dialog is shown.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean){
                    Log.i("hhhh","tttttttt ");
                    String req_hint = getResources().getString(R.string.load_req_hint);
                    showWaitingDialog(req_hint);
                    senCode();
                }
            }
        });
    }

    private void senCode() {
        String login_phone = loginPhone.getText() + "";
        String meid = CommUtils.getIMEI(getApplicationContext());
        LogUtils.i(TAG, "meid:" + meid);

        // With no readable IMEI, a UUID is fetched for the phone number, saved in preferences, and
        // turned into a device ID with generateIMEI before the code is requested.
        if(TextUtils.isEmpty(meid)){

            IMEIPresenter.getUUid(secKey,encryptType,login_phone, new IMEIPresenter.OnGetUUidListener() {
                @Override
                public void onGetSuccess(String uuid) {
                    hideWaitingDialog();
                    PrefUtils.setUUid(getApplicationContext(),uuid);
                    LogUtils.i(TAG, "uuid:" + uuid);
                    String meid = CommUtils.generateIMEI(uuid);
                    LogUtils.i(TAG, "meid:" + meid);
                    // The first waiting dialog was hidden at the top of this callback, so a new
                    // one covers the second request.
                    showWaitingDialog("正在请求数据");
                    present.getCftMine(secKey, encryptType, loginPhone.getText() +"",meid);
                }
                @Override
                public void onGetFailure(String msg) {
                    hideWaitingDialog();
                    ToastUtils.show(msg);
                }
            });
        }else{

            present.getCftMine(secKey, encryptType, login_phone,meid);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the agreement page's answer counts here: request code 111 together with result code
        // 2222; any other result leaves dealState unchanged.
        if (requestCode == 111 && resultCode == 2222){

            String deal_sign = data.getStringExtra("deal_sign");
            // Only the exact string "true" counts as accepted; a missing extra or any other value
            // marks the agreement as declined.
            if (deal_sign != null && deal_sign.equals("true")){

                dealState = true;
                agreeImg.setBackgroundResource(R.drawable.circle_deal_agree);
            }else{

                dealState = false;
                agreeImg.setBackgroundResource(R.drawable.circle_deal_call_off);
            }
        }
    }

    @Override
    public void getSendCode(String data) {
        hideWaitingDialog();
        // A null parse or a code other than 1 shows nothing here; the waiting dialog has already
        // been hidden either way.
        ResponseInfo info = GsonUtil.GsonToBean(data,ResponseInfo.class);
        if (info != null && info.getCode() == 1){
            // The countdown is tied to the send button itself, which keeps a repeat request from
            // being sent while it runs.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000, 1000);
            countDownTimerUtils.start();

            ToastUtils.show(info.getMsg());
        }

    }

    @Override
    public void getSendCodeFail(String msg) {
        hideWaitingDialog();
        ToastUtils.show(msg);
    }

    @Override
    public void getVerifyCode(String data) {
        Log.i("hhhh","rdddddddddddddddddddddd注册数据：  "+data);
        ResponseInfo info = GsonUtil.GsonToBean(data,ResponseInfo.class);
        // Only code 1 leads on to the identity-verification prompt; other codes end here without a
        // message.
        if (info != null && info.getCode() == 1){
           ToastUtils.show(info.getMsg());
            remindSGS(data);

        }

    }

    @Override
    public void handleUnbind(String data) {

    }


    @Override
    public void getVerifyCodeFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * The login and unbind callbacks of the shared view interface take no action on this screen.
     */
    @Override
    public void getLogin(String data) {
    }

    @Override
    public void getLoginFail(String msg) {
    }

    @Override
    public void getUserLoginGover(String data) {

    }

    @Override
    public void getUserLoginGoverFail(String msg) {

    }

}
