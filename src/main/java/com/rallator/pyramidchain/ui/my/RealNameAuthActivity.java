/*
 * Confirms the user's stored name, ID number and phone, then starts one of several identity flows
 * chosen by the "state" extra. With state "0" it logs in directly with those details and the
 * device id; on success it saves the user id, token and AES key and opens MainActivity. Other
 * states open the face-liveness screen, whose result comes back as an EventBus message. That
 * message triggers a face comparison, and the comparison's reply either submits company details
 * for a legal registration or moves on to password setup. The dialog fields are shared between
 * showLoading, hideLoading and the result callbacks.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BusinessBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.TokenPersonBean;
import com.rallator.pyramidchain.mvp.contract.RealNameAuthContract;
import com.rallator.pyramidchain.mvp.presenter.RealNameAuthPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.register.FaceLivenessExpActivity;
import com.rallator.pyramidchain.ui.register.SetPasswordActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends BaseMvpActivity<RealNameAuthPresenter> implements RealNameAuthContract.RealNameAuthView {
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
     * Selects the flow from the launching intent: "0" means direct login, "10" means a face check
     * forwarded with code "10", and any other value means a face check forwarded with code "1".
     */
    String state;
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;
    /**
     * Set by onMessageEvent from the event message and reused by the legal registration request in
     * getContrastcode.
     */
    String faceurl;
    /**
     * Company record passed in as "card_info", with text fields for name, credit code, type,
     * dates, scope, address, authority and capital. It is read only when state is not "0".
     */
    BusinessBean bnsBean;
    /**
     * Code of the last accepted face event; getContrastcode branches on it.
     */
    int eventcode;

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
        titleHead.setText("实名认证");
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        // State "0" needs no company data, so "card_info" is only read for the face-check flows.
        if (!state.equals("0")) {
            bnsBean = (BusinessBean) intent.getSerializableExtra("card_info");
        }
        // The displayed details come from stored preferences, not from the intent.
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
        if (state.equals("0")) {
            mPresenter.landByPhoneAndCardAndMeid(SPUtils.getName(), SPUtils.getPhone(),
                    SPUtils.getIDnumber(), SPUtils.getUUID());
        } else if (state.equals("10")) {
            Intent intent = new Intent(this, FaceLivenessExpActivity.class);
            intent.putExtra("code", state);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, FaceLivenessExpActivity.class);
            intent.putExtra("code", "1");
            startActivity(intent);
        }

    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {
        // Each call builds a new non-cancelable dialog and replaces the field, so dismissals act
        // on the dialog created most recently.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void getContrastcode(BaseRSAResult loginResponse) {
        // Dismisses the loading dialog before branching, whichever branch follows.
        dialog.dismiss();
        // The response is decrypted only for logging; the branch depends on eventcode, not on the
        // response content.
        String strReal = DataTransform.getDptInfo(loginResponse.getData());
        LogUtils.d("人脸对比================" + strReal);
        // Only an event code of exactly 200 takes the registration path. Any other accepted code
        // goes to password setup with state "2" and closes this screen.
        if (eventcode == 200) {
            // Sends the face URL, the company fields from bnsBean and the stored name, phone and
            // ID number, in the positional order the presenter takes them.
            mPresenter.geLagalRegistercode(faceurl, bnsBean.getWords_result().get单位名称().getWords(),
                    bnsBean.getWords_result().get社会信用代码().getWords(),
                    bnsBean.getWords_result().get类型().getWords(),
                    bnsBean.getWords_result().get成立日期().getWords(),
                    bnsBean.getWords_result().get有效期().getWords(),
                    bnsBean.getWords_result().get经营范围().getWords(),
                    bnsBean.getWords_result().get地址().getWords(),
                    SPUtils.getName(), SPUtils.getPhone(), SPUtils.getIDnumber(),
                    bnsBean.getWords_result().get登记机关().getWords(),
                    bnsBean.getWords_result().get注册资本().getWords());
        } else {
            Intent intent = new Intent(this, SetPasswordActivity.class);//注册成功，去设置登陆密码
            intent.putExtra("state", "2");
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void landByPhoneAndCardAndMeid(BaseRSAResult responseBody) {
        // The data is decrypted with DataTransform and parsed from JSON. The user id, token and
        // AES key are stored before MainActivity is started.
        String tokenBean = DataTransform.getDptInfo(responseBody.getData());
        TokenPersonBean tokenPersonBean = GsonUtils.josnToModule(tokenBean, TokenPersonBean.class);
        SPUtils.setUSERID(tokenPersonBean.getUserId());
        SPUtils.setTOKEN(tokenPersonBean.getToken().getToken());
        SPUtils.setAES(tokenPersonBean.getToken().getAesKey());
        Intent intent = new Intent(RealNameAuthActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void geLagalRegistercode(RegisterPhoneCodeResponse loginResponse) {
        // Only response code 1 counts as success. Any other code leaves the screen open with no
        // message.
        if (loginResponse.getCode() == 1) {
            // Notifies subscribers of Fristpagecode, with an empty message, before this screen
            // closes.
            EventBus.getDefault().post(new MessageEvent("", AppConstant.Fristpagecode));
            ToastUtil.show("添加成功！");
            finish();
        }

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
        // This failure path dismisses the loading dialog before showing the toast.
        dialog.dismiss();
        ToastUtil.show(message);
    }

    @Override
    public boolean useEventBus() {
        // Registers this activity with EventBus so that onMessageEvent receives face-check
        // results.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        // Only legalauthentication and fogetpasscode events start a comparison. The message text
        // is taken as the face URL, and the code is kept so getContrastcode can branch on it.
        if (evt.getCode() == AppConstant.legalauthentication || evt.getCode() == AppConstant.fogetpasscode) {
            faceurl = evt.getMessage();
            Log.i("=====000000", faceurl + "=====" + evt.getCode());
            eventcode = evt.getCode();
            String name = SPUtils.getName();
            String phone = SPUtils.getPhone();
            String idcode = SPUtils.getIDnumber();
            // getUUID supplies the device id sent with the comparison.
            String meid = SPUtils.getUUID();
            mPresenter.getContrastcode(name, phone, idcode, faceurl, meid);
        }
    }

}
