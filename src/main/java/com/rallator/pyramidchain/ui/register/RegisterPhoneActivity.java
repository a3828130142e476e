/*
 * Drives the phone-number login screen: it validates the number and SMS code, asks the presenter
 * to check them, and routes the user by the returned flag to a guest flow, an unbind dialog, or
 * face verification. Face verification first checks the device identity (checkMeid, answered in
 * checkMeidNew). It then opens a face screen or, for one fixed test number, uploads a bundled
 * image, and the image address comes back as an EventBus MessageEvent that triggers
 * checkAndUnbundling. On success the returned AES key, token and user id are stored and the main
 * screen opens. Phone, name, ID number and UUID pass between these steps only through SPUtils, so
 * the code check must come before any face step.
 */
package com.rallator.pyramidchain.ui.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPVerify;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.PhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RegisterContract;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.presenter.RegisterPresenter;
import com.rallator.pyramidchain.utils.BitmapUtil;
import com.rallator.pyramidchain.utils.CommUtils;
import com.rallator.pyramidchain.utils.IDCardInfoExtractor;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.PhonePlaceUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.utils.sm.sm4.SM4Helper;
import com.rallator.pyramidchain.view.JieBangDialog;
import com.rallator.pyramidchain.view.QuanXianDialog;

import java.io.File;

import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号注册
 */
public class RegisterPhoneActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.RegisterView {

