/*
 * Collects a person's name, phone and ID card number after a face image has been captured, then
 * sends them with the device IMEI and the face URL to a check endpoint that replies with a
 * comma-separated list of verification steps and a check id. The steps are walked in order through
 * the shared abc_type array: "face" and "dp" are passed over here, and "sms" hands the rest of the
 * list to SMSVerificationActivity and resumes in onActivityResult. When at most one step is left,
 * VerifyScenePresent runs the final check. On success the decrypted result replaces the locally
 * stored user record, and the activity routes onward according to the type it was launched with.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.http.CommonRequest;
import com.rallator.pyramidchain.pyramid.base.http.HttpException;
import com.rallator.pyramidchain.pyramid.base.http.HttpMethod;
import com.rallator.pyramidchain.pyramid.base.http.JsonCallback;
import com.rallator.pyramidchain.pyramid.base.http.NetHelper;
import com.rallator.pyramidchain.pyramid.base.http.RequestManager;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.FingerCheckUtils;
import com.rallator.pyramidchain.pyramid.home.newhome.FingerView;
import com.rallator.pyramidchain.pyramid.home.newhome.SMSVerificationActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.VerificationFingerPresent;
import com.rallator.pyramidchain.pyramid.home.newhome.VerificationFingerView;
import com.rallator.pyramidchain.pyramid.home.newhome.VerifyScenePresent;
import com.rallator.pyramidchain.pyramid.home.newhome.VerifySceneView;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.QRCodeActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.ScanCodeActivity;
import com.rallator.pyramidchain.pyramid.login.bean.VerifyCheckBean;
import com.rallator.pyramidchain.pyramid.manager.ImageLoaderManager;
import com.rallator.pyramidchain.pyramid.mine.unbind.UnbindActivity;
import com.rallator.pyramidchain.utils.OnClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 *  人像完善验证信息
 */
public class PersonInfoActivity extends BaseActivity implements VerifySceneView , VerificationFingerView , FingerView {

    /**
     * Check id returned by the submit request; it is forwarded to the SMS screen and used in the
     * final scene check, so it must be set before either runs.
     */
    private    String  vef_check_id = null;

    private CircleImageView mIvAvatar;
    /**
     * Face image path from the launching intent, used both to show the avatar and as the faceUrl
     * submit parameter.
     */
    private String mFaceUrl;
    private EditText mEtName;
    private EditText mEtCardNumber;
    private EditText mEtPhone;
    private ImageView mIvDeleteCardNumber , mIvDeleteName , mIvDeletePhone;
    /**
     * Launch type read from the intent extra "type_verify"; it selects where getVerifyChecks goes
     * after a successful check.
     */
    private String mType;

