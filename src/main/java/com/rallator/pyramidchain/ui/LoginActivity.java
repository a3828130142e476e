/*
 * Shows a password-only login screen and passes the entered password to a LoginPresenter, which
 * answers through the LoginContract.LoginView callbacks below. A click on the login button trims
 * the password and checks it before calling the presenter. A successful response opens
 * MainActivity, and a failure shows the returned message as a toast. showLoading and hideLoading
 * share the dialog field, so hideLoading relies on showLoading having run first. The
 * forgot-password link opens RealNameAuthActivity with a "state" extra of "10".
 */
package com.rallator.pyramidchain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.LoginContract;
import com.rallator.pyramidchain.mvp.presenter.LoginPresenter;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.RealNameAuthActivity;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.edit_loginpass)
    EditText editLoginpass;
    @BindView(R.id.text_fogetpass)
    TextView textFogetpass;
    @BindView(R.id.button_login)
    Button buttonLogin;

    LoadingDialog.Builder builder1;
    LoadingDialog dialog;


    /**
     * Supplies the presenter that onClick later reaches as mPresenter, and passes this so the
     * presenter can call the LoginView methods here.
     */
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Returns the layout resource id and leaves inflation to the caller.
     */
    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler here, after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both annotated views, and the switch chooses the branch by view id.
     */
    @OnClick({R.id.button_login, R.id.text_fogetpass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_login:

                // The text is trimmed first, so a password made only of spaces counts as empty and
                // gets a toast before any request is sent.
                String passstr = editLoginpass.getText().toString().trim();
                if (TextUtils.isEmpty(passstr)) {
                    ToastUtil.show("密码未填写");
                    return;
                }
                mPresenter.getLogincode(passstr);
                break;
            case R.id.text_fogetpass:
                Intent intent = new Intent(LoginActivity.this, RealNameAuthActivity.class);
                intent.putExtra("state", "10");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void getLogincode(RegisterPhoneCodeResponse loginResponse) {
        // The response body is not read: any success opens MainActivity. finish() is not called,
        // so this screen stays on the back stack.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void getRegiterFailure(String message, int code) {
        ToastUtil.show(message);
    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog that cannot be cancelled and overwrites dialog, so
        // hideLoading dismisses only the most recent one.
        builder1 = new LoadingDialog.Builder(this).setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
}