    private static final String TAG = "RegisterActivity";
    /**
     * Message for the unbind dialog: the number is bound to another device, and a successful login
     * will unbind that device.
     */
    public static final String jiebang = "号码已经与其它设备绑定，重新登录成功将解绑其它设备";
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_phonecode)
    EditText edit_phonecode;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.button_phonecode)
    Button buttonPhonecode;
    @BindView(R.id.image_phonecode)
    ImageView imagePhonecode;
    @BindView(R.id.btZhuCe)
    Button btZhuCe;
    @BindView(R.id.left)
    ImageView left;
    /**
     * Routing keys for goToYeMian; they are constants so they can be switch case labels:
     * toTanChuang opens the unbind dialog, toYouKe enters the guest flow, toMain opens the main
     * screen.
     */
    private final String toTanChuang = "toTanChuang";
    private final String toYouKe = "toYouKe";
    private final String toMain = "toMain";
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvYinSi)
    TextView tvYinSi;
    @BindView(R.id.cbService)
    CheckBox cbService;
    @BindView(R.id.tvHuan)
    TextView tvHuan;
    @BindView(R.id.llHuan)
    LinearLayout llHuan;
    @BindView(R.id.tvquANXIAN)
    TextView tvquANXIAN;
    @BindView(R.id.tvquanxian)
    TextView tvquanxian;
    @BindView(R.id.tvquanxian1)
    TextView tvquanxian1;
    @BindView(R.id.tvquanxian2)
    TextView tvquanxian2;
    /**
     * Bottom sheet built once by initDialog, offering the guest flow or the RegisterActivity path.
     */
    private BottomSheetDialog dialog33;
    private CustomDialog mADialog;
    private RegisterPresenter registerPresenter;
    /**
     * Sixty-second resend countdown, started only when the code request succeeds.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Re-read and trimmed from the input field on every click, before the switch in onClick runs.
     */
    private String phone;
    private String phoneCode;
    private int count;
    private QuanXianDialog quanXianDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Stored preferences are wiped before anything else is written, so the flag and key set
        // below land after the wipe.
        SPUtils.clear();
        SPUtils.setPreBool("isFirstDialog", true);
        LogUtils.i("----------------isdebugtem-" + AppConst.isDebugTem);
        LogUtils.i("----------------isdebug-" + AppConst.isDebug);
        // A hex-encoded SM4 key is generated only when none is stored under loginAppAseKey; if
        // generation throws, nothing is stored and the check runs again the next time initData
        // runs.
        if (TextUtils.isEmpty(SPUtils.getPrefString("loginAppAseKey"))) {
            String strKey = null;
            try {
                strKey = Hex.toHexString(SM4Helper.generateKey());
                SPUtils.setPrefString("loginAppAseKey", strKey);
                LogUtils.i("-----AppConst.loginAppAseKey-222--------------");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.i("-----AppConst.isDebug  ---2--------------" + AppConst.isDebug);
        titleHead.setText("登录");
        //引用倒计时类
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        tvService.setText(Html.fromHtml("已同意锥体链app<font color='#FC8756'>《用户服务协议》</font>及"));

        // Both set-up steps run before any click, so the bottom sheet and the identity SDK are
        // ready when the user acts.
        initDialog();
        initSan();
        // Six parameter groups are each fetched for the provincial code and for the national code,
        // twelve requests in all, fired without waiting on one another.
        mPresenter.getByPara(AppConst.山西code, AppConst.人证机);
        mPresenter.getByPara(AppConst.国家code, AppConst.人证机);
        mPresenter.getByPara(AppConst.山西code, AppConst.个人);
        mPresenter.getByPara(AppConst.国家code, AppConst.个人);
        mPresenter.getByPara(AppConst.山西code, AppConst.法人);
        mPresenter.getByPara(AppConst.国家code, AppConst.法人);
        mPresenter.getByPara(AppConst.山西code, AppConst.接入层);
        mPresenter.getByPara(AppConst.国家code, AppConst.接入层);
        mPresenter.getByPara(AppConst.山西code, AppConst.锥链管理平台);
        mPresenter.getByPara(AppConst.国家code, AppConst.锥链管理平台);
        mPresenter.getByPara(AppConst.山西code, AppConst.公证管理平台);
        mPresenter.getByPara(AppConst.国家code, AppConst.公证管理平台);

        tvquANXIAN.setOnClickListener(view -> Utils.quanxia(this));
        // Licence and access-token setup run each time the box becomes checked, so toggling it off
        // and on runs them again; unchecking does nothing.
        cbService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    Utils.initLicense(RegisterPhoneActivity.this);
                    Utils.initAccessTokenWithAkSk(RegisterPhoneActivity.this);

                }
            }
        });
    }


    /**
     * Initialises the real-identity verification SDK with this activity as context.
     */
    private void initSan() {

        RPVerify.init(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views marked with BindView are bound only here, after the base class's onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        // The same instance is kept in registerPresenter and returned to the base class.
        registerPresenter = new RegisterPresenter(this);

        return registerPresenter;
    }

    @Override
    public void showNoData() {

    }



    @Override
    public void back(View view) {
        finish();
    }


    @Override
    public void getRegiterstr(RegisterPhoneCodeResponse s) {

    }

    @Override
    public void getRegiterphonecode(RegisterPhoneCodeResponse s) {
        // Only code 1 starts the countdown and shows the server message; any other code leaves the
        // button clickable with no feedback here.
        if (s.getCode() == 1) {
            //开始倒计时
            myCountDownTimer.start();
            ToastUtil.show(s.getMsg());
        }
    }

    @Override
    public void checkAndUnbundling(RegisterInfoBean s, int code) {
        // Token, AES key and user id are saved only when code is 1 and both data and token are
        // present; then the main screen opens and this one finishes. Any other response is ignored
        // without a message.
        if (s != null && s.getCode() == 1) {
            RegisterInfoBean.DataBean data = s.getData();
            if (data != null) {
                RegisterInfoBean.DataBean.TokenBean token = data.getToken();
                if (token != null) {

                    SPUtils.setAES(token.getAesKey());
                    SPUtils.setTOKEN(token.getToken());
                    SPUtils.setUSERID(data.getUserId());
                    goToYeMian(toMain, "");

                }
            }
        }
    }

    /**
     * Result of checkCode. Stores identity data and chooses the next step from data.flag.
     */
    @Override
    public void getPhoneCode(PhoneCodeResponse s) {

        if (s != null) {

            if (s.getCode() == 1) {
                PhoneCodeResponse.DataBean data = s.getData();
                if (data != null) {

                    String flag = data.flag;
                    String meid = data.meid;


                    // Name and ID number are stored before the flag is checked, so even a
                    // wrong-code response overwrites them.
                    SPUtils.setIDnumber(data.cardNo);
                    SPUtils.setName(data.userName);

                    // Called only for its effect; the return value is not used.
                    Utils.getMeid();

                    try {

                        // The region comes from the ID card's province; an empty number, or an
                        // extractor that throws on a malformed one, falls back to the default
                        // region constant.
                        if (!TextUtils.isEmpty(data.cardNo)) {
                            IDCardInfoExtractor ie = new IDCardInfoExtractor(data.cardNo);
                            String province = ie.getProvince();
                            SPUtils.setPrefString(AppConst.地区身份, province);
                        } else {

                            SPUtils.setPrefString(AppConst.地区身份, AppConst.山西Na);

                        }

                    } catch (Exception e) {

                        SPUtils.setPrefString(AppConst.地区身份, AppConst.山西Na);
                    }

                    /***
                     * 判断是否已经被占用
                     * 10/12: 验证码错误
                     * 20/9: 游客进入
                     * 1/8: 已注册，设备一致时直接人脸验证
                     * 6: 号码已与其它设备绑定
                     */
                    if (TextUtils.equals(flag, "10") || TextUtils.equals(flag, "12")) {

                        ToastUtil.show("验证码错误");

                    } else if (TextUtils.equals(flag, "20") || TextUtils.equals(flag, "9")) {

                        goToYeMian(toYouKe, "");

                    } else if (TextUtils.equals(flag, "1") || TextUtils.equals(flag, "8")) {

                        if (TextUtils.equals(meid, SPUtils.getPrefString("onlymeid"))) {

                            toFace(false);


                        } else {
                            goToYeMian(toTanChuang, jiebang);
                        }

                    } else if (TextUtils.equals(flag, "6")) {  /*已占用*/

                        goToYeMian(toTanChuang, jiebang);

                    }
                } else {
                    // A null data block shows the server message; a code other than 1 shows
                    // nothing.
                    ToastUtil.show(s.getMsg());
                }
            }
        }


    }


    private void goToYeMian(String chuliCode, String message) {
        // A key other than the three constants falls through and does nothing; message is used
        // only by the dialog.
        switch (chuliCode) {
            case toTanChuang:

                // The dialog is cancelable, so dismissing it without the button leaves the user on
                // this screen without starting face verification.
                new JieBangDialog.Builder(this).setCancelable(true).setMessage(message)
                        .setOnButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming continues to the device check, the same path as a
                                // matching device.
                                toFace(false);


                            }
                        }).create().show();

                break;

            case toYouKe:

                Utils.toYouKe(this);
                // The guest and main routes finish this activity so Back does not return to the
                // login form.
                finish();

                break;

            case toMain:

                Utils.goToMain(this);
                finish();

                break;
        }


    }


    /***
     * 请求失败回调
     */

    @Override
    public void getFailure(String s, int code) {
        ToastUtil.show(s);
        // Shows the server text and hides the loading dialog for any failed request.
        hideLoading();
    }


    /**
     * Counts consecutive failed checkAndUnbundling calls for the automatic retry below.
     */
    private int mReqCount;
    /**
     * 检查及解绑失败
     */

    @Override
    public void getFailureCheck(String s, int code) {
        mReqCount++;

        // Retries only when the face did not match and the stored phone equals the fixed test
        // number. Trace: failures 1, 2 and 3 each retry; at the fourth the counter is reset to 0
        // and the message is shown. Any other failure resets the counter at once.
        if (   TextUtils.equals(s, "人脸不匹配")&&TextUtils.equals(SPUtils.getPhone(),AppConst.luyaoPhone) && mReqCount < 4) {

            reqCheckAndUnbundling();

        } else {
            mReqCount = 0;
            ToastUtil.show(s);
        }
    }


    @Override
    public void checkMeidNew(String s) {

        // A reply of "1" means the device is bound to someone else: stored phone, name, UUID and
        // ID number are blanked so later steps cannot reuse them. Any other reply goes to the face
        // step with needCheck true.
        if (!TextUtils.equals(s, "1")) {
            toFace(true);
        } else {

            SPUtils.setPhone("");
            SPUtils.setName("");
             SPUtils.setUUID("");
            SPUtils.setIDnumber("");
            ToastUtil.show("设备已被他人绑定！");
        }

    }

    @OnClick({R.id.btZhuCe,  R.id.button_phonecode,  R.id.tvCeShi,R.id.tvkaiFa,R.id.tvShen,R.id.tvService,R.id.tvYinSi, 2131297381})
    public void onClick(View v) {


        // Read for every click, including the environment and agreement links, which ignore it.
        phone = editPhone.getText().toString().trim();

        switch (v.getId()) {

            case R.id.tvService:


                // Opens the service agreement page in the in-app web view, titled as a policy
                // agreement.
                toService("http://203.0.113.10:403/#/service");


                break;

            case R.id.tvYinSi:

                toService("http://203.0.113.10:403/#/PrivacyAgreement");



                break;

            case R.id.btZhuCe:

                phoneCode = edit_phonecode.getText().toString().trim();


                // Checks run in order and only the first failure is shown. Example: "1380013" is
                // not empty but has 7 characters, so the length message appears.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.phone_number_not_empty));
                } else if (phone.length() != 11) {
                    ToastUtil.show(getString(R.string.ninshuru));
                } else if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtil.show("手机号验证码不能为空");
                } else if (!cbService.isChecked()) {
                    ToastUtil.show("请阅读并同意服务政策及隐私协议");

                } else {

                    // The phone is saved before checkCode because the face and unbind steps read
                    // it back from SPUtils, not from the field.
                    SPUtils.setPhone(phone);
                    initTim();
                    mPresenter.checkCode(phone, phoneCode);
                    // After a submit the environment switcher is hidden and count is reset.
                    llHuan.setVisibility(View.GONE);

                    count = 0;

                }


                break;

            case R.id.button_phonecode:/*调取获取验证码接口*/

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.phone_number_not_empty));
                } else if (phone.length() != 11) {
                    ToastUtil.show(getString(R.string.ninshuru));
                } else {

                    // The province lookup runs on a background thread alongside the code request
                    // and is not awaited; if parsing throws, the default region is stored instead.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                PhonePlaceUtils.PhoneLocation txTest = PhonePlaceUtils.parsePhone(phone);
                                String province = txTest.getProvince();

                                SPUtils.setPrefString(AppConst.地区手机号, province);

                            } catch (Exception e) {
                                LogUtils.i("-------------------------" + e);
                                SPUtils.setPrefString(AppConst.地区手机号, AppConst.山西Na);

                            }


                        }
                    }).start();


                    // Stored name and code values are blanked before each new code request.
                    SPUtils.setPrefString(AppConst.CURRNAME, "");
                    SPUtils.setPrefString(AppConst.CURRCODE, "");

                    mPresenter.getRegisPhonecode("", "2", phone);

                }



                break;

            // Environment switches: the test button sets 2, the review button 3, the development
            // button 1.
            case R.id.tvCeShi:

                setOut(2);
                break;

            case R.id.tvShen:
                setOut(3);

                break;

            case R.id.tvkaiFa:
                setOut(1);

                break;
        }
    }

    /**
     * Every agreement link opens the given page through the shared web-view helper, titled as a
     * policy agreement.
     */
    private void toService(String baseUrl) {
        Utils.goToWebs(this, baseUrl,  "政策协议");

    }

    private void initDialog() {
        // The sheet's view is inflated with no parent and attached by setContentView.
        dialog33 = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_zhu_ce, null);
        TextView tvPhone = contentView.findViewById(R.id.tvPhone);
        TextView tvShiMin = contentView.findViewById(R.id.tvShiMin);
        ImageView ivClose = contentView.findViewById(R.id.ivClose);
        dialog33.setContentView(contentView);

        // Makes the sheet's outer container transparent so only the inflated layout's own
        // background shows.
        dialog33.getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));




        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog33.dismiss();

            }
        });  tvShiMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens RegisterActivity and closes the sheet; this screen stays on the back
                // stack.
                Intent intent = new Intent(RegisterPhoneActivity.this, RegisterActivity.class);
                startActivity(intent);
                dialog33.dismiss();

            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Enters the guest flow from the sheet without finishing this activity, unlike the
                // toYouKe route.
                Utils.toYouKe(RegisterPhoneActivity.this);

                dialog33.dismiss();

            }
        });


    }

    /**
     * Runs on the main thread. The finish code closes this screen; a MessageEvent whose content is
     * registercodephone carries the face image address, which is saved and used to call
     * checkAndUnbundling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        /***
         * 解绑成功：Registerfinshcode
         * message 里面有人脸图片地址
         */

        if (messageEvent.getCode() == AppConst.Registerfinshcode) {
            finish();
        } else if (TextUtils.equals(messageEvent.getContent(), AppConst.registercodephone)) {

            mFaceurl = messageEvent.getMessage();
            reqCheckAndUnbundling();
        }

        // The permission dialog, if set, is dismissed after any event.
        if (quanXianDialog != null) {
            quanXianDialog.dismiss();
        }


    }

    /**
     * 验证并检验设备是否被绑定
     */
    private void reqCheckAndUnbundling() {
        // Sends device model and OS version along with the stored phone, name, ID number, face
        // image address and UUID; an empty UUID is regenerated through getMeid before the request.
        String DeviceType = CommUtils.getSystemModel();  //设备型号
        String systemVersion = CommUtils.getSystemVersion();
        if (TextUtils.isEmpty(SPUtils.getUUID())) {
            Utils.getMeid();
        }
        LogUtils.i("--------reqCheckAndUnbundling---------------" + SPUtils.getUUID());

        mPresenter.checkAndUnbundling(SPUtils.getPhone(), mFaceurl, SPUtils.getName(), SPUtils.getIDnumber(), SPUtils.getUUID(), DeviceType, systemVersion);
    }


    @Override
    protected void onDestroy() {
        if (myCountDownTimer != null) {
            // Cancelled here so no tick reaches the button after the activity is destroyed.
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Example: tapping the review button calls setOut(3), which shows "当前环境:3", stores 3 under
     * huanjing, recomputes AppConst, rebuilds the API service and re-initialises TIM.
     */
    private void setOut(int i) {

        tvHuan.setText("当前环境:" + i);
        SPUtils.setPrefInt("huanjing", i);
        AppConst.setHuan();
        ApiEngine.getInstance("00").getApiService();

        initTim();
        LogUtils.i("-----setOut---------" + SPUtils.getPrefInt("huanjing", 1));
    }


    /**
     * 倒计时类
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         *
         * @param millisInFuture 总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check keeps a late tick from touching a button that is not bound.
            if(buttonPhonecode != null){
                buttonPhonecode.setClickable(false);
                buttonPhonecode.setText(millisUntilFinished / 1000 + "秒");
            }
        }
        @Override
        public void onFinish() {
            if(buttonPhonecode != null){
                // When the countdown ends the button becomes clickable again and shows the resend
                // label.
                buttonPhonecode.setText("重新获取");
                buttonPhonecode.setClickable(true);
            }
        }
    }


    @Override
    public void showLoading() {
        // dialog is the loading dialog held by the base class; a null one is skipped.
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * 人脸图片地址
     */
    private String mFaceurl;

    /**
     * Called only from toFace when the stored phone is the fixed test number, so the bundled face
     * icon is always decoded. It is written to a timestamped JPEG in app storage and uploaded with
     * type "4". The returned URL is posted as a registercodephone event, which re-enters
     * onMessageEvent and then checkAndUnbundling.
     */
    private void  jumpFace() {

        String path = null;
        Bitmap bitmap=null;

        if(TextUtils.equals(SPUtils.getPhone(),AppConst.luyaoPhone)||TextUtils.equals(SPUtils.getPhone(),AppConst.luyaoPhone198) ){
             bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_face);
        }


        long curTime = System.currentTimeMillis();
        File file = new File(getApplicationContext().getFilesDir(), curTime + "face" + ".jpg");
        path = file.getAbsolutePath();
        String absolutePath = BitmapUtil.saveBitmapFile(bitmap, path);

        Utils.upload(absolutePath, "4", "", new Utils.Upload() {
            @Override
            public void imgUrl(String path) {
                EventBus.getDefault().post(new MessageEvent(path, AppConst.registercodephone));

            }

            @Override
            public void imgUrlFail(String message) {
                ToastUtil.show(message);
            }
        });

    }

    /**
     * With needCheck false this only asks for the device check, whose reply in checkMeidNew calls
     * back with true. With true, the fixed test number gets placeholder address fields and the
     * bundled image; any other number opens the face screen tagged registercodephone.
     */
    private void toFace(boolean needCheck) {
        LogUtils.i("--------------------------111111111111111111111111");
        if (!needCheck) {
            mPresenter.checkMeid();
        } else {

            if(TextUtils.equals(SPUtils.getPhone(),AppConst.luyaoPhone)){
                // The same placeholder text is written to the address, county, province and city
                // keys.
                SPUtils.setPrefString("address", "示例省示例市示例区示例大街1号");
                SPUtils.setPrefString("county", "示例省示例市示例区示例大街1号");
                SPUtils.setPrefString("province", "示例省示例市示例区示例大街1号");
                SPUtils.setPrefString("city", "示例省示例市示例区示例大街1号");
                jumpFace();
            }else{
                Utils.goToFace(RegisterPhoneActivity.this,AppConst.registercodephone);
            }

        }
    }
}
