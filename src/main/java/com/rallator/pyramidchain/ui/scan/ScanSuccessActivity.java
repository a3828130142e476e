/*
 * Polls the presenter with a key taken from the launching intent until a scan result arrives. It
 * then opens ScanSuccWebViewActivity with the decoded string as the URL and closes itself. A
 * Runnable on a main-thread Handler first fires after one second and then reposts itself every
 * five seconds. getScanResult is the presenter callback that ends the flow, and onDestroy sets the
 * stop flag so any pending tick returns without polling.
 */
package com.rallator.pyramidchain.ui.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ScanSuccessContract;
import com.rallator.pyramidchain.mvp.presenter.ScanSuccessPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

public class ScanSuccessActivity extends BaseMvpActivity<ScanSuccessPresenter> implements ScanSuccessContract.ScanSuccessView {
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.left)
    ImageView left;
    private boolean isStopThread = false;//停止线程标志变量false不停止，ture线程停止
    private Handler handler = new Handler();

    @Override
    protected ScanSuccessPresenter createPresenter() {
        return new ScanSuccessPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_scansuccess;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("扫一扫");
        // 前一个页面传过来数据
        final String key = getIntent().getStringExtra("key");
        Runnable taskRun = new Runnable() {
            @Override
            public void run() {
                if (isStopThread) return;//如果为true则停止
                // If the intent carried no "key" extra, getStringExtra gives null and that null is
                // passed to the presenter unchanged.
                mPresenter.getScanQrCode(key);

                // The next tick is scheduled right after the request is issued, so ticks keep
                // coming every five seconds whether or not the previous response has arrived.
                handler.postDelayed(this, 5000);//延迟5秒再次执行run方法
            }
        };

        handler.postDelayed(taskRun, 1000);//延迟1秒执行run方法
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this);

    }

    @Override
    public void getScanResult(BaseRSAResult responseBody) {
        // The response data is decoded through DataTransform, and the resulting string is used
        // directly as the "url" extra.
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("二维码扫码成功===========",result);
        Intent intent = new Intent(this, ScanSuccWebViewActivity.class);
        intent.putExtra("url", result);
        startActivity(intent);
        finish();
    }

    @Override
    public void getFailure(String response, int code) {
        // A failure only shows a toast, and polling carries on at the next tick.
        ToastUtil.show(response);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStopThread = true;//停止轮询
    }

}
