package com.rallator.pyramidchain.pyramid.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.SplashContract;
import com.rallator.pyramidchain.mvp.presenter.SplashPresenter;
import com.rallator.pyramidchain.ui.LoginActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.GestureLoginActivity;
import com.rallator.pyramidchain.ui.register.RegisterPhoneActivity;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.Utils;

/**
 * Splash and router. Without a saved login it opens the phone login; with one it fetches the IM user
 * signature, logs in to IM and opens the main screen, or the gesture unlock or the password login
 * when a gesture lock or a login password is set.
 */
public class WelcomeActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.SplashView {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(SPUtils.getUSERID()) || TextUtils.isEmpty(SPUtils.getTOKEN())) {
            go(RegisterPhoneActivity.class);
        } else if (SPUtils.getSettingGesturepass()) {
            go(GestureLoginActivity.class);
        } else if (SPUtils.getSettingloginpass()) {
            go(LoginActivity.class);
        } else {
            mPresenter.LoginTIM();
        }
    }

    @Override
    public void LoginTIM(BaseRSAResult response) {
        if (response.getCode() != 1) {
            go(MainActivity.class);
            return;
        }
        Utils.loginIm(response.getData(), () -> go(MainActivity.class));
    }

    @Override
    public void getFailure(String message, int code) {
        // Without the IM signature the app still opens; chat logs in again from the main screen.
        go(MainActivity.class);
    }

    private void go(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
