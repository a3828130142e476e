/*
 * Lets the user choose which verification methods the account uses and saves that choice after a
 * face check. onCreate sets up the title bar, toggle rows and selector images, then getData posts
 * to the server and marks the SMS and finger rows selected when the returned string names them.
 * Row taps flip a boolean and its image together without contacting the server. Saving runs
 * through onActivityResult: a face URI under request 1107 starts PersonInfoActivity for result
 * 1108, and that result builds the items string for submit, which posts it with the stored token
 * and closes the screen on success.
 */
package com.rallator.pyramidchain.pyramid.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.entity.BaseBean;
import com.rallator.pyramidchain.pyramid.base.http.CommonRequest;
import com.rallator.pyramidchain.pyramid.base.http.HttpException;
import com.rallator.pyramidchain.pyramid.base.http.HttpMethod;
import com.rallator.pyramidchain.pyramid.base.http.JsonCallback;
import com.rallator.pyramidchain.pyramid.base.http.NetHelper;
import com.rallator.pyramidchain.pyramid.base.http.RequestManager;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.person.PersonInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class SecuritySettingActivity extends BaseActivity {

    private static final String TAG = SecuritySettingActivity.class.getSimpleName();

    /**
     * Each flag mirrors the selected state of its selector image. onClick flips both together, and
     * only the SMS and finger flags feed the string that submit sends.
     */
    private boolean isSMSSelected = false;
    private boolean isFingerSelected = false;
    private boolean isIrisSelected = false;
    private boolean isVoiceSelected = false;
    private ImageView mIvSMSSelector;
    private ImageView mIvFingerSelector;
    private ImageView mIvIrisSelector;
    private ImageView mIvVoiceSelector;

    public static void start(Context context) {
        Intent intent = new Intent(context, SecuritySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting);
        initView();
        // getData must run after initView because its success callback writes to the selector
        // image fields that initView assigns.
        getData();
    }

    private void initView() {
        CommonTitleBar ctbTitle = f(R.id.ctb_title_security_setting);
        ctbTitle.setOnClickListener(R.string.left_button, this);

        s(R.id.rl_sms_security_setting);
        s(R.id.rl_finger_security_setting);
        s(R.id.rl_iris_security_setting);
        s(R.id.rl_voice_security_setting);

        mIvSMSSelector = f(R.id.iv_sms_selector_security_setting);
        mIvFingerSelector = f(R.id.iv_finger_selector_security_setting);
        mIvIrisSelector = f(R.id.iv_iris_selector_security_setting);
        mIvVoiceSelector = f(R.id.iv_voice_selector_security_setting);

        s(R.id.tv_submit_security_setting);
        s(R.id.tv_cancel_security_setting);
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // userId is added only when mUserInfo is already non-null here. submit reloads mUserInfo
        // itself but this method does not, so without it the request goes out with no userId.
        if (mUserInfo != null) {
            params.put("userId", mUserInfo.getUserId());
        }
        // Unlike submit, this request sends an empty header map with no token and wraps params
        // with getNoTokenParams instead of getParams.
        Map<String, String> headers = new HashMap<>();

        CommonRequest req = new CommonRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setHeaders(headers)
                .setPostParameters(NetHelper.getNoTokenParams(params))
                .setUrl("http://203.0.113.10:6100/api/operator/normal/operator/getVerifySetting")
                .setResponseCallback(new JsonCallback<SecuritySettingBean>() {
                    @Override
                    public void onSuccess(SecuritySettingBean result) {
                        // A null result or an empty data string leaves every row unselected,
                        // because all flags start false.
                        if (result != null) {
                            String items = result.getData();
                            if (!TextUtils.isEmpty(items)) {
                                // Matching is by substring, not by splitting on commas: data
                                // "dp,face,figer,sms" selects both SMS and finger, while a string
                                // lacking both selects neither. Iris and voice are never restored
                                // from the server.
                                if (items.contains("sms")) {
                                    isSMSSelected = true;
                                    mIvSMSSelector.setSelected(true);
                                }
                                // "figer" is spelled the same way the 1108 branch appends it, so a
                                // saved finger choice shows as selected on reload.
                                if (items.contains("figer")) {
                                    isFingerSelected = true;
                                    mIvFingerSelector.setSelected(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSpecial(String data, String msg) {
                        LogUtils.i(TAG, "特殊处理： = " + data + "信息：" + msg);
                    }

                    // An HttpException shows the server's response message, and any other
                    // exception shows a generic could-not-load toast; either way the rows keep
                    // their current state.
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            LogUtils.i(TAG, httpException.mStatusCode + httpException.mResponseMessage);
                            ToastUtils.show(httpException.mResponseMessage);
                        } else {
                            LogUtils.i(TAG, String.valueOf(e));
                            ToastUtils.show("获取安全设置失败，请稍后重试");
                        }
                    }
                })
                .build();
        RequestManager.getRequestManager().performRequest(this, req);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Toggling changes only local state; nothing is sent until the face-check results come
        // back in onActivityResult.
        switch (id) {
            case R.id.rl_sms_security_setting:
                isSMSSelected = !isSMSSelected;
                mIvSMSSelector.setSelected(isSMSSelected);
                break;
            case R.id.rl_finger_security_setting:
                isFingerSelected = !isFingerSelected;
                mIvFingerSelector.setSelected(isFingerSelected);
                break;
            // Iris and voice flip their flag and image and show an in-development toast, but
            // neither flag is included in the submitted string.
            case R.id.rl_iris_security_setting:
                isIrisSelected = !isIrisSelected;
                mIvIrisSelector.setSelected(isIrisSelected);
                ToastUtils.show("该功能在开发中...");
                break;
            case R.id.rl_voice_security_setting:
                isVoiceSelected = !isVoiceSelected;
                mIvVoiceSelector.setSelected(isVoiceSelected);
                ToastUtils.show("该功能在开发中...");
                break;

            // Cancel and the title bar back button both close without saving; R.string.left_button
            // is the value registered on the title bar in initView.
            case R.id.tv_cancel_security_setting:
            case R.string.left_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled results are dropped without a message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // First step of saving: a captured face URI under request 1107 goes to
                // personVerify, which starts the identity check for result 1108.
                case 1107:
                    String face_uri = data.getStringExtra("protrait_face");
                    LogUtils.i(TAG, face_uri);
                    // A null or empty URI stops the save here with a toast asking for face
                    // verification again.
                    if (!TextUtils.isEmpty(face_uri)) {
                        personVerify(face_uri, "security_setting_type");
                    } else {
                        ToastUtils.show("头像采集失败，请重新进行人脸校验");
                    }
                    break;
                case 1108:
                    // identity verified: submit the selected verification items
                    String items = "dp,face";
                    if (isFingerSelected) {
                        items += ",figer";
                    }

                    if (isSMSSelected) {
                        items += ",sms";
                    }

                    // The waiting dialog shown here is hidden in each of submit's three callbacks:
                    // success, special and failure.
                    showWaitingDialog("");
                    submit(items);
                    break;
                default:
                    // Any other request code arriving with RESULT_OK gets the same face-capture
                    // failure toast.
                    ToastUtils.show("头像采集失败，请重新进行人脸校验");
                    break;
            }
        }
    }

    private void personVerify(String face_uri, String type) {
        // Request code 1108 ties the identity check back to the onActivityResult branch that calls
        // submit.
        PersonInfoActivity.startForResult(this, face_uri, type, 1108);
    }

    private void submit(String items) {

        Map<String, String> params = new HashMap<>();
        params.put("itemsString", items);
        Map<String, String> headers = new HashMap<>();

        // The stored user is reloaded here, so the token comes from the currently saved user
        // rather than from whatever getData saw.
        mUserInfo = new UserDataDao(getApplicationContext()).getSelectCommon();

        // Without a stored user, the post goes out with no token header.
        if (mUserInfo != null) {
            headers.put("token", mUserInfo.getToken());
        }

        CommonRequest req = new CommonRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setHeaders(headers)
                .setPostParameters(NetHelper.getParams(params))
                .setUrl("http://203.0.113.10:6100/api/operator/verifySetting/updateVerifySetting")
                .setResponseCallback(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // On success the server message is shown and the screen closes; a null
                        // result only hides the dialog and leaves the screen open.
                        hideWaitingDialog();
                        if (result != null) {
                            ToastUtils.show(result.getMsg());
                            finish();
                        }
                    }

                    // onSpecial only logs the data and message, so the screen stays open with the
                    // selections unchanged.
                    @Override
                    public void onSpecial(String data, String msg) {
                        hideWaitingDialog();
                        LogUtils.i(TAG, "特殊处理： = " + data + "信息：" + msg);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        hideWaitingDialog();
                        // Failure keeps the screen open: an HttpException shows the server's
                        // response message, and anything else shows a generic network-failure
                        // toast.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            LogUtils.i(TAG, httpException.mStatusCode + httpException.mResponseMessage);
                            ToastUtils.show(httpException.mResponseMessage);
                        } else {
                            LogUtils.i(TAG, String.valueOf(e));
                            ToastUtils.show("网络请求失败，请重试");
                        }
                    }
                })
                .build();
        RequestManager.getRequestManager().performRequest(this, req);
    }
}
