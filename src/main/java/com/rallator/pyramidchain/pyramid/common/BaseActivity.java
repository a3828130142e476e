/*
 * Abstract activity base that sets up an edge-to-edge window with a transparent status bar and
 * loads the stored user record. It registers each instance with ActivityCollector from onCreate
 * until onDestroy. Subclasses get short lookup helpers: f for a plain lookup, and s and $s for a
 * lookup that also wires the click to this activity's onClick. They also get one managed loading
 * dialog, shown by showWaitingDialog and cleared by hideWaitingDialog.
 */
package com.rallator.pyramidchain.pyramid.common;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 封装Activity基类,统一设置及封装常用方法
 *
 */
public abstract class  BaseActivity extends AutoLayoutActivity implements View.OnClickListener{

    private final static String TAG = BaseActivity.class.getSimpleName();
    protected UserInfo mUserInfo; // 登入用户信息
    private LoadingDialog mDialogWaiting; // 弹出等待对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态栏设置：内容延伸到状态栏下方，状态栏透明
        Window window = getWindow();
        // These layout flags let the content draw under the status bar, and LAYOUT_STABLE keeps
        // the reported insets steady while bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with this flag set, and both calls need API 21
            // or higher.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // 获取用户最新信息
        mUserInfo = new UserDataDao(PyramidChainApplication.getContext()).getSelectCommon();

        /** 将每一个BaseActivity都加入全局ActivityCollector */
        ActivityCollector.addActivity(this);
    }

    /**
     * 简化findViewById方法，简化View获取方法
     *
     * @param id R.id值
     * @return 控件View
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T f(int id) {
        // The cast is unchecked: asking for the wrong type fails with ClassCastException where the
        // caller assigns the result, and an id that is missing yields null.
        View v = findViewById(id);
        return (T) v;
    }

    /**
     * 简化设置View监听器写法，用法同findViewById，会自动添加监听器，同时在Activity中需重写onClick方法
     *
     * @param id R.id值
     * @return 控件View
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T s(int id) {
        View v = findViewById(id);
        // findViewById returns null for an id that is not in the content view, and this call would
        // then throw, so the id must be present.
        v.setOnClickListener(this);
        return (T) v;
    }

    /**
     * 设置按钮监听器，使用该方法无需重写findViewById方法
     *
     * @param ids R.id值
     */
    protected void $s(int... ids) {
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(this);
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

        View view = View.inflate(this, R.layout.dialog_loading, null);
        if (TextUtils.isEmpty(tips)) {
            tips = "正在加载数据...";
        }
        ((TextView) view.findViewById(R.id.tv_tips)).setText(tips);
        // The reference is kept so hideWaitingDialog and onDestroy can dismiss the dialog; hiding
        // first above leaves no earlier dialog showing untracked.
        mDialogWaiting = new LoadingDialog(this, view, R.style.MyDialog);
        mDialogWaiting.show();
        // Makes the dialog non-cancelable, so it closes only through hideWaitingDialog.
        mDialogWaiting.setCancelable(false);
        return mDialogWaiting;
    }

    /**
     * 隐藏数据等待对话框
     */
    public void hideWaitingDialog() {
        if (null != mDialogWaiting) {
            mDialogWaiting.dismiss();
            mDialogWaiting = null;
        }
    }

    /***
     * Activity注销
     */
    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to an
        // activity being destroyed.
        hideWaitingDialog();
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
