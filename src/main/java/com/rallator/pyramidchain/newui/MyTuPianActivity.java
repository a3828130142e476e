/*
 * Shows a remote image in a WebView. The tupianurl extra is appended to AppConst.BASE_URL_MANGE
 * and AppConst.OssImage, and the resulting URL is loaded. There is no presenter, and the back icon
 * finishes the activity.
 */
package com.rallator.pyramidchain.newui;

import android.os.Bundle;
import android.view.View;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityTupianBinding;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.utils.StatusUtils;

public class MyTuPianActivity extends BaseMvpActivity implements View.OnClickListener {


    private ActivityTupianBinding mViewDataBinding;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tupian;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.fullScreen(this);
        mViewDataBinding = (ActivityTupianBinding) getViewDataBinding();
        mViewDataBinding.ivBack.setOnClickListener(this);
        String tupianurl = getIntent().getStringExtra("tupianurl");
        LogUtils.i("-----------------333-----" + tupianurl);
        // Plain concatenation with no separator: a tupianurl of "a/b.png" becomes BASE_URL_MANGE +
        // OssImage + "a/b.png", so any needed slash must come from the constants or the extra.
        String newurl = AppConst.BASE_URL_MANGE + AppConst.OssImage + tupianurl;

        LogUtils.i("-----------------222--url---" + newurl);
        MD5Utils.generateSign("<");
        mViewDataBinding.webview.loadUrl(newurl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
