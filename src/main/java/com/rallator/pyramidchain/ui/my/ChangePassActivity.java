/*
 * Changes the account password through SettingPassPresenter. onClick validates the three inputs
 * locally and passes the old and new values to mPresenter.ChangePasscode. The presenter reports
 * back through the SettingPassView callbacks: ChangePasscode shows a success toast and closes the
 * screen, and getRegiterFailure shows the returned message. showLoading and hideLoading wrap the
 * request in a loading dialog that the user cannot cancel.
 */
package com.rallator.pyramidchain.ui.my;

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
import com.rallator.pyramidchain.mvp.contract.SettingPassContract;
import com.rallator.pyramidchain.mvp.presenter.SettingPassPresenter;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;

/**
 * 描述 : 修改密码界面
 */
public class ChangePassActivity extends BaseMvpActivity<SettingPassPresenter> implements SettingPassContract.SettingPassView {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.edit_oldpassword)
    EditText editOldpassword;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_aginpassword)
    EditText editAginpassword;
    @BindView(R.id.button_setpassconfirm)
    Button buttonSetpassconfirm;
    /**
     * Both fields are reassigned on each showLoading call. hideLoading dismisses only the latest
     * dialog.
     */
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;

    @Override
    protected SettingPassPresenter createPresenter() {
        // The activity passes itself as the view, so the callbacks below receive the presenter's
        // results.
        return new SettingPassPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_changepassword;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("修改密码");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void getSettingPasscode(RegisterPhoneCodeResponse loginResponse) {

    }

    @Override
    public void ChangePasscode(RegisterPhoneCodeResponse loginResponse) {
        ToastUtil.show("修改密码成功");
        finish();
    }

    @Override
    public void resetPasscode(RegisterPhoneCodeResponse loginResponse) {

    }

    @Override
    public void getRegiterFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading() {
        // setCancelable(false) keeps the user from dismissing the dialog while the request is
        // running.
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first, since dialog is assigned only there.
        dialog.dismiss();
    }

    @Override
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.button_setpassconfirm)
    public void onClick() {
        // Inputs are trimmed, so surrounding spaces are not part of either password.
        String oldpassword = editOldpassword.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        String aginpassword = editAginpassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldpassword)) {
            ToastUtil.show("旧密码未填写");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("新密码未填写");
            return;
        }
        // The old password is not compared with anything locally; it is handed to the presenter
        // together with the new one.
        if (!password.equals(aginpassword)) {
            ToastUtil.show("两次输入密码不一致，请重新设置");
            return;
        }
        // Drops the click silently unless OnClickUtils.isFastClick() returns true, which guards
        // against sending the request twice.
        if (!OnClickUtils.isFastClick()) {
            return;
        }
        mPresenter.ChangePasscode(oldpassword, password);
    }
}
