package com.rallator.pyramidchain.mvp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.ui.im.login.UserInfo;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * MVP activity base: creates the presenter and a shared loading dialog before the layout is set,
 * inflates the layout through data binding (getViewDataBinding() is null for a plain layout) and
 * detaches the presenter when destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;
    /**
     * Loading dialog shown by showLoading() and closed by hideLoading().
     */
    protected LoadingDialog dialog;
    private ViewDataBinding mViewDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both exist before initView/initData run inside super.onCreate.
        mPresenter = createPresenter();
        dialog = new LoadingDialog.Builder(this).setCancelable(false).create();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setLayout(int layoutResID) {
        mViewDataBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    public ViewDataBinding getViewDataBinding() {
        return mViewDataBinding;
    }

    public void showLoading() {
        if (dialog != null && !isFinishing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showNoData() {
    }

    /**
     * 返回键（布局 onClick）
     */
    public void back(View view) {
        finish();
    }

    /**
     * Signs the IM kit in with the IM account saved on this device, when that account is set to
     * sign in by itself.
     */
    protected void initTim() {
        UserInfo imUser = UserInfo.getInstance();
        if (!imUser.isAutoLogin() || TextUtils.isEmpty(imUser.getUserId())) {
            return;
        }
        TUIKit.login(imUser.getUserId(), imUser.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.w("BaseMvpActivity", "IM login failed: " + errCode + " " + errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();
}
