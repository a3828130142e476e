/*
 * Chains a signature pad to saving, upload and face verification. initData wires the back, undo
 * and confirm buttons, and confirm passes the pad's bitmap to saveAndUpload. That method writes
 * one PNG under the app's files directory, shows a loading dialog and uploads the file. Only a
 * non-empty returned address starts face signing, and onMessageEvent closes the screen when the
 * matching event arrives.
 */
package com.rallator.pyramidchain.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.view.HandwritingBoardView;
import com.rallator.pyramidchain.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同签名: landscape pad where the user draws a signature for the contract open in
 * ContractWebViewActivity. The drawing is saved as a PNG and uploaded, then face verification runs
 * with the upload address; its "hetongziqian" result goes to ContractWebViewActivity, which sends
 * the signature, and this screen closes.
 */
public class SignInterfaceActivity extends BaseActivity {
    private HandwritingBoardView handwriting;
    private LoadingDialog dialog;
    private String contractId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_signinterface;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Not cancelable, so the dialog stays up until one of the two upload callbacks dismisses
        // it.
        dialog = new LoadingDialog.Builder(this).setCancelable(false).create();
        contractId = getIntent().getStringExtra("contractId");
        LogUtils.i("-------------签名--contractId--" + contractId + "--hash--" + getIntent().getStringExtra("hash"));
        handwriting = findViewById(R.id.handwriting);
        findViewById(R.id.left).setOnClickListener(v -> finish());
        // The cancel button undoes the last stroke; it does not leave the screen.
        findViewById(R.id.button_cancle).setOnClickListener(v -> handwriting.undo());
        findViewById(R.id.button_ok).setOnClickListener(v -> saveAndUpload(handwriting.getBitmap()));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void back(View view) {
        finish();
    }

    private void saveAndUpload(Bitmap bitmap) {
        File dir = new File(getFilesDir(), "images");
        // Returns silently when the pad gives no bitmap or the folder cannot be made; && binds
        // tighter than ||, so mkdirs runs only when the folder is missing.
        if (bitmap == null || !dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The fixed name means each confirm overwrites the previous signature file.
        File file = new File(dir, "signimage.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value 80.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
        } catch (IOException e) {
            ToastUtil.show("签名保存失败");
            return;
        }
        dialog.show();
        Utils.upload(file, "4", "signName", new Utils.Upload() {
            @Override
            public void imgUrl(String url) {
                dialog.dismiss();
                // An empty address only closes the dialog, with no message, and leaves the user on
                // the pad.
                if (!TextUtils.isEmpty(url)) {
                    // The address comes back as the message of the "hetongziqian" event.
                    Utils.goToFaceSign(SignInterfaceActivity.this, "hetongziqian", url);
                }
            }

            @Override
            public void imgUrlFail(String message) {
                dialog.dismiss();
                ToastUtil.show(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with any other content are ignored.
        if (TextUtils.equals(event.getContent(), "hetongziqian")) {
            finish();
        }
    }
}
