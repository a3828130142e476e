/*
 * Shown after a device registration succeeds, and offers to turn on fingerprint verification.
 * Tapping the fingerprint row flips isFingerSelected and the selected state of its selector image.
 * Submitting while that flag is off shows a prompt, and the iris row only shows an in-development
 * notice. getFingerResult, the FingerView callback, reports that fingerprint verification is on
 * and closes the screen.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CommonTitleBar;
import com.rallator.pyramidchain.pyramid.common.BaseActivity;
import com.rallator.pyramidchain.pyramid.home.newhome.FingerCheckUtils;
import com.rallator.pyramidchain.pyramid.home.newhome.FingerView;

/**
 * @Description:功能：设备认证(注册)成功
 */
public class RegisterSuccessActivity extends BaseActivity implements FingerView {
    private RelativeLayout mLayoutFinger, mLayoutIris;
    private ImageView mIvFingerSelector, mIvIrisSelector;
    /**
     * Starts false, so submit prompts the user until the fingerprint row has been tapped an odd
     * number of times.
     */
    private boolean isFingerSelected = false;
    private boolean isIrisSelected = false;
    private FingerCheckUtils mFingerCheckUtils;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        initView();
    }

    private void initView() {
        CommonTitleBar mTitleBar = f(R.id.ctb_title_register_success);
        mTitleBar.setOnClickListener(R.string.left_button, this);

        mLayoutFinger = s(R.id.rl_finger_register_success);
        mLayoutIris = s(R.id.rl_iris_register_success);
        mIvFingerSelector = f(R.id.iv_finger_selector_register_success);
        mIvIrisSelector = f(R.id.iv_iris_selector_register_success);
        s(R.id.tv_submit_register_success);
        s(R.id.tv_skip_register_success);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.string.left_button:
                finish();
                break;
            case R.id.rl_finger_register_success:
                // Flag and selector image change together so the image always shows the current
                // choice; a second tap returns both to unselected.
                isFingerSelected = !isFingerSelected;
                mIvFingerSelector.setSelected(isFingerSelected);
                break;
            case R.id.rl_iris_register_success:
                ToastUtils.show("该功能在开发中。。。");
                break;
            case R.id.tv_submit_register_success:
                // When the flag is false the user is asked to turn the function on, and the screen
                // stays open.
                if (!isFingerSelected) {
                    ToastUtils.show("请开启功能验证");
                }
                break;
            case R.id.tv_skip_register_success:
                // Skip closes the screen the same way the back button does, without storing
                // anything.
                finish();
                break;
        }
    }

    //指纹验证回调结果
    @Override
    public void getFingerResult(int result, String data) {
        // Every callback shows the success toast and closes this screen; neither result nor data
        // is checked.
        ToastUtils.show("指纹验证开启成功");
        finish();
    }
}
