/*
 * Settings menu that sends each tapped row to its own screen through one ButterKnife click
 * handler, once onCreate has bound the views. Each handled row first asks
 * OnClickUtils.isFastClick() and leaves the screen untouched when it returns false. No presenter
 * is used, and initData only sets the title.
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
import com.rallator.pyramidchain.pyramid.mine.about.AboutUsActivity;
import com.rallator.pyramidchain.utils.OnClickUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.rela_about)
    RelativeLayout relaAbout;//关于我们
    @BindView(R.id.rela_other)
    RelativeLayout relaOther;//其它
    @BindView(R.id.rela_version)
    RelativeLayout relaVersion;//检查更新
    @BindView(R.id.rela_agreement)
    RelativeLayout relaAgreement;//政策协议
    @BindView(R.id.rlOut)
    RelativeLayout rlOut;
    @Override
    protected BasePresenter createPresenter() {
        // Returns null since the settings menu issues no requests.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields above and registers the five ids in the @OnClick list with onClick; the
        // fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        finish();
    }


    @OnClick({R.id.rela_about, R.id.rela_other, R.id.rela_version, R.id.rela_agreement, R.id.rlOut})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; ids with no case of their own fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.rela_about://关于我们
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_other://其它
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentother = new Intent(SettingActivity.this, SettingOtherActivity.class);
                startActivity(intentother);
                break;
            case R.id.rela_agreement://政策协议
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentagreement = new Intent(SettingActivity.this, SettingAgreementActivity.class);
                startActivity(intentagreement);
                break;
            case R.id.rlOut://退出登录
                // Same gate as the other rows: go on only when isFastClick() returns true.
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                // Logging out here consists only of opening RealNameLoginAuthActivity with the
                // string extra "state" set to "0"; this method clears nothing and does not finish
                // this screen, so it stays on the back stack.
                Intent intentlogin = new Intent(this, RealNameLoginAuthActivity.class);
                intentlogin.putExtra("state", "0");
                startActivity(intentlogin);

                break;
            default:
                break;
        }
    }
}
