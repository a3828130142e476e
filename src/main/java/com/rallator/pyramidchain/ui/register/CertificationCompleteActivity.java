/*
 * Completion screen titled "认证完成" whose confirm button opens SetPasswordActivity with the extra
 * "state" set to "0". Views are bound by ButterKnife after the base onCreate, and no presenter is
 * used.
 */
package com.rallator.pyramidchain.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.utils.OnClickUtils;

/**
 * 认证完成类
 */
public class CertificationCompleteActivity extends BaseMvpActivity {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_certificationcomplete;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("认证完成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button_confirm)
    public void onClick() {
        // A click proceeds only when OnClickUtils.isFastClick returns true; a false result drops
        // the click.
        if (!OnClickUtils.isFastClick()) {
            return;
        }
        // This screen is not finished, so going back from the password screen returns here.
        startActivity(new Intent(this, SetPasswordActivity.class).putExtra("state", "0"));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
