/*
 * Shows the identity card details handed over by the previous screen so the user can check them,
 * and then runs face liveness and server registration. Pressing the complete button opens the
 * liveness screen. Its result comes back as an EventBus event that carries the face URL, and that
 * event starts the upload through the presenter. Each presenter success callback starts the next
 * step: setData stores the returned token and generates an SM2 key pair, setupdatePublicKey saves
 * the user and keys locally, and LoginTIM logs into TUIKit and opens the completion screen. Fields
 * such as info, the key strings and usersign carry values between these callbacks, so they hold
 * only in that order.
 */
package com.rallator.pyramidchain.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.db.KeyContentDatabaseHelper;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.PersonInfoBean;
import com.rallator.pyramidchain.mvp.model.IdentifyUploadInfoView;
import com.rallator.pyramidchain.mvp.presenter.IdentifyUploadPresent;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.utils.FileUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.login.bean.PersonalCardBean;
import com.rallator.pyramidchain.ui.im.login.UserInfo;

import com.rallator.pyramidchain.ui.im.thirdpush.OfflineMessageDispatcher;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyPair;
import com.rallator.pyramidchain.view.LoadingDialog;

import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityCardActivity extends BaseMvpActivity implements IdentifyUploadInfoView {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.textview_sex)
    TextView textviewSex;
    @BindView(R.id.textview_idcard)
    TextView textviewIdcard;
    @BindView(R.id.textview_nation)
    TextView textviewNation;
    @BindView(R.id.textview_date)
    TextView textviewDate;
    @BindView(R.id.textview_adress)
    TextView textviewAdress;
    @BindView(R.id.textview_signing)
    TextView textviewSigning;
    @BindView(R.id.textview_effectivedate)
    TextView textviewEffectivedate;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    /**
     * Replaced in initData by the bean from the intent, so this initial empty instance is never
     * shown.
     */
    private PersonalCardBean personalBean = new PersonalCardBean();
    private IdentifyUploadPresent present;
    /**
     * Sent unchanged, together with token and aesKey, to getAuthorInfo; nothing in this class
     * reassigns these three.
     */
    private String encryptType = "2";
    private String aesKey = "";
    private String token = "";
    private String userId = null;
    private String userPhone = null;
    /**
     * Filled from SPUtils.getUUID() when the face event arrives, then written to a file and saved
     * back in setupdatePublicKey.
     */
    private String meid = "";
    private String deviceModel = null;
    private String system = "Android";
    /**
     * Created and shown in onMessageEvent. setData and setDataFail dismiss it, so they expect it
     * to have been shown before they run.
     */
    LoadingDialog dialog;
    LoadingDialog.Builder builder1;
    /**
     * Hex strings of the key pair made in setData, read in setupdatePublicKey once the server has
     * accepted the public key.
     */
    String privateKey;
    String publicKeyX;
    String publicKeyY;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter comes through the base class; initData creates IdentifyUploadPresent
        // itself.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_identitycard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "card_info" extra must hold a PersonalCardBean, because every read below
        // dereferences it without a null check.
        personalBean = (PersonalCardBean) getIntent().getSerializableExtra("card_info");
        titleHead.setText("信息核对");
        textviewName.setText(personalBean.getName());
        textviewSex.setText(personalBean.getGender());
        textviewIdcard.setText(personalBean.getIdNumber());
        textviewNation.setText(personalBean.getEthnic());
        textviewDate.setText(personalBean.getBirthday());
        textviewAdress.setText(personalBean.getAddress());
        textviewSigning.setText(personalBean.getIssueAuthority());
        textviewEffectivedate.setText(personalBean.getInDate());
        // Built with this activity as the view, so the presenter's results come back through the
        // setData, setupdatePublicKey and LoginTIM callbacks and their Fail variants.
        present = new IdentifyUploadPresent(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the complete button to onClick through
        // IdentityCardActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button_complete)
    public void onClick() {
        Log.i("=====", "点击====");
        // A false result means this click came too soon after the last one, so it is ignored.
        if (!OnClickUtils.isFastClick()) {
            return;
        }
        //人脸认证
        Intent data = new Intent(this, FaceLivenessExpActivity.class);
        data.putExtra("code", "0");
        startActivity(data);
    }

    @Override
    public boolean useEventBus() {
        // Registers this activity with EventBus, so onMessageEvent receives events on the main
        // thread.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        if ( evt.getCode() == AppConstant.authentication) {
            // A non-empty stored user id means registration already finished on this device. The
            // upload is skipped, and a personinfocode event is posted before the screen closes.
            if (!SPUtils.getUSERID().equals("")){
                ToastUtil.show("认证成功");
                EventBus.getDefault().post(new MessageEvent("" , AppConstant.personinfocode));
                finish();
                return;
            }
            // For the authentication event, the message is the face image URL from the liveness
            // step.
            String faceurl = evt.getMessage();

            deviceModel = CommUtils.getSystemModel(this);
            system = CommUtils.getDeviceModel(this);
            // Not cancelable, so the user cannot dismiss it while the upload is still running.
            builder1 = new LoadingDialog.Builder(this)
                    .setMessage("信息正在提交......")
                    .setCancelable(false);
            dialog = builder1.create();
            dialog.show();
            meid = SPUtils.getUUID();
            LogUtils.d("====================" , "+++++++++++++++++++++++");
            // The same face URL fills all three face arguments, after the card's reverse and front
            // image URLs and its text fields.
            present.getAuthorInfo(token, aesKey, encryptType, personalBean.getReverseUrl(), personalBean.getFontUrl(),
                    personalBean.getName(), personalBean.getGender(), personalBean.getEthnic(), personalBean.getBirthday(),
                    personalBean.getAddress(), personalBean.getIdNumber(), personalBean.getIssueAuthority(), personalBean.getInDate(),
                    faceurl, faceurl, faceurl, meid, deviceModel, personalBean.getPhone(), system);

        }else if (evt.getCode() == AppConstant.Registerfinshcode){
            // Registerfinshcode closes this screen as well.
            finish();
        }
    }
    /**
     * Set in setData and read in setupdatePublicKey for the server-assigned user id.
     */
    PersonInfoBean info;
    @Override
    public void setData(String data) {
        dialog.dismiss();
        // If the parse returns null, the steps below are skipped and no public key update is sent.
        PersonInfoBean bean =  GsonUtil.GsonToBean(data , PersonInfoBean.class);
        info = bean;
        if (bean != null){
            ToastUtils.show(bean.getMsg());
            SPUtils.setAES(info.getData().getToken().getAesKey());
            SPUtils.setTOKEN(info.getData().getToken().getToken());
            // Makes a fresh SM2 key pair for each registration; its coordinates and private key
            // are hex-encoded so they can be sent and stored as text.
            SM2KeyPair sm2KeyPair= SM2KeyHelper.generateKeyPair();
            SM2KeyHelper.buildECPrivateKeyParameters(sm2KeyPair.getPrivateKey());
            publicKeyX=  org.bouncycastle.util.encoders.Hex.toHexString(sm2KeyPair.getPublicKeyX());
            publicKeyY= Hex.toHexString(sm2KeyPair.getPublicKeyY());
            privateKey= Hex.toHexString(sm2KeyPair.getPrivateKey());
            // Only the public coordinates go to the server, keyed by ID number; the private key
            // stays in this field until setupdatePublicKey stores it.
            present.updatePublicKey(personalBean.getIdNumber() , publicKeyX , publicKeyY);
        }
    }

    @Override
    public void setupdatePublicKey(String data){
        // The file write happens only for a non-empty meid; a failed write is simply not logged,
        // and the remaining steps still run.
        if (!TextUtils.isEmpty(meid)){
            boolean flag= FileUtils.writeTxtFile(meid, ".ZJL_IMEI.txt");
            if(flag){
                LogUtils.i("-----","写入Meid成功");
            }
        }
        SPUtils.setUUID(meid);
        // info comes from setData, which must have run first.
        SPUtils.setUSERID(info.getData().getUserId());
        SPUtils.setIDnumber(personalBean.getIdNumber());
        SPUtils.setName(personalBean.getName());
        SPUtils.setPhone(personalBean.getPhone());
        SPUtils.setIssueAuthority(personalBean.getIssueAuthority());
        // The new key pair is stored whatever rows the key table holds, as the server now has its
        // public key.
        KeyDaoBean contentBean = new KeyDaoBean();
        contentBean.setPubkeyxcontent(publicKeyX);
        contentBean.setPubkeyycontent(publicKeyY);
        contentBean.setPricontent(privateKey);
        contentBean.setIdentitystr("0");
        contentBean.setUseridnumber(personalBean.getIdNumber());
        KeyContentDatabaseHelper.getMyDatabaseHelper().insert(contentBean);

        // Captured so that handleData can check the auto-login flag.
        mUserInfo = UserInfo.getInstance();
        // Requests the IM user signature; the reply arrives in LoginTIM, or in LoginTIMFail.
        present.LoginTIM();

    }

    @Override
    public void LoginTIM(String data) {
        // The data field of the reply is the signature that startLogin uses.
        BaseRSAResult baseRSAResult =GsonUtil.GsonToBean(data, BaseRSAResult.class);
        usersign = baseRSAResult.getData();
        LogUtils.d("注册================");
        handleData();
    }
    String usersign = "";

    @Override
    public void setDataFail(String msg) {
        dialog.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void setupdatePublicKeyFail(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void LoginTIMFail(String msg) {
        ToastUtil.show(msg);
    }

    private UserInfo mUserInfo;

    private void handleData() {
        if (mUserInfo != null && mUserInfo.isAutoLogin()) //判断用户信息中是否设置了自动登录的标志位，true代表自动登陆，否则重新生成签名登录
            login(); //登录
        else startLogin(); //生成签名并登录
    }

    /**
     * 登录
     */
    private void login() {
        // Reuses the id and signature saved in UserInfo by an earlier successful login; on error
        // it falls back to startLogin with the fresh signature.
        TUIKit.login(mUserInfo.getUserId(), mUserInfo.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                //错误统一在这里处理
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getString(R.string.failed_login_tip) + ", errCode = " + code + ", errInfo = " + desc);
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

    /**
     * 开始登录
     */
    private void startLogin() {
        // The user id comes from preferences, where setupdatePublicKey stored it.
        UserInfo.getInstance().setUserId(SPUtils.getUSERID());

        String userSig = usersign;
        com.rallator.pyramidchain.utils.LogUtils.d("签名===" , "已生成");
        UserInfo.getInstance().setUserSig(userSig);
        TUIKit.login(SPUtils.getUSERID(), userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getString(R.string.failed_login_tip) + ", errCode = " + code + ", errInfo = " + desc);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                //登录成功后标记为自动登录
                UserInfo.getInstance().setAutoLogin(true);

                startMain();
            }
        });
    }

    private void startMain() {
        // If the launching intent carries an offline push message, the dispatcher handles it and
        // this screen closes instead of opening the completion screen.
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            OfflineMessageDispatcher.redirect(bean);
            finish();
            return;
        }
        Intent intent = new Intent(IdentityCardActivity.this , CertificationCompleteActivity.class);
        intent.putExtra("state" , "0");
        startActivity(intent);

    }
}
