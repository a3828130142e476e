/*
 * Shows one news article: it reads the title and URL from the launching intent, loads the URL into
 * a JavaScript-enabled WebView, and puts the title in a translucent action bar whose left icon
 * closes the screen.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;

/**
 * 新闻详情
 */

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.cpy_add_actionbar)
    TranslucentActionBar actionBar;

    @BindView(R.id.news_web)
    WebView webView;

    private String view_title;
    private String content = null;
    private String webUri = null;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        if(getIntent() !=null){
            view_title = getIntent().getStringExtra("news_title");
            content = getIntent().getStringExtra("news_content");
            webUri = getIntent().getStringExtra("news_uri");
            Log.i("hhh ", "ddddddddddddd " + webUri);
            // Without a news_uri extra the WebView is left unloaded, but the action bar is still
            // set up.
            if(null !=webUri){

                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setVerticalScrollBarEnabled(false); //垂直滚动条不显示
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to an external browser.
                webView.setWebViewClient(new WebViewClient());

                webView.loadUrl(webUri);
            }
        }
        // Runs after the extras are read, so view_title is already set; it may be null if the
        // extra was absent.
        initActionBar();
    }
    private void initActionBar() {
        if (actionBar != null) {

            actionBar.setStatusBar(true);
            actionBar.setTitle(view_title);
            actionBar.setStatusLeftIcon(true);
            actionBar.setOnClickLeftIcon(this);
            actionBar.setOnLeftIconListener(new TranslucentActionBar.OnLeftIconListener() {
                @Override
                public void OnClickLeftImg() {
                    NewsDetailActivity.this.finish();
                }
            });
        }
    }
}
