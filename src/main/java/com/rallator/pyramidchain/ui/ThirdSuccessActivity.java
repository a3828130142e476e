/*
 * Shows the success screen after signing or sealing. The "type" extra chooses the signing or
 * sealing text and animation. The "contenttype" extra decides the exit: when it is empty, both the
 * button and the back key end the whole application through PyramidChainApplication.exit, and
 * otherwise they only finish this screen.
 */
package com.rallator.pyramidchain.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.presenter.ConLoginPresenter;
import com.rallator.pyramidchain.utils.AppUtil;
import com.rallator.pyramidchain.view.LoadingDialog;

public class ThirdSuccessActivity extends BaseMvpActivity {
    @BindView(R.id.ivDonghua)
    ImageView ivDonghua;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.tvT)
    TextView tvT;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_third_succ;
    }

    @Override
    protected ConLoginPresenter createPresenter() {
        // There is no presenter; this screen makes no requests.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assigns the shared dialog field a loading dialog that the user can't dismiss.
        dialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .create();
        Bundle bundle = getIntent().getExtras();
        String status = bundle.getString("type");
        contenttype = bundle.getString("contenttype");
        // An empty contenttype marks the third-party contract entry and labels the button
        // "返回三方合同"; other entries use "返回".
        buttonOk.setText(TextUtils.isEmpty(contenttype) ? "返回三方合同" : "返回");
        if (TextUtils.equals(contenttype, "ACCESSSIGN")) {//企业年报
            tvT.setText("企业年报流程");
            buttonOk.setText("返回");
        }
        // Status "签名" gives the signing message and any other status gives the sealing message.
        tvT.setText(TextUtils.equals(status, "签名") ? "签名成功" : "盖章成功");
        //动图
        ivDonghua.setLayoutParams(new RelativeLayout.LayoutParams(Integer.valueOf(AppUtil.getWidth(this)), Integer.valueOf(AppUtil.getWidth(this))));
        // The animation is sized as a square of screen width and matches the same status choice.
        GlideEngine.loadImageGif(this, TextUtils.equals(status, "签名") ? R.drawable.donghua_qianming_success : R.drawable.donghua_gaishang_success, ivDonghua);
    }

    private String contenttype;

    /**
     * Treats the back key like the ok button and returns true so the default back handling doesn't
     * also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(contenttype)) {
                PyramidChainApplication.exit();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.button_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_ok:
                if (TextUtils.isEmpty(contenttype)) {
                    PyramidChainApplication.exit();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
