/*
 * Activity base that sets dark status-bar text on a white bar, creates the subclass presenter
 * before the parent's onCreate, and detaches it in onDestroy.
 */
package com.rallator.pyramidchain.base;

import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.utils.StatusUtils;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;
    /**
     * Static, so one instance is shared by all subclasses; it only shows the repeat-login toast
     * when told the user was forced offline.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage(PyramidChainApplication.getInstance().getString(R.string.repeat_login_tip));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        // Assigned before super.onCreate, so mPresenter is already set while the parent class's
        // onCreate runs.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the detach when createPresenter returned null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 返回键
     */
    public void back(View view) {
        finish();
    }

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();
}
