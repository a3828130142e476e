/*
 * Drives phone-based sign-up: it validates the form, obtains a device identifier and an SMS code,
 * routes on the server's registration status, and after a face-check event finishes key setup and
 * the chat login. Control moves as a chain of presenter calls whose view callbacks start the next
 * step. checkAndUnbundling stores the session keys, creates an SM2 key pair and uploads its public
 * half. updatePublicKey persists the profile and key pair, then asks for a chat signature, and
 * LoginTIM saves that signature and logs in through TUIKit before opening the main screen. Form
 * values captured on the confirm click and the key fields set in checkAndUnbundling feed later
 * steps, so that order must hold.
 */
package com.rallator.pyramidchain.ui.register;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RegisterContract;
import com.rallator.pyramidchain.mvp.presenter.RegisterPresenter;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.utils.FileUtils;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.utils.PrefUtils;
import com.rallator.pyramidchain.ui.im.login.UserInfo;
import com.rallator.pyramidchain.ui.im.thirdpush.OfflineMessageDispatcher;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyPair;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.pop.RegisterTipPopup;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the RegisterContract view so the presenter can report each request's success or
 * failure through the callbacks below.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.RegisterView {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.edit_loginname)
    EditText editLoginname;
    @BindView(R.id.edit_personcode)
    EditText editPersoncode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_phonecode)
    EditText editPhonecode;
    @BindView(R.id.image_phonecode)
    ImageView imagePhonecode;
    @BindView(R.id.button_phonecode)
    Button buttonPhonecode;
    @BindView(R.id.button_regisconfirm)
    Button buttonRegisconfirm;
    /**
     * Process-wide chat user record; handleData reads its auto-login flag, and login() reads its
     * stored credentials.
     */
    private UserInfo mUserInfo;
    /**
     * Sent unchanged, together with encryptType, with every code and identifier request.
     */
    private String secKey = "";
    private String encryptType ="2";
    /**
     * Form values copied at the start of each confirm click, before validation. The face-check
     * event, key upload and profile save reuse them, so they stay empty until confirm has been
     * pressed.
     */
    String phone = "";
    String phonecode = "";
    String meid = "";
    /**
     * Phone number captured on the code-button click; getUUIdStr reuses it when it requests the
     * code after fetching an identifier.
     */
    String phonestring = "";
    String personname ="";
    String personcode ="";
    String usersign ="";

    /**
     * Each request builds a fresh non-cancelable dialog and overwrites these fields; callbacks
     * dismiss whichever dialog is current.
     */
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;
    /**
     * Created in initData with 60 s in total and 1 s ticks; started only by a successful code
     * response.
     */
    MyCountDownTimer myCountDownTimer ;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the layout resource for the base activity to inflate.
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("注册");
        StatusUtils.setDarkStatusBarText(this,true,R.color.white);
        LogUtils.d("===meid",meid);
        myCountDownTimer =new MyCountDownTimer(60*1000,1000);
        mUserInfo = UserInfo.getInstance();
        // Asks for storage and camera permissions; neither callback acts on the outcome, so
        // nothing here waits on the answer.
        AndPermission.with(this)
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permission denied.
                    }
                }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        // Presenter for this view; the calls through mPresenter below drive every network step.
        return new RegisterPresenter(this);
    }



    @OnClick({R.id.button_phonecode, R.id.button_regisconfirm})
    public void onClick(View view) {
        // Both buttons share this handler; each branch validates its own inputs and, at the first
        // failure, shows a toast and returns.
        switch (view.getId()) {
            case R.id.button_phonecode:
                phonestring = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phonestring)) {
                    ToastUtil.show(getString(R.string.phone_number_not_empty));
                    return;
                }
                // Only the length is checked, so the value must be exactly 11 characters.
                if (phonestring.length() != 11) {
                    ToastUtil.show(getString(R.string.ninshuru));
                    return;
                }
                // A device identifier already stored in the file at FileUtils.readFilePath decides
                // the path. When one is present the code is requested right away; otherwise the
                // server is first asked for one, and getUUIdStr requests the code after storing
                // it.
                String uuid = FileUtils.txt2String(FileUtils.readFilePath);
                if(!uuid.equals("")&&uuid!=null){
                    //已经生成了meid
                    SPUtils.setUUID(uuid);
                    builder1 = new LoadingDialog.Builder(this)
                            .setCancelable(false);
                    dialog = builder1.create();
                    dialog.show();

                    //获取验证码
                    mPresenter.getRegisPhonecode(secKey,encryptType,phonestring,uuid);
                }else{
                    // getUUIdStr continues this path once the identifier arrives.
                    mPresenter.getUUIDStr(secKey,encryptType,phonestring);
                }
                break;
            case R.id.button_regisconfirm:
                personname = editLoginname.getText().toString();
                personcode = editPersoncode.getText().toString();
                phone = editPhone.getText().toString();
                phonecode = editPhonecode.getText().toString();
                // Re-read from the file here, so the identifier sent is whatever is stored at
                // confirm time, replacing any value getUUIdStr held.
                meid = FileUtils.txt2String(FileUtils.readFilePath);
                // Checks run in this order and the first failure wins: name, 18-character ID
                // number, 11-character phone, 6-character code. For example, a 17-character ID
                // stops at the ID length toast even if the phone is empty.
                if(TextUtils.isEmpty(personname)){
                    ToastUtil.show("姓名未填写");
                    return;
                }
                if(TextUtils.isEmpty(personcode)){
                    ToastUtil.show("身份证号未填写");
                    return;
                }
                if(personcode.length()!=18){
                    ToastUtil.show("您输入的身份证号长度有误");
                    return;
                }
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.show("手机号码未填写");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.show(getString(R.string.ninshuru));
                    return;
                }
                if (TextUtils.isEmpty(phonecode)) {
                    ToastUtil.show(getString(R.string.text_register_phonecode));
                    return;
                }
                if(phonecode.length()!=6){
                    ToastUtil.show("您输入的验证码长度有误");
                    return;
                }
                // Proceeds only when isFastClick returns true; otherwise the click is dropped with
                // no dialog and no request.
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                builder1 = new LoadingDialog.Builder(this)
                        .setCancelable(false);
                dialog = builder1.create();
                dialog.show();
                //验证手机号
                mPresenter.getRegisVerPhonecode(secKey,encryptType,phone,meid,phonecode,personcode,personname);
                break;
        }
    }

    @Override
    public void back(View view) {
        // The back button ends registration by closing this screen.
        finish();
    }

    @Override
    public void getRegiterphonecode(RegisterPhoneCodeResponse loginResponse) {
        // Dismisses the dialog, then starts the 60 s resend countdown and shows the message only
        // when code is 1; other codes leave the button usable and show nothing.
        if(dialog!=null){
            dialog.dismiss();
        }
        if(loginResponse.getCode()==1){
            myCountDownTimer.start();
            ToastUtil.show(loginResponse.getMsg());
        }
    }

    /**
     * Registration payload saved by checkAndUnbundling; updatePublicKey reads the user id and
     * token from it, so it must be set before that callback runs.
     */
    RegisterInfoBean.DataBean data;
    @Override
    public void checkAndUnbundling(RegisterInfoBean loginResponse) {
        // On code 1 this stores the session AES key and token and makes a new SM2 key pair. It
        // hex-encodes the public coordinates and the private key into fields, then uploads the
        // public half with the ID number. Any other code ends the chain here.
        if(loginResponse.getCode()==1){
            //通知服务器
            data = loginResponse.getData();
            RegisterInfoBean.DataBean.TokenBean tokenbean = data.getToken();
            String aesKey = tokenbean.getAesKey();
            String token= tokenbean.getToken();
            SPUtils.setAES(aesKey);
            SPUtils.setTOKEN(token);
            //生产公钥 私钥
            SM2KeyPair sm2KeyPair = SM2KeyHelper.generateKeyPair();
            SM2KeyHelper.buildECPrivateKeyParameters(sm2KeyPair.getPrivateKey());
             // Hex encoding writes two lowercase characters per byte, so an n-byte value becomes
             // 2n characters, e.g. 32 bytes give 64.
             publicKeyX = Hex.toHexString(sm2KeyPair.getPublicKeyX());
             publicKeyY = Hex.toHexString(sm2KeyPair.getPublicKeyY());
             privateKey = Hex.toHexString(sm2KeyPair.getPrivateKey());
            mPresenter.updatePublicKey(   personcode,publicKeyX,publicKeyY);
        }
    }
    /**
     * Hex private key held in memory until updatePublicKey writes it to the key table.
     */
    String privateKey ;
    @Override
    public void getRegiterstr(RegisterPhoneCodeResponse responseBody) {
        // When code is 1 this routes on the status string in data. "1" opens face liveness
        // directly, "6" and "8" first show a warning popup whose confirm opens it, and "9" opens
        // the identity form with phone and meid. Any other status, or a code other than 1, only
        // dismisses the dialog.
        if(dialog!=null){
            dialog.dismiss();
        }
        if(responseBody.getCode()==1){
           if(responseBody.getData().equals("1")){
                //完整注册 ，跳转人脸识别
                Intent intent = new Intent(this, FaceLivenessExpActivity.class);
                // The same extra is set on every route into FaceLivenessExpActivity.
                intent.putExtra("code","5");
                startActivity(intent);
            }else if(responseBody.getData().equals("6")){
                //号码绑定其他手机
                RegisterTipPopup registerTipPopup = new RegisterTipPopup(this,buttonRegisconfirm,"号码已经与其它手机绑定，重新注册成功将解绑其它手机");
                registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {
                    @Override
                    public void back() {
                        registerTipPopup.dismiss();
                    }

                    @Override
                    public void inputok() {
                        registerTipPopup.dismiss();
                        Intent intent = new Intent(RegisterActivity.this, FaceLivenessExpActivity.class);
                        intent.putExtra("code","5");
                        startActivity(intent);
                    }
                });
            }else if(responseBody.getData().equals("8")){
               //有旧号码注册
               RegisterTipPopup registerTipPopup = new RegisterTipPopup(this,buttonRegisconfirm,"已经有旧号码注册，是否进行旧手机号解绑，或新增手机号码");
               registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {
                   @Override
                   public void back() {
                       registerTipPopup.dismiss();
                   }

                   @Override
                   public void inputok() {
                       registerTipPopup.dismiss();
                       Intent intent = new Intent(RegisterActivity.this, FaceLivenessExpActivity.class);
                       intent.putExtra("code","5");
                       startActivity(intent);
                   }
               });
            }else if(responseBody.getData().equals("9")){
               //需要绑定姓名跟身份证号
               Intent intent = new Intent(this,IdentityRegistPesActivity.class);
               // phone and meid are the values captured at the last confirm click.
               intent.putExtra("phone",phone);
               intent.putExtra("meid",meid);
               startActivity(intent);
           }

        }
    }

    @Override
    public void getUUIdStr(String responseBody) {
        // Receives the server-issued identifier and stores it in preferences and, when it is
        // non-empty, in a text file. It then requests the SMS code with the phone captured on the
        // code click.
        if(dialog!=null){
            dialog.dismiss();
        }
        meid = responseBody;
        SPUtils.setUUID(meid);
        LogUtils.d("==========",meid);
        if(!TextUtils.isEmpty(meid)){
            // The write result only decides whether the success line is logged; a failed write
            // does not stop the code request.
            boolean isS =   FileUtils.writeTxtFile(meid, ".ZJL_IMEI.txt");
            if(isS){
                LogUtils.i("-----","写入Meid成功");
            }
        }
        LogUtils.d("===----------", PrefUtils.getUUid(getApplicationContext()));
        //获取验证码
        mPresenter.getRegisPhonecode(secKey,encryptType,phonestring,meid);
    }
