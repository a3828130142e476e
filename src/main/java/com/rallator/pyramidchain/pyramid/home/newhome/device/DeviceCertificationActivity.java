/*
 * Runs a two-panel device certification screen, with phone plus SMS-code registration on one panel
 * and phone plus face-capture verification on the other. The launch type picks the starting panel,
 * and the text watchers enable or disable the code and Next buttons as the inputs change. In
 * registration, tapping the code button asks for permissions, then resolves a device id into the
 * shared meid field and asks the presenter to send a code. Next then submits phone, meid and code,
 * and LoginSendCodeView callbacks report the presenter's results back here. Verification is driven
 * by onActivityResult, which posts phone, device id and the returned face URL.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.device;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.IMEIPresenter;
import com.rallator.pyramidchain.pyramid.base.Callback;
import com.rallator.pyramidchain.pyramid.base.entity.BaseBean;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.http.CommonRequest;
import com.rallator.pyramidchain.pyramid.base.http.HttpException;
import com.rallator.pyramidchain.pyramid.base.http.HttpMethod;
import com.rallator.pyramidchain.pyramid.base.http.JsonCallback;
import com.rallator.pyramidchain.pyramid.base.http.NetHelper;
import com.rallator.pyramidchain.pyramid.base.http.RequestManager;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.utils.CommUtils;
import com.rallator.pyramidchain.pyramid.base.utils.CountDownTimerUtils;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.utils.UIUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.login.activity.IdentityRegistPesActivity1;
import com.rallator.pyramidchain.pyramid.login.activity.IdentitySubmitSucActivity;
import com.rallator.pyramidchain.pyramid.login.present.RegisterSendCodePresent;
import com.rallator.pyramidchain.pyramid.login.view.LoginSendCodeView;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/*设备认证*/
public class DeviceCertificationActivity extends BaseActivity implements LoginSendCodeView {
    /**
     * Tag passed to LogUtils so this screen's entries can be filtered.
     */
    private static final String TAG = DeviceCertificationActivity.class.getSimpleName();

    private LinearLayout mLayoutRegister;
    private LinearLayout mLayoutVerify;
    private EditText mEtRegisterPhone;
    private EditText mEtRegisterCode;
    private EditText mEtVerifyPhone;
    private TextView mTvRegisterCode;
    private TextView mTvRegister;
    private TextView mTvVerify;
    private ImageView mIvRegisterDelete;
    private ImageView mIvVerifyDelete;
    private RelativeLayout mLayoutRegisterNext;
    private RelativeLayout mLayoutVerifyNext;
    private View mViewLine;

    private RegisterSendCodePresent present;
    /**
     * encryptType and secKey are passed unchanged into both presenter calls, getCftMine and
     * getVerifyCode; nothing in this class reassigns them.
     */
    private String encryptType = "2";
    private String secKey = "";
    /**
     * Filled by senCode, either directly from CommUtils.getIMEI or from the IMEIPresenter
     * callback, and later sent by register and passed on to the next screen, so register only
     * carries the id resolved when a code was requested in this instance.
     */
    private String meid = "";

    /**
     * Created in onCreate and used only by getRequestPermission when the code button is tapped.
     */
    private RxPermissions rxPermissions;

    /**
     * Launch helper; type should be one of the three keys matched in onCreate, otherwise the
     * default branch leaves the panels as the layout defines them.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, DeviceCertificationActivity.class);
        starter.putExtra("device_certification_type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_certification);
        // Must run before the type switch, because showRegister, showVerify and the person branch
        // all touch views that initView looks up.
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("device_certification_type");
            switch (type) {
                /*设备正式链账号注册状态*/
                case "device_certification_type_register":
                    showRegister();
                    break;
                /*设备运营者证书认证状态*/
                case "device_certification_type_verify":
                    showVerify();
                    break;
                /*个人运营者正式链账号注册状态*/
                case "person_certification_type_register":
                    // Person registration hides the verify tab and the divider, so the register
                    // panel is the only one reachable, and the register tab gets the same 20f size
                    // that showRegister uses for the active tab.
                    mViewLine.setVisibility(View.GONE);
                    mTvVerify.setVisibility(View.GONE);
                    mLayoutRegister.setVisibility(View.VISIBLE);
                    mLayoutVerify.setVisibility(View.GONE);
                    mTvRegister.setTextSize(20f);
                    break;

