/*
 * initView reads the url and title extras and sets up the action bar with a back icon. It then
 * loads the page in a JavaScript-enabled WebView. The back key first steps back through the page
 * history and leaves the screen only when there is none.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

/**
 * Shows a web page ("url") under a title ("title"; the register screen passes its agreement title
 * as "deal_title"), with the layout of NewsDetailActivity.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which Android requires
        // to start an activity from outside an activity task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // "deal_title" is read only when "title" is missing or empty.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("deal_title");
        }
        TranslucentActionBar actionBar = f(R.id.cpy_add_actionbar);
        actionBar.setStatusBar(true);
        actionBar.setTitle(title);
        actionBar.setStatusLeftIcon(true);
        actionBar.setOnClickLeftIcon(this);
        actionBar.setOnLeftIconListener(new TranslucentActionBar.OnLeftIconListener() {
            @Override
            public void OnClickLeftImg() {
                finish();
            }
        });
        webView = f(R.id.news_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url, the screen shows its title over an empty WebView.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before initView has set webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
