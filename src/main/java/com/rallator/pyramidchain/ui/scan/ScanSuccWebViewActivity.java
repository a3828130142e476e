/*
 * Reuses the contract web view layout, hides its right control, button and URL row, and sets up a
 * WebView whose progress bar follows page loading. initData reads the "url" extra and either loads
 * it or renders it as escaped text. Both back() and the left arrow close the screen.
 */
package com.rallator.pyramidchain.ui.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseActivity;

/**
 * Result of a credential scan: ScanSuccessActivity passes the decrypted answer as "url". A web
 * address is opened; any other text is shown as it is.
 */
public class ScanSuccWebViewActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contractwebview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_head)).setText("扫一扫");
        findViewById(R.id.left).setOnClickListener(v -> finish());
        findViewById(R.id.right).setVisibility(View.GONE);
        findViewById(R.id.button).setVisibility(View.GONE);
        findViewById(R.id.tvUrl).setVisibility(View.GONE);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again if a later load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing extra becomes the empty string, which takes the text branch and renders an
        // empty page.
        if (url == null) {
            url = "";
        }
        String scheme = url.trim().toLowerCase();
        if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
            webView.loadUrl(url.trim());
        } else {
            progressBar.setVisibility(View.GONE);
            // htmlEncode escapes markup characters such as <, > and &, so scanned text is shown
            // literally rather than parsed. The bar is hidden here because no load progress
            // follows.
            webView.loadDataWithBaseURL(null, TextUtils.htmlEncode(url), "text/html", "utf-8", null);
        }
    }

    public void back(View view) {
        finish();
    }
}
