/*
 * Lets the user set an authentication password. On the confirm tap both fields are read and
 * checked, and the accepted value is written with SPUtils.setAuthPass before the screen closes.
 * Nothing is stored when any check fails; the user sees a toast and stays on the screen.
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
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

/**
 * 设置认证密码
 */
public class SettingAuthPassActivity extends BaseMvpActivity {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.edit_password)
    EditText editPassword;//输入密码
    @BindView(R.id.edit_aginpassword)
    EditText editAginpassword;//再次输入密码
    @BindView(R.id.button_setpassconfirm)
    Button buttonSetpassconfirm;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setauthpassword;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("设置认证密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.button_setpassconfirm)
    public void onClick() {
        // Both inputs are trimmed first, so leading and trailing spaces never count: "  ab1 " and
        // "ab1" both become "ab1" and match.
        String password = editPassword.getText().toString().trim();
        String aginpassword = editAginpassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("密码未填写");
            return;
        }
        if (TextUtils.isEmpty(aginpassword)) {
            ToastUtil.show("密码未填写");
            return;
        }
        // The comparison is exact and case-sensitive, so "Ab1" and "ab1" are rejected as a
        // mismatch.
        if (!password.equals(aginpassword)) {
            ToastUtil.show("两次输入密码不一致，请重新设置");
            return;
        }
        // The click gate runs only after validation, so error toasts always appear; the save goes
        // ahead only when isFastClick() returns true.
        if (!OnClickUtils.isFastClick()) {
            return;
        }
        // The stored value is the trimmed password.
        SPUtils.setAuthPass(password);
        finish();
    }
}
