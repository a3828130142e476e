/*
 * Shows a verification result page in a WebView. initView reads the URL from the "scanRetInfo"
 * extra. When a URL is present it hides the no-data view, enables JavaScript and mixed content
 * compatibility, cancels any page with an SSL error and loads the URL. Without a URL it shows the
 * no-data view. The action bar's left icon closes the screen.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.widget.tab.NoneDataView;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

/***
 * 功能描述:验证结果界面
 */

public class ScanCodeVefResultActivity extends BaseActivity {
    @BindView(R.id.mft_actionbar)
    TranslucentActionBar actionBar;// 标题栏
    @BindView(R.id.cft_scan_web)
    WebView webView; //网页展示
    @BindView(R.id.none_data_view)
    NoneDataView ndv;//暂无数据页面
    /**
     * Null when the "scanRetInfo" extra is missing, which selects the no-data branch.
     */
    private String webUri = null;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_scan_code_vef_rescult;
    }

    @Override
    protected void initView() {
        initActionBar();
        if (getIntent() != null) {
            webUri = getIntent().getStringExtra("scanRetInfo");
            Log.e("webUri", String.valueOf(webUri));

            // The loading dialog is dismissed in both branches. In the URL branch it is dismissed
            // right after loadUrl returns, which happens before the page finishes loading.
            showWaitingDialog("正在加载数据...");

            if (webUri != null) {
                ndv.setVisibility(View.GONE);//暂无数据页面
                // Mixed content mode is set only above API 21, so API 21 keeps the WebView
                // default.
                if (Build.VERSION.SDK_INT > 21) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                webView.getSettings().setBlockNetworkImage(false);
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setVerticalScrollBarEnabled(false);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Cancelling stops the load of any page whose certificate check fails.
                        if (handler != null) {
                            handler.cancel();
                        }
                    }
                });
                webView.loadUrl(webUri);
                hideWaitingDialog();
                Log.i("hhhhh", "ssssssssssssssssssssssss ");
            } else {
                reqNoneData();
            }

        }

    }

    /**
     * 无数据页面
     */
    private void reqNoneData() {
        // Hides the loading dialog and shows the placeholder shown when there is no URL.
        hideWaitingDialog();
        ndv.setVisibility(View.VISIBLE);//暂无数据页面
    }


    private void initActionBar() {
        // The action bar is set up only when the binding found it.
        if (actionBar != null) {
            actionBar.setStatusBar(true);
            actionBar.setTitle("验证结果");
            actionBar.setStatusLeftIcon(true);
            actionBar.setOnClickLeftIcon(this);
            //返回
            actionBar.setOnLeftIconListener(new TranslucentActionBar.OnLeftIconListener() {
                @Override
                public void OnClickLeftImg() {
                    finish();
                }
            });
        }
    }
}