/**
 * Hex public coordinates from checkAndUnbundling, saved by updatePublicKey.
 */
String publicKeyX;
String publicKeyY;
    @Override
    public void updatePublicKey(BaseRSAResult responseBody) {
        // Runs after the public-key upload succeeds and does not read responseBody. It saves the
        // token pair again, along with the user id, ID number, phone and name, in preferences. It
        // then stores the key pair under identity "0" and requests the chat signature.
        data.getName();
        //--开始腾讯聊天
        String userid= String.valueOf(data.getUserId());
        RegisterInfoBean.DataBean.TokenBean tokenbean = data.getToken();
        String aesKey = tokenbean.getAesKey();
        String token= tokenbean.getToken();
        SPUtils.setAES(aesKey);
        SPUtils.setTOKEN(token);
        SPUtils.setUSERID(userid);
        SPUtils.setIDnumber(personcode);
        SPUtils.setPhone(phone);
        SPUtils.setName(personname);
        // The pair generated in checkAndUnbundling is stored whatever rows the key table holds, as
        // the server now has its public key.
        KeyDaoBean contentBean = new KeyDaoBean();
        contentBean.setPubkeyxcontent(publicKeyX);
        contentBean.setPubkeyycontent(publicKeyY);
        contentBean.setPricontent(privateKey);
        contentBean.setIdentitystr("0");
        contentBean.setUseridnumber(personcode);
        KeyContentDatabaseHelper.getMyDatabaseHelper().insert(contentBean);
        LogUtils.i("--------------re--"+publicKeyX+"=========y=="+publicKeyY);
        //*******登陆腾讯IM*********
         mPresenter.LoginTIM();
    }

    @Override
    public void LoginTIM(BaseRSAResult responseBody) {
        // On code 1 the data string is the chat signature; it is kept in usersign for startLogin
        // and in preferences before the login starts.
        if(dialog!=null){
            dialog.dismiss();
        }
        if(responseBody.getCode()==1){
            usersign = responseBody.getData();
            SPUtils.setUserSign(usersign);
            LogUtils.d("注册================");
            handleData();
        }
    }

    @Override
    public void getRegiterphonecodeFailure(String errorMsg, int errorCode) {
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void getRegiterFailure(String errorMsg, int errorCode) {
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void getUUIdStrFailure(String errorMsg, int errorCode) {
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void updatePublicKeyFailure(String errorMsg, int errorCode) {
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void getUnbundlingFailure(String errorMsg, int errorCode) {
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void getFailure(String errorMsg, int errorCode) {
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean useEventBus() {
        // Opts this activity into EventBus so onMessageEvent below receives events.
        return true;
    }
    /**
     * Delivered on the main thread, which showing the dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt){
        // Registerfinshcode closes this screen. registercode carries the face image location in
        // its message and starts checkAndUnbundling with it, the form values from the last confirm
        // click, and the device model and OS version.
        if(evt.getCode()== AppConstant.Registerfinshcode){
            //注册完成
            finish();
        }else
        if(evt.getCode()==AppConstant.registercode){
            String faceurl= evt.getMessage();
            String phoneinfo = CommUtils.getSystemModel(this);
            String reAndroid = CommUtils.getSystemVersion();
            builder1 = new LoadingDialog.Builder(this)
                    .setCancelable(false);
            dialog = builder1.create();
            dialog.show();
            mPresenter.checkAndUnbundling(phone,faceurl,personname,personcode,meid,phoneinfo,reAndroid);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from updating the button after the activity is gone; dismissing
        // keeps the dialog from staying attached to a destroyed window.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if(dialog!=null){
            dialog.dismiss();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();


    }
    private void handleData() {
        // Reuses the saved chat credentials when auto-login is on; otherwise it logs in with the
        // user id from preferences and the signature just received.
        if (mUserInfo != null && mUserInfo.isAutoLogin()) {
            login();
        } else {
            startLogin();
        }
    }
    private void login() {
        // The error path switches to the UI thread before the toast; a failed login with saved
        // credentials falls back to startLogin with the new signature.
        TUIKit.login(mUserInfo.getUserId(), mUserInfo.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getString(R.string.failed_login_tip) + ", errCode = " + code + ", errInfo = " + desc);

                        //初始化失败，尝试登录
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
        // Stores the new credentials in the shared UserInfo first. Only a successful login sets
        // auto-login, so the next handleData call takes the login() path.
        UserInfo.getInstance().setUserId(SPUtils.getUSERID());
        UserInfo.getInstance().setUserSig(usersign);
        TUIKit.login(SPUtils.getUSERID(), usersign, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
              RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure here only shows the error, and the user stays on this screen.
                        ToastUtil.show(getString(R.string.failed_login_tip) + ", errCode = " + code + ", errInfo = " + desc);

                    }
                });

            }

            @Override
            public void onSuccess(Object data) {
                UserInfo.getInstance().setAutoLogin(true);

                startMain();
            }
        });
    }
    private void startMain() {
        // When the launching intent carries an offline chat message, this jumps to that
        // conversation instead of the main screen; both branches finish this activity.
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            OfflineMessageDispatcher.redirect(bean); //跳转至会话
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Drives the resend button label while a code is pending.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The button is made unclickable on every tick, so it stays blocked for the whole
            // minute. l is milliseconds left and integer division drops the fraction, e.g. 59400
            // ms shows 59 with the seconds suffix.
            buttonPhonecode.setClickable(false);
            buttonPhonecode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the button text and re-enables it so a new code can be requested.
            buttonPhonecode.setText("重新获取");
            buttonPhonecode.setClickable(true);
        }
    }
}
