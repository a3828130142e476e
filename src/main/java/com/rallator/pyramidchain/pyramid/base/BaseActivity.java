package com.rallator.pyramidchain.pyramid.base;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the older pyramid screens: sets getContentViewLayout(), binds the ButterKnife views, then
 * calls initView() and initViewData(). The waiting dialog of pyramid.common.BaseActivity is kept in
 * mLoadingWait while it is showing, so subclasses can add a key listener to it.
 */
public abstract class BaseActivity extends com.rallator.pyramidchain.pyramid.common.BaseActivity {

    /**
     * The waiting dialog currently showing, or null.
     */
    protected Dialog mLoadingWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayout());
        ButterKnife.bind(this);
        initView();
        initViewData();
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewLayout();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据，子类按需重写
     */
    public void initViewData() {
    }

    @Override
    public Dialog showWaitingDialog(String tips) {
        mLoadingWait = super.showWaitingDialog(tips);
        return mLoadingWait;
    }

    @Override
    public void hideWaitingDialog() {
        super.hideWaitingDialog();
        mLoadingWait = null;
    }
}
