/*
 * Abstract fragment base that mirrors BaseActivity. It keeps the host activity from onAttach and
 * reads the stored user record in onCreate. It offers lookup helpers that search a caller-supplied
 * root view, and it manages one loading dialog. The dialog is built against getActivity(), so it
 * may only be shown while the fragment is attached.
 */
package com.rallator.pyramidchain.pyramid.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.LoadingDialog;

/**
 * 封装Fragment基类,统一设置及封装常用方法
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener{
    protected Activity mActivity;

    /**登录用户信息**/
    protected UserInfo mUserInfo;
    // 弹出等待对话框
    private LoadingDialog mLoadingWait;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取用户最新信息
        mUserInfo = new UserDataDao(PyramidChainApplication.getContext()).getSelectCommon();
    }

    /**
     * 简化findViewById方法，简化View获取方法
     *
     * @param id R.id值
     * @return 控件View
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T f(View v, int id) {
        // The root view is passed in because a fragment has no findViewById of its own; callers
        // supply the view they inflated.
        View item = v.findViewById(id);
        return (T) item;
    }

    /**
     * 简化设置View监听器写法，用法同findViewById，会自动添加监听器，同时在Fragment中需重写onClick方法
     *
     * @param id R.id值
     * @return 控件View
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T s(View v, int id) {
        View item = v.findViewById(id);
        item.setOnClickListener(this);
        return (T) item;
    }

    /**
     * 设置按钮监听器，使用该方法无需重写findViewById方法
     *
     * @param ids R.id值
     */
    protected void $s(View v, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            // Each id must resolve under v; otherwise the null result makes setOnClickListener
            // throw.
            v.findViewById(ids[i]).setOnClickListener(this);
        }
    }

    /**
     * 点击事件，子类按需重写
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 弹出耗时操作等待提示框
     *
     * @param tips 提示内容，不传为默认"正在加载数据..."
     */
    public Dialog showWaitingDialog(String tips) {
        // 先关闭上一个对话框
        hideWaitingDialog();

        View view = View.inflate(getActivity(), R.layout.dialog_loading, null);
        if (TextUtils.isEmpty(tips)) {
            tips = "正在加载数据...";
        }
        ((TextView) view.findViewById(R.id.tv_tips)).setText(tips);
        mLoadingWait = new LoadingDialog(getActivity(), view, R.style.MyDialog);
        mLoadingWait.show();
        // Only touches outside the dialog are disabled here, whereas BaseActivity's version calls
        // setCancelable(false).
        mLoadingWait.setCanceledOnTouchOutside(false);
        return mLoadingWait;
    }

    /**
     * 隐藏数据等待对话框
     */
    public void hideWaitingDialog() {
        if (null != mLoadingWait) {
            mLoadingWait.dismiss();
            mLoadingWait = null;
        }
    }

    /***
     * Fragment注销
     */
    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the dialog is dismissed while its activity still exists.
        hideWaitingDialog();
        super.onDestroy();
    }
}