                default:
                    break;
            }
        }
        rxPermissions = new RxPermissions(this);

        // The presenter is bound to this activity as its LoginSendCodeView, so getSendCode,
        // getVerifyCode and their failure methods below receive its results.
        present = new RegisterSendCodePresent(this);
    }

    private void initView() {
        CommonTitleBar mCtbTitle = f(R.id.ctb_title_device_certification);
        mCtbTitle.setOnClickListener(R.string.left_button, this);

        mViewLine = f(R.id.view_line_top_device_certification);

        mTvRegister = s(R.id.tv_register_device_certification);
        mLayoutRegister = f(R.id.ll_register_device_certification);
        mEtRegisterPhone = f(R.id.et_register_phone_device_certification);
        // afterTextChanged reads mEtRegisterCode, mIvRegisterDelete and mTvRegisterCode, which are
        // assigned further down in initView; the watcher only reads them when the phone text
        // changes.
        mEtRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int phoneNum = mEtRegisterPhone.getText().length();
                int codeNum = mEtRegisterCode.getText().length();
                if (phoneNum > 0) {
                    mIvRegisterDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvRegisterDelete.setVisibility(View.GONE);
                }
                // An 11-character phone unlocks the code button, and Next turns on only if the
                // code field already holds 6 characters. For example, phone 11 with code 6 gives a
                // blue Next, while phone dropping to 10 greys the code button and disables Next
                // whatever the code holds.
                if (phoneNum == 11) {
                    mTvRegisterCode.setBackground(UIUtils.getResource().getDrawable(R.drawable.bg_widget_blue_line));
                    mTvRegisterCode.setTextColor(UIUtils.getResource().getColor(R.color.bg_widget_blue));
                    mTvRegisterCode.setClickable(true);
                    // With an 11-character phone but a code that is not 6 long, Next is left
                    // unchanged here; the code watcher is the one that disables it.
                    if (codeNum == 6) {
                        switchNextStatus(true, mLayoutRegisterNext);
                    }
                } else {
                    mTvRegisterCode.setBackground(UIUtils.getResource().getDrawable(R.drawable.bg_btn_gray_line));
                    mTvRegisterCode.setTextColor(UIUtils.getResource().getColor(R.color.text_hint_gray));
                    mTvRegisterCode.setClickable(false);
                    switchNextStatus(false, mLayoutRegisterNext);
                }
            }
        });
        mIvRegisterDelete = s(R.id.iv_delete_register_device_certification);
        mIvRegisterDelete.setVisibility(View.GONE);

        mEtRegisterCode = f(R.id.et_code_device_certification);
        mEtRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int phoneNum = mEtRegisterPhone.getText().length();
                int codeNum = mEtRegisterCode.getText().length();
                // Mirror of the phone watcher, so Next is clickable only when both lengths match:
                // code 6 and phone 11. Any other code length disables it, even with a valid phone.
                if (codeNum == 6) {
                    if (phoneNum == 11) {
                        switchNextStatus(true, mLayoutRegisterNext);
                    }
                } else {
                    switchNextStatus(false, mLayoutRegisterNext);
                }
            }
        });
        mTvRegisterCode = s(R.id.tv_code_device_certification);
        // Starting state matches the watcher's non-11 branch: grey, hint-coloured and not
        // clickable until a full phone number is typed.
        mTvRegisterCode.setBackground(UIUtils.getResource().getDrawable(R.drawable.bg_btn_gray_line));
        mTvRegisterCode.setTextColor(UIUtils.getResource().getColor(R.color.text_hint_gray));
        mTvRegisterCode.setClickable(false);
        mLayoutRegisterNext = s(R.id.rl_next_register_device_certification);
        switchNextStatus(false, mLayoutRegisterNext);

        mTvVerify = s(R.id.tv_verify_device_certification);
        mLayoutVerify = f(R.id.ll_verify_device_certification);
        mEtVerifyPhone = f(R.id.et_verify_phone_device_certification);
        mEtVerifyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int phoneNum = mEtVerifyPhone.getText().length();
                if (phoneNum > 0) {
                    mIvVerifyDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvVerifyDelete.setVisibility(View.GONE);
                }
                // The verify panel needs only an 11-character phone to enable its Next area; there
                // is no code field on this side.
                if (phoneNum == 11) {
                    switchNextStatus(true, mLayoutVerifyNext);
                } else {
                    switchNextStatus(false, mLayoutVerifyNext);
                }
            }
        });
        mIvVerifyDelete = s(R.id.iv_delete_verify_device_certification);
        mIvVerifyDelete.setVisibility(View.GONE);

        mLayoutVerifyNext = s(R.id.rl_next_verify_device_certification);
        switchNextStatus(false, mLayoutVerifyNext);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's left button is registered with R.string.left_button as its click id,
            // so that value is matched here instead of a view id.
            case R.string.left_button:
                finish();
                break;
            case R.id.tv_register_device_certification:
                showRegister();
                break;
            case R.id.tv_verify_device_certification:
                showVerify();
                break;
            case R.id.tv_code_device_certification:
                getRequestPermission();
                break;
            case R.id.rl_next_register_device_certification:
                register();
                break;
            case R.id.iv_delete_verify_device_certification:
                // Clearing the text also fires the watcher, which hides the delete icon and
                // disables Next; the explicit switchNextStatus repeats that step directly.
                mEtVerifyPhone.setText("");
                switchNextStatus(false, mLayoutVerifyNext);
                break;
            case R.id.iv_delete_register_device_certification:
                mEtRegisterPhone.setText("");
                switchNextStatus(false, mLayoutRegisterNext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled or failed results from started screens are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A 1098 result closes this screen as well.
                case 1098:
                    finish();
                    break;
                //人脸采集
                case 1099:
                    // The face address comes back in the "protrait_face" extra; an empty value
                    // shows a retry toast instead of calling verify.
                    String face_uri = data.getStringExtra("protrait_face");
                    LogUtils.i(TAG, face_uri);
                    if (!TextUtils.isEmpty(face_uri)) {
                        showWaitingDialog("");
                        verify(face_uri);
                    } else {
                        ToastUtils.show("头像采集失败，请重新进行人脸校验");
                    }
                    break;
            }
        }
    }

    /*人脸识别*/
    private void verify(String faceUrl) {
        // The form holds the phone from the verify panel, a device id read fresh from
        // CommUtils.getIMEI rather than the meid field, and the face URL from the capture result.
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtVerifyPhone.getText().toString());
        String meid = CommUtils.getIMEI(getApplicationContext());
        map.put("meid", meid);
        map.put("faceUrl", faceUrl);
        Map<String, String> tokenParam = new HashMap<>();
        // A POST with an empty header map, whose parameters are wrapped by
        // NetHelper.getNoTokenParams, and results delivered to the JsonCallback below; each branch
        // hides the dialog shown in onActivityResult.
        CommonRequest request = new CommonRequest.Builder().setMethod(HttpMethod.POST).
                setHeaders(tokenParam).setPostParameters(NetHelper.getNoTokenParams(map))
                .setUrl("http://203.0.113.10:6100/api/operator/normal/operator/checkMeid")
                .setResponseCallback(new JsonCallback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        hideWaitingDialog();
                        // With a non-null body it shows the server message, opens the
                        // submit-success screen with the verify type, and closes this one; a null
                        // body only hides the dialog.
                        if (data != null) {
                            ToastUtils.show(data.getMsg());
                            IdentitySubmitSucActivity.
                                    start(DeviceCertificationActivity.this, "device_certification_type_verify");
                            finish();
                        }
                    }

                    @Override
                    public void onSpecial(String data, String msg) {
                        hideWaitingDialog();
                        ToastUtils.show(msg);
                        LogUtils.i(TAG, "特殊处理：" + " = " + data + "信息：" + msg);
                    }

                    @Override
                    public void onFailure(Exception error) {
                        hideWaitingDialog();
                        // HttpException failures show the server's response message, and any other
                        // error shows a generic network-failure toast.
                        if (error instanceof HttpException) {
                            HttpException exception = (HttpException) error;
                            LogUtils.i(TAG, exception.mStatusCode + exception.mResponseMessage);
                            ToastUtils.show(exception.mResponseMessage);
                        } else {
                            LogUtils.i(TAG, String.valueOf(error));
                            ToastUtils.show("网络请求失败，请重试");
                        }
                    }
                }).build();
        RequestManager.getRequestManager().performRequest(this, request);
    }

    /**
     * Checks the phone length first, then only that the code is non-empty; the 6-character rule
     * lives in the watchers that make Next clickable.
     */
    private void register() {
        String login_phone = mEtRegisterPhone.getText().toString();
        String code = mEtRegisterCode.getText().toString();
        if (login_phone.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(UIUtils.getString(R.string.liangcishuyan));
            } else {
                LogUtils.i(TAG, "meid:" + meid);
                Log.i("hhhh", "ttttttttttttt ");
                // Sends whatever meid holds at this moment, which senCode sets when a code is
                // requested.
                present.getVerifyCode(secKey, encryptType, login_phone, meid, code);
            }
        } else {
            ToastUtils.show(UIUtils.getString(R.string.ninshuru));
        }
    }

    private void getRequestPermission() {
        // RxPermissions emits a single Boolean for the whole request, true only when all four
        // permissions are granted; on denial nothing is shown and no code is requested.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Log.i("hhhh", "tttttttt ");
                    String req_hint = getResources().getString(R.string.load_req_hint);
                    // The waiting dialog opened here is closed by the IMEIPresenter callbacks, or
                    // else by getSendCode or getSendCodeFail once the presenter answers.
                    showWaitingDialog(req_hint);
                    senCode();
                }
            }
        });
    }

    /**
     * Resolves the device id and then requests the SMS code; the id is stored in meid so register
     * can send the same value later.
     */
    private void senCode() {
        String login_phone = mEtRegisterPhone.getText().toString();
        meid = CommUtils.getIMEI(getApplicationContext());
        LogUtils.i(TAG, "meid:" + meid);
        // When getIMEI returns empty, IMEIPresenter.getMEID is asked using the phone number, and
        // only its success result goes on to getCftMine; failure just shows its message.
        if (TextUtils.isEmpty(meid)) {
            IMEIPresenter.getMEID(login_phone, new Callback() {
                @Override
                public void onSuccess(Object result) {
                    hideWaitingDialog();
                    meid = (String) result;
                    present.getCftMine(secKey, encryptType, login_phone, meid);
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideWaitingDialog();
                    ToastUtils.show(msg);
                }
            });
        } else {
            present.getCftMine(secKey, encryptType, login_phone, meid);
        }
    }

    /**
     * One place for the Next styling: blue background and clickable when status is true, grey and
     * unclickable otherwise, so looks and clickability always change together.
     */
    private void switchNextStatus(boolean status, RelativeLayout rl) {
        if (status) {
            rl.setBackgroundResource(R.mipmap.bg_btn_blue);
        } else {
            rl.setBackgroundResource(R.drawable.bg_shape_corners_gray_20dp);
        }
        rl.setClickable(status);
    }

    /**
     * The active tab gets 20f text and the other 16f, and only the matching panel stays visible.
     */
    private void showRegister() {
        mLayoutRegister.setVisibility(View.VISIBLE);
        mLayoutVerify.setVisibility(View.GONE);
        mTvRegister.setTextSize(20f);
        mTvVerify.setTextSize(16f);
    }

    private void showVerify() {
        mLayoutVerify.setVisibility(View.VISIBLE);
        mLayoutRegister.setVisibility(View.GONE);
        mTvVerify.setTextSize(20f);
        mTvRegister.setTextSize(16f);
    }

    @Override
    public void getSendCode(String data) {
        hideWaitingDialog();
        ResponseInfo responseInfo = GsonUtil.GsonToBean(data, ResponseInfo.class);
        if (responseInfo != null && responseInfo.getCode() == 1) {
            new CountDownTimerUtils(mTvRegisterCode, 60 * 1000, 1000).start();
            ToastUtils.show(responseInfo.getMsg());
        }
    }

    @Override
    public void getSendCodeFail(String msg) {
        hideWaitingDialog();
        ToastUtils.show(msg);
    }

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

    @Override
    public void getVerifyCode(String data) {
        Log.i("hhhh", "rdddddddddddddddddddddd注册数据：  " + data);
        ResponseInfo responseInfo = GsonUtil.GsonToBean(data, ResponseInfo.class);
        if (responseInfo != null && responseInfo.getCode() == 1) {
            // DataTransform.getDptInfo turns the response data into JSON text that is written to
            // the log and not used further.
            String decry_json = DataTransform.getDptInfo(responseInfo.getData());
            LogUtils.i(TAG, decry_json);
            ToastUtils.show(responseInfo.getMsg());
            IdentityRegistPesActivity1.startForResult(this, meid, mEtRegisterPhone.getText().toString());
            finish();
        }
    }

    @Override
    public void getVerifyCodeFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void handleUnbind(String data) {

    }
}
