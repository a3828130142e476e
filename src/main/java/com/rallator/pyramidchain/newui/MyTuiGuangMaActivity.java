/*
 * Shows the user's promotion code and a QR code, both read from stored preferences "tuiguangma"
 * and "erweimaxiazai", and lets the user copy the code or share a snapshot. There is no presenter;
 * all actions are handled in onClick.
 */
package com.rallator.pyramidchain.newui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityMyTuiGuangMaBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.BasePresenter;
import com.rallator.pyramidchain.newui.dialog.ShareDialog;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.zxing.encode.CodeCreator;

public class MyTuiGuangMaActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityMyTuiGuangMaBinding mViewDataBinding;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_tui_guang_ma;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.fullScreen(this);
        mViewDataBinding = (ActivityMyTuiGuangMaBinding) getViewDataBinding();

        /**分享*/
        mViewDataBinding.tvShare.setVisibility(View.VISIBLE);
        mViewDataBinding.tvShare.setOnClickListener(this);
        /**返回*/
        mViewDataBinding.ivBack.setOnClickListener(this);
        /**点击复制推广码*/
        mViewDataBinding.tvCopy.setOnClickListener(this);


        // An unset preference shows whatever SPUtils returns for a missing key.
        mViewDataBinding.tvMa.setText(SPUtils.getPrefString("tuiguangma"));
        try {
            // If QR generation throws, the trace is printed and the image view keeps its layout
            // content.
            Bitmap bitmap = CodeCreator.createQRCode(SPUtils.getPrefString("erweimaxiazai"));
            mViewDataBinding.ivCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCopy:
                // Copies the code as currently displayed in tvMa, not a fresh read of the
                // preference.
                Utils.copy(mViewDataBinding.tvMa.getText().toString());
                break;
            case R.id.tvShare:
                // The share and copy buttons are hidden before rlFen is captured, so they are left
                // out of the shared image. They are shown again after the dialog opens; the
                // capture has already happened by then.
                mViewDataBinding.tvShare.setVisibility(View.GONE);
                mViewDataBinding.tvCopy.setVisibility(View.GONE);
                ShareDialog shareDialog = new ShareDialog(this);
                try {
                    // A failed capture is only printed; the dialog is still shown, without the
                    // snapshot being set.
                    shareDialog.setShare(Utils.getBitmap(mViewDataBinding.rlFen));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareDialog.show();
                mViewDataBinding.tvShare.setVisibility(View.VISIBLE);
                mViewDataBinding.tvCopy.setVisibility(View.VISIBLE);
                break;
        }
    }
}
