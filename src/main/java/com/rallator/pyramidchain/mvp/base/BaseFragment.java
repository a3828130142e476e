package com.rallator.pyramidchain.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rallator.pyramidchain.view.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment base of the newer screens: inflates setLayoutId(), binds the ButterKnife views, builds
 * the shared loading dialog, then runs initVariables, createPresenter, initView and initData in
 * that order. The presenter is detached when the fragment is destroyed.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {

    protected P mPresenter;
    /**
     * Builder of the shared loading dialog; subclasses may build further dialogs from it.
     */
    protected LoadingDialog.Builder builder1;
    protected LoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        builder1 = new LoadingDialog.Builder(getActivity()).setCancelable(false);
        dialog = builder1.create();
        initVariables();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = createPresenter();
        initView();
        initData();
        return view;
    }

    /**
     * Views with an empty state override this.
     */
    public void showNoData() {
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 设置布局
     */
    protected abstract int setLayoutId();

    /**
     * 初始化变量（Presenter 尚未创建）
     */
    protected abstract void initVariables();

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