    private VerifyScenePresent verifyPresent;
    private VerificationFingerPresent  fingerPresent;
    private FingerCheckUtils  fingerCheckUtils;
    /**
     * Full step list from the server, as split from verifyItems.
     */
    private String[]  type = null;
    private static final String  TAG = PersonInfoActivity.class.getSimpleName();
    /**
     * Steps still pending, with the current step at index 0; initVerify sets it, onActivityResult
     * replaces it, and verifyDistribution consumes it.
     */
    private String[] abc_type = null;
    /**
     * Launches the screen without expecting a result; types such as "security_setting_type" or
     * "chain_type" call setResult, which only reaches a caller that used startForResult.
     */
    public static void start(Context context, String faceUrl, String type) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("person_certification_verify_face_url", faceUrl);
        intent.putExtra("type_verify", type);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, but the caller receives RESULT_OK in onActivityResult under
     * requestCode once verification succeeds for the types that set a result.
     */
    public static void startForResult(Activity context, String faceUrl, String type, int requestCode) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("person_certification_verify_face_url", faceUrl);
        intent.putExtra("type_verify", type);
        context.startActivityForResult(intent, requestCode);
    }



    /**
     * Extras are read before initView because the avatar URL is built from mFaceUrl there; the
     * presenters receive this activity as their view, and their callbacks land in the interface
     * methods below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);

        Intent intent = getIntent();
        if (intent != null) {
            mFaceUrl = intent.getStringExtra("person_certification_verify_face_url");
            mType = intent.getStringExtra("type_verify");
        }

        initView();
        verifyPresent = new VerifyScenePresent(this);
        fingerPresent = new VerificationFingerPresent(this);
    }

    /**
     * Binds the form; each field gets a watcher that shows its delete icon only while the text is
     * nonempty.
     */
    private void initView() {

        CommonTitleBar ctbTitle = (CommonTitleBar) f(R.id.ctb_title_person_info);
        ctbTitle.setOnClickListener(R.string.left_button, this);

        mIvAvatar = (CircleImageView) f(R.id.iv_avatar_person_info);
        // The face path is appended unencoded as the path query parameter of the server's file
        // display endpoint.
        ImageLoaderManager.LoadImage(this,"http://203.0.113.10:6100/api/file/open/oss/show?path="+mFaceUrl,mIvAvatar);

        mEtName = (EditText) f(R.id.et_name_person_info);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Reads the field instead of the Editable, with the same effect; the icon is GONE at
            // length 0 and VISIBLE otherwise.
            @Override
            public void afterTextChanged(Editable editable) {
                int num = mEtName.getText().length();
                if (num > 0) {
                    mIvDeleteName.setVisibility(View.VISIBLE);
                }else{
                    mIvDeleteName.setVisibility(View.GONE);
                }
            }
        });
        mIvDeleteName = (ImageView) s(R.id.iv_delete_name_person_info);
        mIvDeleteName.setVisibility(View.GONE);

        mEtPhone = (EditText) f(R.id.et_number_person_info);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int num = mEtPhone.getText().length();
                if (num > 0) {
                    mIvDeletePhone.setVisibility(View.VISIBLE);
                }else{
                    mIvDeletePhone.setVisibility(View.GONE);
                }
            }
        });
        mIvDeletePhone = (ImageView) s(R.id.iv_delete_number_person_info);
        mIvDeletePhone.setVisibility(View.GONE);

        mEtCardNumber = (EditText) f(R.id.et_card_person_info);
        mEtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int num = mEtCardNumber.getText().length();
                if (num > 0) {
                    mIvDeleteCardNumber.setVisibility(View.VISIBLE);
                }else{
                    mIvDeleteCardNumber.setVisibility(View.GONE);
                }
            }
        });
        mIvDeleteCardNumber = (ImageView) s(R.id.iv_delete_card_person_info);
        mIvDeleteCardNumber.setVisibility(View.GONE);

        s(R.id.tv_submit_person_info);

        // 给UI赋值信息
        if (mUserInfo != null) {

            // Prefill runs after every delete icon has been looked up, so setText fires the
            // watchers and shows the icon of each prefilled field; empty stored values leave the
            // field and its icon untouched.
            String name = mUserInfo.getUserName();
            if (!TextUtils.isEmpty(name)) {
                mEtName.setText(name);
            }

            String phone = mUserInfo.getUserPhone();
            if (!TextUtils.isEmpty(phone)) {
                mEtPhone.setText(phone);
            }

            String cardNo = mUserInfo.getCard();
            if (!TextUtils.isEmpty(cardNo)) {
                mEtCardNumber.setText(cardNo);
            }
        }
    }

    /**
     * The back button is registered under R.string.left_button through CommonTitleBar, so a string
     * id serves as the click id here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.string.left_button:
                finish();
                break;

            case R.id.iv_delete_name_person_info:
                mEtName.setText("");
                break;
            case R.id.iv_delete_number_person_info:
                mEtPhone.setText("");
                break;
            case R.id.iv_delete_card_person_info:
                mEtCardNumber.setText("");
                break;
            // Handled only when OnClickUtils.isFastClick() returns true; fields are trimmed and
            // checked in the order name, phone, card, and the first empty one stops with its own
            // toast.
            case R.id.tv_submit_person_info:
                if (OnClickUtils.isFastClick()) {
                    String  u_name = mEtName.getText().toString().trim();
                    if (TextUtils.isEmpty(u_name)) {
                        ToastUtils.show("请填写姓名");
                        return;
                    }

                    String  u_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(u_phone)) {
                        ToastUtils.show("请填写手机号");
                        return;
                    }

                    String  card = mEtCardNumber.getText().toString().trim();

                    if (TextUtils.isEmpty(card)) {
                        ToastUtils.show("请填写身份证号");
                        return;
                    }

                    // The waiting dialog shown here is hidden in each submit callback, or in
                    // initVerify on the success path.
                    showWaitingDialog("");
                    // 提交个人信息和头像
                    submit(u_name, u_phone, card);
                }

                break;
        }
    }

    //网络提交数据
    private void submit(String u_nam  , String  u_phone  , String  card) {

        // The IMEI is sent as "meid" alongside the trimmed form values and the face path from the
        // intent.
        Map<String, String> params = new HashMap<>();
        String  meid= CommUtils.getIMEI(getApplicationContext());
        params.put("meid", meid);
        params.put("phone", u_phone);
        params.put("cardNo", card);
        params.put("name", u_nam);
        params.put("faceUrl", mFaceUrl);

        Map<String, String> headParam = new HashMap<>();
        // POST without a token: NetHelper.getNoTokenParams wraps the parameters, and the header
        // map stays empty.
        CommonRequest request = new CommonRequest.Builder().setMethod(HttpMethod.POST)
                .setHeaders(headParam).setPostParameters(NetHelper.getNoTokenParams(params))
                .setUrl("http://203.0.113.10:6100/api/operator/normal/pcm/check")
                .setResponseCallback(new JsonCallback<VerifyCheckBean>() {
                    // Stores the check id, then starts the step chain. Example: verifyItems
                    // "face,sms" gives type ["face","sms"], and initVerify("face", ["face","sms"])
                    // is called; an empty first item does nothing.
                    @Override
                    public void onSuccess(VerifyCheckBean bean) {
                        hideWaitingDialog();
                        if (bean != null) {
                            String verifyItems = bean.getVerifyItems();
                            if (verifyItems != null) {
                                vef_check_id = bean.getCheckId();
                                type = verifyItems.split(",");
                                if (type != null && type.length > 0) {
                                    String type_verify = type[0];
                                    if (!TextUtils.isEmpty(type_verify)) {
                                        initVerify(type_verify , type);
                                    }
                                }else{
                                    ToastUtils.show("未获取校验权限");
                                }
                            }else{
                                ToastUtils.show("未获取校验权限");
                            }
                        }else{
                            ToastUtils.show("未获取校验权限");
                        }
                    }

                    // Server-side business codes other than success arrive here; the server
                    // message is shown as is.
                    @Override
                    public void onSpecial(String code, String message) {
                        ToastUtils.show(message);
                        hideWaitingDialog();
                        LogUtils.i(TAG, "特殊处理：" + " = " + code + "信息：" + message);
                    }

                    // An HttpException shows the server's response message; any other exception
                    // shows a generic network failure toast.
                    @Override
                    public void onFailure(Exception error) {
                        hideWaitingDialog();
                        if (error instanceof HttpException) {
                            HttpException ex = (HttpException) error;
                            LogUtils.i(TAG, ex.mStatusCode + ex.mResponseMessage);
                            ToastUtils.show(ex.mResponseMessage);
                        } else {
                            ToastUtils.show("网络请求失败");
                        }
                    }
                }).build();
        RequestManager.getRequestManager().performRequest(this, request);
    }

    /**
     * Request 111 is the SMS screen, which returns the steps still to run under "verify_next";
     * that array replaces abc_type before the chain continues. RESULT_OK under any other request
     * code shows the face-check failure toast, and a non-OK result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                String[] vef_next = data.getStringArrayExtra("verify_next");
                abc_type = vef_next;
                verifyDistribution();
            }else{
                ToastUtils.show("头像校验失败，请重新进行人脸校验");
            }

        }
    }

    /**
     * Drops the current step and dispatches the next one. Example: abc_type ["face","sms"] gives
     * face_next ["sms"] and initVerify("sms", ["sms"]). With one step or none left, or a null
     * array, the final check runs instead.
     */
    private  void verifyDistribution(){
        if (abc_type != null && abc_type.length > 1) {
            String  face_next[]  = new String[abc_type.length -1];
            for (int i = 1; i<abc_type.length ; i++){
                face_next[i-1]  =  abc_type[i];
            }

            String type_verify = face_next[0];
            if (!TextUtils.isEmpty(type_verify)) {
                initVerify(type_verify, face_next);
            }
        }else{
            // Final scene check keyed by vef_check_id; its outcome arrives in getVerifyChecks or
            // getSceneChecksFail.
            showWaitingDialog("");
            verifyPresent.getVerifyChecks("","","2","",vef_check_id,"1");
        }
    }

    /**
     * Records next_verify as the pending list, then acts on its head; a type other than face, dp
     * or sms ends the chain silently, with the dialog already hidden.
     */
    private  void initVerify(String  type_verify , String  next_verify[]){
        hideWaitingDialog();
        abc_type = next_verify;
        Log.i("hhhh" ,"CCCCCCCCCCCCCCCC  " +  type_verify .toString());
        // "face" and "dp" need no action here, so each moves straight to the next step.
        switch (type_verify){
            case "face": // 人脸认证
                verifyDistribution();
                break;
            case "dp":
                verifyDistribution();
                break;
            case "sms": // 短信验证码
                // Starts SMS verification only when isFastClick() returns true; the full pending
                // list, including "sms" itself, and the check id are passed along, and the reply
                // comes back under request 111.
                if (OnClickUtils.isFastClick()) {
                    Intent intent_sms  = new Intent(this, SMSVerificationActivity.class);
                    intent_sms.putExtra("verify_next" , next_verify);
                    intent_sms.putExtra("verify_check_id",vef_check_id);
                    startActivityForResult(intent_sms,111);
                }
                break;
        }
    }

    private void cancelFingerDialog() {
    }

    @Override
    public void getSceneVerify(String result) {

    }

    @Override
    public void getSceneVerifyFail(String result) {
        ToastUtils.show(result);
    }

    @Override
    public void getVerifyMatters(String result) {

    }

    @Override
    public void getSceneMattersFail(String result) {
        ToastUtils.show(result);
    }

    //校验结果
    @Override
    public void getVerifyChecks(String result, String code) {

        // Only code "1" is treated as success; for any other code only the dialog is hidden. The
        // payload's data field is decrypted with DataTransform.getDptInfo before it is parsed as
        // VerifyBean.
        hideWaitingDialog();
        if ("1".equals(code)){
            ResponseInfo info = GsonUtil.GsonToBean(result, ResponseInfo.class);
            if (info != null) {
                if (info.getData() != null) {
                    //解密
                    String data = info.getData();
                    String  decry_json = DataTransform.getDptInfo(data);
                    Log.i("hhh","HHHHHHHHHHHH  生物场景——校验结束 解密yyyyy ———   ");
                    VerifyBean resultBean = GsonUtil.GsonToBean(decry_json, VerifyBean.class);
                    if (resultBean != null) {
                        ToastUtils.show(info.getMsg());
                        // Clears all stored users first, so the record added below is the only
                        // local entry.
                        new UserDataDao(this).deleteAll();
                        String  token_s = resultBean.getToken().getToken();
                        String  aesKey = resultBean.getToken().getAesKey();
                        String  uId = resultBean.getUserId();
                        //添加用户本地存储数据
                        String u_name = mEtName.getText().toString();
                        // Form values are stored untrimmed here, whereas submit sent trimmed
                        // copies.
                        String  card = mEtCardNumber.getText().toString();
                        String  u_phone = mEtPhone.getText().toString();
                        String  head_img = resultBean.getAvatar();
                        String  chainId = resultBean.getTxId();
                        String checkId =  resultBean.getCheckId();
                        // Token and AES key come from the nested token object of the result; "2"
                        // is passed as a fixed value.
                        UserInfo  userInfo = new UserInfo("user_table",token_s,aesKey,uId,u_name,u_phone,head_img,chainId,card,"2",checkId);
                        long  data_param = new UserDataDao(getApplicationContext()).AddUserInfo(userInfo);
                        LogUtils.i(TAG, data_param + "");
                        // mType must be non-null, as the start helpers set it. Most types finish,
                        // some after opening the next screen; "security_setting_type" and
                        // "chain_type" also return RESULT_OK, and "im_type" or any unlisted type
                        // keeps this screen open.
                        switch (mType) {
                            case "security_setting_type": {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            }
                            case "scan_type": {
                                ScanCodeActivity.start(this);
                                finish();
                                break;
                            }
                            case "chain_type": {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            }
                            case "unbind_type": {
                                UnbindActivity.start(this);
                                finish();
                                break;
                            }
                            case "person_certification_type_verify":{
                                // The verify result is handed to the QR screen for the person
                                // certification flow.
                                QRCodeActivity.start(this,"person_certification_type_verify" , resultBean);
                                finish();
                            }
                            break;
                            case "signature_type":{
                                finish();
                            }
                            break;
                            case "legal_certification_type_register":{
                                finish();
                            }
                            break;
                            case "authorization_certification_type":{
                                finish();
                            }
                            break;
                            case "authorization_type":{
                                finish();
                            }
                            break;
                            case "im_type":{

                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed final check closes the screen after showing the reason.
     */
    @Override
    public void getSceneChecksFail(String result) {
        hideWaitingDialog();
        ToastUtils.show(result);
        finish();
    }


    /**
     * After a successful fingerprint check with a data field, the chain moves to its next step; a
     * null response or a missing data field stops it.
     */
    @Override
    public void VefFinger(String result) {
        ResponseInfo responseInfo  = GsonUtil.GsonToBean(result ,ResponseInfo.class);
        if (responseInfo != null) {
            if (responseInfo.getData() != null) {
                //解密
                String data = responseInfo.getData();
                String  decry_json = DataTransform.getDptInfo(data);
                Log.i("hhh","HHHHHHHHHHHH  生物场景——指纹校验 事项解密 ———   ");
                verifyDistribution();
            }
        }
    }

    @Override
    public void VefFingerFail(String result) {
        ToastUtils.show(result);
    }

    //指纹返回结果
    @Override
    public void getFingerResult(int result, String errorMsg) {
        // Moves the chain on to the next pending step.
        cancelFingerDialog();
        verifyDistribution();
    }
}
