/*
 * Shows the security menu and opens one of two password screens, depending on which row is tapped.
 * ButterKnife wires the rows to onClick once onCreate has bound the view. The screen has no
 * presenter and loads no data, so initData only sets the title.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.utils.OnClickUtils;

/**
 * 安全
 */
public class SecurityActivity extends BaseMvpActivity {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.rela_loginpass)
    RelativeLayout relaLoginpass;
    @BindView(R.id.rela_licencepass)
    RelativeLayout relaLicencepass;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null: the screen makes no requests, so it needs no presenter.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_security;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("安全");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler; the bound fields are null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.rela_loginpass, R.id.rela_licencepass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_loginpass://登录密码
                // The click only goes through when OnClickUtils.isFastClick() returns true;
                // otherwise the tap is dropped without opening anything.
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SecurityActivity.this, LoginPassActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_licencepass://证书密码
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentlice = new Intent(SecurityActivity.this, LegalPassActivity.class);
                startActivity(intentlice);
                break;
            default:
                break;
        }
    }
}
