/*
 * Shows a web page in a WebView, with the url and header title taken from the launching Intent's
 * "url" and "title" extras. The WebView is set up with JavaScript and DOM storage on, no zoom, and
 * a 12-point default font. Caches and web storage are cleared before loading. Both header icons
 * close the screen.
 */
package com.rallator.pyramidchain.newui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.StatusUtils;

import java.nio.charset.Charset;

public class ContractWebViewActivityShow extends AppCompatActivity {

    public static final Charset charset = Charset.forName("utf-8");
    private String mTitle;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tvUrl)
    TextView tvUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractwebview);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusUtils.setDisColor(this);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view; before this call every bound field is null.
        ButterKnife.bind(this);
        // Either extra is null if the Intent does not carry it.
        String url = getIntent().getStringExtra("url");

        mTitle = getIntent().getStringExtra("title");
        titleHead.setText(mTitle);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//JS交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);//缩放
        webSettings.setUseWideViewPort(true);//使用宽视角
        // setMixedContentMode exists only from API 21, hence the guard. It stops an https page from
        // loading http scripts; http images and media still load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setLoadWithOverviewMode(true);
        // Caching is turned off, and the HTTP cache and all web storage data are cleared before
        // loading, so each opening fetches the page fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearCache(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        WebStorage.getInstance().deleteAllData();
        mWebView.loadUrl(url);
        left.setVisibility(View.VISIBLE);
        // The left and right icons both just finish the activity; only left is made visible here,
        // and right keeps the visibility it has in the layout.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
