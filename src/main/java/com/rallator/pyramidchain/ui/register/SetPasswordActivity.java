/*
 * Runs the password entry screen for both first-time setting and resetting, chosen by the "state"
 * intent extra ("0" means set, anything else means reset). The click handler checks the two fields
 * and throttles repeat taps, then calls the presenter. The presenter answers through the
 * SettingPassView callbacks. In the set flow, a successful reply, the title-bar back button and
 * the hardware back key all lead to MainActivity and post the same EventBus MessageEvent. In the
 * reset flow they simply finish.
 */
package com.rallator.pyramidchain.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.SettingPassContract;
import com.rallator.pyramidchain.mvp.presenter.SettingPassPresenter;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseMvpActivity<SettingPassPresenter> implements SettingPassContract.SettingPassView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_aginpassword)
    EditText editAginpassword;
    @BindView(R.id.button_setpassconfirm)
    Button buttonSetpassconfirm;
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;
    /**
     * Read once in initData and checked by onClick, back, onKeyDown and getSettingPasscode, so it
     * must be non-null before any of them runs.
     */
    String state;

    @Override
    protected SettingPassPresenter createPresenter() {
        return new SettingPassPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setpassword;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching intent must carry a "state" extra, because it is dereferenced here with
        // equals.
        state = getIntent().getStringExtra("state");
        if (state.equals("0")) {
            titleHead.setText("设置密码");
        } else {
            titleHead.setText("重置密码");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.button_setpassconfirm)
    public void onClick() {
        // Both inputs are trimmed, so surrounding spaces are dropped and an all-space entry counts
        // as empty.
        String editpass = editPassword.getText().toString().trim();
        String editaginpass = editAginpassword.getText().toString().trim();
        if (TextUtils.isEmpty(editpass)) {
            ToastUtil.show("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(editaginpass)) {
            ToastUtil.show("密码不能为空");
            return;
        }
        // Compared after trimming, e.g. "abc " and "abc" match, while "abc" and "abd" show the
        // mismatch toast.
        if (!editpass.equals(editaginpass)) {
            ToastUtil.show("2次输入的密码不一样");
            return;
        }

        // The throttle runs after validation, so validation toasts always appear, but the request
        // is sent only when isFastClick() returns true.
        if (!OnClickUtils.isFastClick()) {
            return;
        }
        if (state.equals("0")) {
            mPresenter.getSettingPasscode(editpass);
        } else {
            mPresenter.resetPasscode(editpass);
        }
    }


    @Override
    public void back(View view) {
        if (state.equals("0")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            // Posted with value "1" and AppConstant.Registerfinshcode so that EventBus subscribers
            // to MessageEvent learn that the set-password flow has ended.
            EventBus.getDefault().post(new MessageEvent("1", AppConstant.Registerfinshcode));
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("KeyListener", "返回键按下");
            if (state.equals("0")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new MessageEvent("1", AppConstant.Registerfinshcode));
            } else {
                finish();
            }
        }
        // super.onKeyDown still runs for every key, including back after finish() has been called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getSettingPasscode(RegisterPhoneCodeResponse loginResponse) {
        // Only code 1 counts as success, and any other code leaves the screen open without a
        // message.
        if (loginResponse.getCode() == 1) {
            ToastUtil.show(loginResponse.getMsg());
            // The stored flag is set here, so only a successful set reply records that a login
            // password exists.
            SPUtils.setSettingloginpass(true);
            if (state.equals("0")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new MessageEvent("1", AppConstant.Registerfinshcode));
            } else {
                finish();
            }
        }

    }

    @Override
    public void ChangePasscode(RegisterPhoneCodeResponse loginResponse) {

    }

    @Override
    public void resetPasscode(RegisterPhoneCodeResponse loginResponse) {
        // A successful reset closes the screen without a toast or a navigation change.
        if (loginResponse.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void getRegiterFailure(String message, int code) {
        // Failures only show the message and keep the screen open, so the user can retry.
        ToastUtil.show(message);

    }

    @Override
    public void showLoading() {
        // Each call builds a new non-cancelable dialog and replaces the field, so hideLoading
        // dismisses only the most recent one.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
}
