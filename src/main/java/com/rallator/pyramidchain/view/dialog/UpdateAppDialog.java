/*
 * Offers an app update. setData supplies the message, the download url and whether the prompt may
 * be skipped, and it must be called before the first show because initView reads these in
 * onCreate. Tapping the update button closes this prompt, shows a non-cancelable LoadingDialog and
 * starts DownloadUtil. Progress and result callbacks are posted to the UI thread to update the
 * loading text, close the loading dialog and show toasts. After a successful download, a timer
 * waits two seconds and then hands the file to DownoadUtil.installApk.
 */
package com.rallator.pyramidchain.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.utils.HttpUtils;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.DownloadUtil;
import com.rallator.pyramidchain.utils.DownoadUtil;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.ToastUtils;
import com.rallator.pyramidchain.view.LoadingDialog;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateAppDialog extends Dialog {
    private View view;
    private final Activity mContext;

    private String message, url;
    private boolean isCancelable;
    private LoadingDialog dialog3;
    private ProgressBar mPb;

    public UpdateAppDialog(Context cx) {
        super(cx, R.style.MyDialog);
        mContext = (Activity) cx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.updata_dialog_layout, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        // isCancelable drives both exits. When false, back press cannot close the dialog and the
        // close icon is GONE, so the update button is the only way out. When true, both exits are
        // available.
        setCancelable(isCancelable);
        TextView textView = view.findViewById(R.id.detailMsg);
        ImageView imageView = view.findViewById(R.id.updata_cancel);
        mPb = view.findViewById(R.id.pb);
        imageView.setVisibility(isCancelable ? View.VISIBLE : View.GONE);
        textView.setText(message);
        imageView.setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.updata_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqDown();
            }
        });
    }

    private void reqDown() {
        final LoadingDialog.Builder builder = new LoadingDialog.Builder(mContext);
        dialog3 = builder.setMessage("下载中,请稍后...")
                .setCancelable(false)
                .create();
        dialog3.show();
        // This prompt is dismissed as soon as the download starts. From here on, the LoadingDialog
        // in dialog3 shows progress.
        dismiss();
        DownloadUtil.get().download(url, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Each download callback posts its work with HttpUtils.runOnUiThread before
                // touching views or showing toasts.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog3.dismiss();
                        ToastUtil.show("下载完成！");

                    }
                });

                // The Timer runs its task once after 2000 ms on the Timer's own thread. Cancelling
                // inside the task ends that thread, and installApk is called there with the
                // downloaded file.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        if (isShowing()) {
                            dismiss();
                        }
                        DownoadUtil.installApk(mContext, file);
                    }
                }, 2000);
            }

            @Override
            public void onDownloading(int progress) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPb.setVisibility(View.VISIBLE);
                        // The percentage is written through the builder that created dialog3; for
                        // example, progress 42 gives the text 已下载42%.
                        builder.setMessagef("已下载" + progress + "%");
                        setCancelable(false);
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, the loading dialog is closed, the progress bar hidden and a
                        // toast shown. No retry is started.
                        if (isShowing()) {
                            dismiss();
                        }
                        mPb.setVisibility(View.GONE);
                        dialog3.dismiss();
                        ToastUtils.show("下载异常");
                    }
                });
            }
        });
    }

    public void setData(String message, String url, boolean isCancelable) {
        this.message = message;
        this.url = url;
        this.isCancelable = isCancelable;
    }
}
