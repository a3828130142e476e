/*
 * Test screen whose four tap targets each start one payment or sharing path. tv1 opens
 * PayDemoActivity, tv2 shares a web page, tv3 starts a payment through Utils with empty arguments,
 * and tv4 shares a bitmap of the llRoot layout. The screen has no presenter, so createPresenter
 * returns null.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityTest2Binding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.zhifubao.PayDemoActivity;

public class TestActivity extends BaseMvpActivity {
    private IWXAPI api;
    private String com_2 = "11111111111";
    private String text = "99999999999999";
    private ActivityTest2Binding mViewDataBinding;
    private byte[] mBytes;

    @Override
    public void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mViewDataBinding = (ActivityTest2Binding) getViewDataBinding();
        mViewDataBinding.tv1.setOnClickListener(v -> {
            startActivity(new Intent(TestActivity.this, PayDemoActivity.class));

        });
        mViewDataBinding.tv2.setOnClickListener(v -> {
            Utils.shareWeb(false);
        });
        mViewDataBinding.tv3.setOnClickListener(v -> {
            Utils.weiXinZhiFu("", "", "", "");
        });
        mViewDataBinding.tv4.setOnClickListener(v -> {
            // Capturing the view or sharing the image can throw. The exception is only printed, so
            // a failed tap leaves the screen as it was.
            try {
                Utils.shareImg(Utils.getBitmap(mViewDataBinding.llRoot), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because each action here goes straight to Utils or to another
        // activity.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_test2;
    }


}
