package com.rallator.pyramidchain.zhifubao;

import android.os.Bundle;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseActivity;
import com.rallator.pyramidchain.utils.Utils;

/**
 * Alipay test screen. No Alipay SDK is bundled, so the order string (extra "orderStr") is handed
 * to the Alipay app by its URL scheme (Utils.payV2) and no payment result ever comes back: the
 * result shown is always unpaid.
 */
public class PayDemoActivity extends BaseActivity {
    private TextView tvPayResult;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_demo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPayResult = findViewById(R.id.tvPayResult);
        String orderStr = getIntent().getStringExtra("orderStr");
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            Utils.payV2(orderStr, this);
            tvPayResult.setText("支付结果：未支付");
        });
    }
}
