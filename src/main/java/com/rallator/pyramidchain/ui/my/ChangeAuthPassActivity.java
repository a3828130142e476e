/*
 * Changes a password that is kept only in local storage, with no presenter or network call.
 * onClick checks that the old and new fields are filled and that the new password matches its
 * confirmation. It then compares the old password with SPUtils.getAuthPass() and, when every check
 * passes, saves the new value with SPUtils.setAuthPass and closes the screen.
 */
package com.rallator.pyramidchain.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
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

public class ChangeAuthPassActivity extends BaseMvpActivity {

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

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the whole change is handled locally in onClick.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_changeauthpassword;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("修改认证密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.button_setpassconfirm)
    public void onClick() {
        // All three inputs are trimmed, so leading and trailing spaces are never stored or
        // compared.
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
        // An empty confirmation with a filled new password fails here. This check runs before the
        // stored password is consulted.
        if (!password.equals(aginpassword)) {
            ToastUtil.show("两次输入密码不一致，请重新设置");
            return;
        }
        // the entered old password must match the stored one
        if (!oldpassword.equals(SPUtils.getAuthPass())) {
            ToastUtil.show("新密码和旧密码不一致");
            return;
        }
        // The click continues only when OnClickUtils.isFastClick() returns true; otherwise it is
        // dropped without a message.
        if (!OnClickUtils.isFastClick()) {
            return;
        }
        // Reached only after every check passes, so a failed attempt leaves the stored value
        // unchanged.
        SPUtils.setAuthPass(password);
        finish();
    }
}
