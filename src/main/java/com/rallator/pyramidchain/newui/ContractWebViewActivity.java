/*
 * Hosts one of several web portals in a WebView and connects the page to native features. initData
 * picks the start URL from the "title" extra, configures the WebView and builds a JSON login
 * payload into req_json through getStrDate; for the gzba and zizhi titles this waits until the
 * presenter's confirmLoginCallback. onPageFinished then hands req_json once to the page's login
 * function. The page calls native code through the "android" JS interface (JsInteration) for
 * signing, sealing, OCR, scanning, face checks, payment and search history, and results come back
 * through onActivityResult, EventBus MessageEvents or presenter callbacks, which push them to page
 * functions with evaluateJavascript. Signing state such as hash, contractId, contractIds,
 * mNotaryId and certificateId is written by one JS call and read later when a signature is built,
 * so that call must come first.
 */
package com.rallator.pyramidchain.newui;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxingstr.client.android.CaptureActivity2;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.db.KeyDaoBean;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BusinessBean;
import com.rallator.pyramidchain.mvp.bean.ColLoginBean;
import com.rallator.pyramidchain.mvp.bean.DzgzListBean;
import com.rallator.pyramidchain.mvp.bean.LeggBean;
import com.rallator.pyramidchain.mvp.bean.LogComVoBean;
import com.rallator.pyramidchain.mvp.bean.LogCompanyListVoBean;
import com.rallator.pyramidchain.mvp.bean.LogQrCodeBean;
import com.rallator.pyramidchain.mvp.bean.LogUserVoBean;
import com.rallator.pyramidchain.mvp.bean.PersonalCardBean;
import com.rallator.pyramidchain.mvp.bean.SaoMaBean;
import com.rallator.pyramidchain.mvp.bean.WebviewSiginBean;
import com.rallator.pyramidchain.mvp.presenter.ConWebPresenter;
import com.rallator.pyramidchain.mvp.view.ConViews;
import com.rallator.pyramidchain.ui.SignInterfaceActivity;
import com.rallator.pyramidchain.ui.fristpage.PhoneNewActivity;
import com.rallator.pyramidchain.ui.my.SettingAuthPassActivity;
import com.rallator.pyramidchain.ui.scan.LoginAuthActivity;
import com.rallator.pyramidchain.utils.AppUtil;
import com.rallator.pyramidchain.utils.BitmapUtil;
import com.rallator.pyramidchain.utils.CommUtils;
import com.rallator.pyramidchain.utils.FileUtil;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.utils.ToastUtils;
import com.rallator.pyramidchain.utils.UIUtils;
import com.rallator.pyramidchain.utils.Utils;
import com.rallator.pyramidchain.utils.sm.sm2.SM2Helper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2SignResult;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.QuanXianDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ContractWebViewActivity extends BaseMvpActivity<ConWebPresenter> implements ConViews {
    /**
     * UTF-8 turns the hash and the id strings into the byte arrays given to SM2Helper.sign, so
     * changing it changes the exact input of every signature built in setPubK and sealCallBack.
     */
    public static final Charset charset = Charset.forName("utf-8");
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tvUrl)
    TextView tvUrl;
    /**
     * Filled by getStrDate from the "result" extra and null when that extra is empty. Later steps
     * read it with null checks for questidnum and for the "code" and "name" payload fields.
     */
    LogUserVoBean logUserVoBean;
    LogCompanyListVoBean logCompanyListVoBean;
    /**
     * Login payload that getStrDate serialises and onPageFinished hands to Seal1Test, logIn or
     * LoginApp. It stays empty if getStrDate never gets as far as serialising, and then the page
     * receives an empty string.
     */
    String req_json = "";
    String logResult;
    /**
     * One-shot guards. isFirst limits the login, face-callback and suyuan injections in
     * onPageFinished to one run. isFirstDai limits the ID-photo reset in onReceivedTitle to the
     * first header that contains the agent literal.
     */
    private boolean isFirst, isFirstDai;
    /**
     * Shared by the danganchaxun and danganguanli titles, so LoginApp is injected once whichever
     * of the two portals is open.
     */
    private boolean isFirstDang;
    private boolean isFirstFace;
    private String orignUrl;

    private String mTitle;
    String contractId;
    private WebSettings mWebSettings;
    /**
     * SM2 signer id for seal signatures. Seal() picks it as contractId, else notaryId, else
     * certificateId, and sealCallBack reads it. It is separate from contractId, which only the
     * signName path uses.
     */
    String contractIdddd;
    private String userNoticeId;
    private String fieldFour;
    private String keyCon;
    private String contractType;
    private String matterType;
    private String pcType;
    private String pcIds;
    private String codeNum;
    private String compay;
    /**
     * Counts logIn injections for the zizhi title. After two finished pages it stops at 2, and the
     * ziZhiFaceCallback branch in onPageFinished can then run once.
     */
    private int count = 0;
    /**
     * Last page title from onReceivedTitle. The back-key handler and the file chooser compare it
     * against fixed title literals to pick special behaviour.
     */
    private String noBack;
    private String zizhisaomainfo;
    private String uscc;
    private String keyuscc;
    /**
     * The seal the page confirmed through yes(). saveId appends it to the certified list when the
     * dzgzrenzheng event arrives, so yes() must have set it before that event.
     */
    private DzgzListBean.DzgzBean mYesdzgzBean;
    private String contractIds, mNotaryId;
    private String certificateId;
    private String syCode;
    private boolean weixinAvilible;
    private boolean isWeixinzhifu, isReload, isDiCom;
    String mPayUrl = "";
    private LoadingDialog dialog2;
    /**
     * URL of the most recently finished page, written first in every onPageFinished. Back handling
     * and the left-button visibility rules compare it with the known home URLs of each portal.
     */
    private String isHomeUrl;
    private boolean isLoad;
    /**
     * 0 in the normal state. onReceivedTitle sets it to 1, 2 or 3 from three page titles.
     * setLeftUrl uses it to pick the home, tradition or newHome1 page under WEB_URL_GZPT_HTTPS and
     * then resets it to 0, and onActivityResult uses it to choose a payment result URL.
     */
    private int isgzsb;
    /**
     * Pending JS calls that carry OCR results. The WebViewClient installed by setUpload runs them
     * after the next page load and then blanks them.
     */
    String uploadInfo = "";
    String uploadInfoBack = "";
    /**
     * Collects ID-card OCR fields, uploaded photo URLs and address-book data. The whole object is
     * serialised into SfzInfoCallBack, SffInfoCallBack and addressBookcallBack.
     */
    private PersonalCardBean personalBean = new PersonalCardBean();
    private String state;
    private ArrayList<DzgzListBean> mlist;
    String contenttype;
    private String mImageUrl;
    String verifyEnterpriseCode, signId;
    /**
     * Document hash that signName or Seal record, taking fileHash when hash is empty. It is the
     * message signed in setPubK and sealCallBack.
     */
    String hash;
    String contentstr;
    private ArrayList<DzgzListBean> mDzgzListLoadBeans;
    /**
     * Identifier of the signer: the company license or the user's code. Seal() passes it to
     * SealTypeActivity as the "uscc" extra.
     */
    String questidnum = "";
    private LeggBean mLeggBean;
    private BusinessBean bnsBean;
    private QuanXianDialog quanXianDialog;
    private String orgResult;
    String showType;
    /**
     * Callback that the WebView handed to onShowFileChooser. onActivityResult answers it with URIs
     * or null and then clears it, because the WebView expects one answer each time the chooser
     * returns true.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;


    @Override
    protected ConWebPresenter createPresenter() {
        return new ConWebPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contractwebview;
    }

    /**
     * Delegates straight to the default back behaviour, which finishes the activity; the WebView
     * history is handled in onKeyDown and by the left button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.i("-----WWWWWWWWWWWWWWWWW-------------");
    }

    /**
     * toFace sets isReload when a face check should refresh the page on return. The reload is
     * posted so it runs after the view is resumed, and the flag is cleared so one face check
     * causes one reload.
     */
    @Override
    protected void onResume() {
        if (isReload) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            });
            isReload = false;
        }
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loader cannot be cancelled by the user, so every showLoading must be paired with a
        // hideLoading on each result or error path.
        dialog2 = new LoadingDialog.Builder(this).setCancelable(false).create();
        // Together with the later clearCache and WebStorage.deleteAllData calls, this starts each
        // opening without cookies, cache or web storage from an earlier session.
        CookieManager.getInstance().removeAllCookie();
        right.setOnClickListener(view -> finish());
        left.setOnClickListener(view -> {
            // Order of the left-button checks: suyuan with a scan code on the detail page closes;
            // a pending isgzsb loads its mapped page; gzba on an applyRecord page rewinds history;
            // otherwise myseal or queryApply pages close, and any other page goes back in history
            // or closes when there is none.
            if (!TextUtils.isEmpty(syCode) && TextUtils.equals(isHomeUrl, AppConst.SUYUAN_URL + "#" + "/detail")) {

                finish();
            } else {
                if (isgzsb == 1 || isgzsb == 2 || isgzsb == 3) {
                    setLeftUrl();
                } else if (!TextUtils.isEmpty(isHomeUrl) && isHomeUrl.contains("applyRecord") && TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
                    toHomeWeb();
                } else {

                    String url = mWebView.getUrl();
                    LogUtils.i("-------------1111111111111111111--返回url---" + url);
                    if (TextUtils.equals(url, AppConst.G_Z_WEB_URL_HTTPS + "myseal")) {
                        finish();
                    } else if (url.contains("queryApply")) {
                        finish();
                    } else if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        Intent intent = getIntent();
        // Without an intent the method returns before the WebView is configured, and no page is
        // loaded.
        if (intent == null) {
            return;
        }
        userNoticeId = intent.getStringExtra("userNoticeId");
        fieldFour = intent.getStringExtra("fieldFour");
        keyCon = intent.getStringExtra("keyCon");
        syCode = intent.getStringExtra("syCode");
        compay = intent.getStringExtra("company");
        logResult = intent.getStringExtra("result");
        orignUrl = intent.getStringExtra("url");
        uscc = intent.getStringExtra("uscc");
        keyuscc = intent.getStringExtra("key");
        tvUrl.setText(orignUrl);
        mTitle = intent.getStringExtra("title");

        zizhisaomainfo = intent.getStringExtra("zizhiinfo");

        titleHead.setText(mTitle);
        // The title overrides the "url" extra for the listed portals; other titles keep the extra.
        // Example: the suyuan title with a non-empty syCode loads SUYUAN_URL + "#/blank", and
        // onPageFinished then injects the scanned code through goToSuYuan.
        if (TextUtils.equals(mTitle, getResources().getString(R.string.htdl))) {
            orignUrl = AppConst.WEB_URL_HT_HTTPS;
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.gzpt))) {
            orignUrl = AppConst.WEB_URL_GZPT_HTTPS + "login";
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
            orignUrl = AppConst.G_Z_WEB_URL_HTTPS + "login";
            orgResult = AppConst.G_Z_WEB_URL_HTTPS + "payResult";
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.gkfw))) {
            orignUrl = AppConst.WEB_URL_OPEN_SERVICE;
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.zizhi))) {
            orignUrl = AppConst.WEB_URL_zi_zhi;
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.suyuan))) {//溯源
            if (TextUtils.isEmpty(syCode)) {
                orignUrl = AppConst.SUYUAN_URL;
            } else {
                orignUrl = AppConst.SUYUAN_URL + "#" + "/blank";
            }
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.danganchaxun))) {//档案查询
            orignUrl = AppConst.DangAnChaXun_URL;
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.danganguanli))) {//档案管理
            orignUrl = AppConst.DangAnGuanLi_URL;
        } else if (TextUtils.equals(mTitle, getResources().getString(R.string.shuziqian))) {
            orignUrl = AppConst.shuziqian_URL;
        }
        contractId = intent.getStringExtra("contractId");
        contractType = intent.getStringExtra("contractType");
        pcType = intent.getStringExtra("pcType");
        pcIds = intent.getStringExtra("pcIds");
        codeNum = intent.getStringExtra("code");
        LogUtils.i("-------------code2111111111111111111-----------" + codeNum);
        mWebSettings = mWebView.getSettings();
        // JavaScript must be enabled for the login injection and for the "android" bridge to work
        // at all.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setSupportZoom(false);// 不支持缩放

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebSettings.setOffscreenPreRaster(true);
        //使用宽视角
        mWebSettings.setUseWideViewPort(true);

        // Mixed-content compatibility mode exists from API 21, so the call is guarded. It lets
        // HTTPS pages load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(true);
        mWebSettings.setDefaultFontSize(12);//设置字体大小，取值为1~72，默认为16
        // Exposes JsInteration to page scripts as window.android. Its @JavascriptInterface methods
        // run on a WebView background thread rather than the main thread, which is why the calls
        // back into the WebView go through post.
        mWebView.addJavascriptInterface(new JsInteration(), "android");
        mWebSettings.setLoadWithOverviewMode(true);
        //不使用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearCache(true);
        //开启DOM storage API 功能
        mWebView.getSettings().setDomStorageEnabled(true);
        WebStorage.getInstance().deleteAllData();
        // The clients must be installed before the first loadUrl, otherwise the first
        // onPageFinished, which carries the login injection, would be missed.
        initChromAndViewClient(intent);
        LogUtils.i("-------------33333333333333333--webUrl----" + orignUrl);
        LogUtils.i("-------------444444444444444--userNoticeId----" + userNoticeId);
        // For gzba and zizhi the page load waits for the presenter. confirmLoginCallback hides
        // this loader and calls getStrDate. Every other title loads at once.
        if (TextUtils.equals(mTitle, getResources().getString(R.string.gzba)) || TextUtils.equals(mTitle, getResources().getString(R.string.zizhi))) {
            showLoading();
            mPresenter.accessLog(mTitle);
        } else {
            getStrDate();
        }

    }

    /**
     * Loads the page that matches isgzsb and resets it to 0, so the next back press goes through
     * normal history again. A value of 0 or any other value does nothing.
     */
    private void setLeftUrl() {
        if (isgzsb == 1) {
            mWebView.loadUrl(AppConst.WEB_URL_GZPT_HTTPS + "home");
            isgzsb = 0;
        } else if (isgzsb == 2) {
            mWebView.loadUrl(AppConst.WEB_URL_GZPT_HTTPS + "tradition");
            isgzsb = 0;
        } else if (isgzsb == 3) {
            mWebView.loadUrl(AppConst.WEB_URL_GZPT_HTTPS + "newHome1");
            isgzsb = 0;
        }
    }

    /**
     * The original intent is captured so that onPageFinished compares its "title" extra. Clients
     * set here stay in force until setUpload replaces the WebViewClient.
     */
    private void initChromAndViewClient(final Intent intent) {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Recorded before anything else, because the back handling and the visibility
                // checks below read isHomeUrl.
                isHomeUrl = url;
                LogUtils.i("------------onPageFinished--------" + url);
                // htdl, gzpt and shuziqian share isFirst, so Seal1Test receives req_json only on
                // the first finished page and later navigations do not log in again.
                if (TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.htdl)) || TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.gzpt)) || TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.shuziqian))) {
                    if (!isFirst) {
                        String springArray = "javascript:Seal1Test('" + req_json + "')";
                        toloadUrl(springArray);
                        isFirst = true;
                    }
                } else if (TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.gzba))) {
                    if (!isFirst) {
                        String springArray = "javascript:logIn('" + req_json + "')";
                        toloadUrl(springArray);
                        isFirst = true;
                    }
                } else if (TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.danganchaxun))) {
                    if (!isFirstDang) {
                        String springArray = "javascript:LoginApp('" + req_json + "')";
                        toloadUrl(springArray);
                        isFirstDang = true;
                    }
                } else if (TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.danganguanli))) {
                    if (!isFirstDang) {
                        String springArray = "javascript:LoginApp('" + req_json + "')";
                        toloadUrl(springArray);
                        isFirstDang = true;
                    }
                } else if (TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.zizhi)) && count < 2) {
                    String springArray = "javascript:logIn('" + req_json + "')";
                    toloadUrl(springArray);
                    count++;
                } else if (count == 2 && !isFirst && !TextUtils.isEmpty(zizhisaomainfo)) {
                    String springArray = "javascript:ziZhiFaceCallback('" + "" + "')";
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.evaluateJavascript(springArray, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.i("-----------ziZhiFaceCallback('\" ----------" + value);
                                }
                            });
                        }
                    });
                    isFirst = true;
                } else if (TextUtils.equals(intent.getStringExtra("title"), getResources().getString(R.string.gkfw))) {
                    getKey();
                } else if (TextUtils.equals(mTitle, getResources().getString(R.string.suyuan)) && !TextUtils.isEmpty(syCode) && !isFirst) {
                    goToSuYuan(syCode);
                    isFirst = true;
                }

                if (isLoad) {
                    LogUtils.i("---------------------");
                    mWebView.reload();
                    isLoad = false;
                }

                // The left button is visible when the WebView can go back. With no history it is
                // INVISIBLE for gzba, htdl and gzpt and VISIBLE for other titles. The checks below
                // then set GONE on each portal's home pages; for example, gzpt on newHome1 ends up
                // GONE.
                if (mWebView != null && left != null) {
                    left.setVisibility(mWebView.canGoBack() ? View.VISIBLE : TextUtils.equals(mTitle, getResources().getString(R.string.gzba)) || TextUtils.equals(mTitle, getResources().getString(R.string.htdl)) || TextUtils.equals(mTitle, getResources().getString(R.string.gzpt)) ? View.INVISIBLE : View.VISIBLE);

                    if ((TextUtils.equals(url, AppConst.G_Z_WEB_URL_HTTPS + "myseal") || TextUtils.equals(url, orgResult)) && TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
                        left.setVisibility(View.GONE);
                    }

                    if ((TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "newHome1") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "home") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "tradition") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "set")) && TextUtils.equals(mTitle, getResources().getString(R.string.gzpt))) {
                        left.setVisibility(View.GONE);
                    }
                    if ((TextUtils.equals(isHomeUrl, AppConst.WEB_URL_HT_HTTPS + "home") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_HT_HTTPS + "contractLaunch") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_HT_HTTPS + "contractRecord")) && TextUtils.equals(mTitle, getResources().getString(R.string.htdl))) {
                        left.setVisibility(View.GONE);
                    }
                    if ((TextUtils.equals(isHomeUrl, AppConst.WEB_URL_zi_zhi + "#" + "/home") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_zi_zhi + "#" + "/platform")) && TextUtils.equals(mTitle, getResources().getString(R.string.zizhi))) {
                        left.setVisibility(View.GONE);
                    }
                }
            }

            // URLs containing "apppay" are swallowed; this matches the redirect host that toPay
            // writes into payment URLs. http and https go to the default handling, so the WebView
            // loads them itself. Any other scheme goes to shouldUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("----------shouldOverrideUrlLoading----------" + url);
                if (url.contains("apppay")) {
                    return true; // 消耗掉事件。
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    shouldUrl(view, url);
                    return true;
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progressBar == null) {
                    return;
                }
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE); // 加载完成
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);// 更新进度
                }
            }

            // Shows the alert text as a long Toast instead of a dialog. cancel() releases the page
            // script waiting on the alert, and returning true tells the WebView the alert has been
            // handled.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.i("----------onJsAlert-----" + message);
                if (message != null) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                }
                result.cancel();
                return true;
            }

            // One title literal hides the WebView and every other title shows it. Three literals
            // set isgzsb, which other titles do not reset. The header ends as the page title,
            // except when the title is "default" (the header is kept), when mTitle is the fixed
            // seal literal (forced), or on the hidden-page literal (blanked).
            @Override
            public void onReceivedTitle(WebView view, String title) {

                LogUtils.i("------------orign title133333333333333333333333333333333--------" + title);
                if (TextUtils.equals(title, "网页无法打开")) {
                    mWebView.setVisibility(View.GONE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(title, "出证申请")) {
                    isgzsb = 1;
                }
                if (TextUtils.equals(title, "公证在线申办")) {
                    isgzsb = 2;
                }
                if (TextUtils.equals(title, "次数购买")) {
                    isgzsb = 3;
                }
                if (titleHead != null && !TextUtils.equals(title, "default")) {
                    titleHead.setText(TextUtils.equals(titleHead.getText().toString(), getResources().getString(R.string.htdl)) ? getResources().getString(R.string.htdl) : title);
                }

                if (titleHead != null && titleHead.getText() != null && TextUtils.equals(titleHead.getText().toString(), getResources().getString(R.string.htdl))) {
                    titleHead.setText(title);
                }

                if (TextUtils.equals(mTitle, "公安备案电子公章")) {
                    titleHead.setText("公安备案电子公章");
                }

                // The first time the header contains the agent literal, the stored ID photo URLs
                // are cleared so earlier photos are not sent with the agent's data.
                if (titleHead != null && titleHead.getText() != null && titleHead.getText().toString().contains("代办人") && !isFirstDai) {
                    personalBean.setIdphotoBack("");
                    personalBean.setIdphotoFront("");

                    isFirstDai = true;
                }
                noBack = title;
                String name = "";
                name = !TextUtils.equals(title, "网页无法打开") ? titleHead.getText().toString() : "";
                titleHead.setText(name);
            }

            // Both paths store the callback and return true, so the answer must come from
            // onActivityResult under FILECHOOSER_RESULTCODE. gzba on the seal-apply page opens the
            // image gallery; every other case opens a chooser for any openable file type.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (TextUtils.equals(mTitle, getResources().getString(R.string.gzba)) && TextUtils.equals(noBack, "公章申请")) {
                    mUploadCallbackAboveL = filePathCallback;
                    Intent mediaPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(mediaPickerIntent, FILECHOOSER_RESULTCODE);

                } else {
                    mUploadCallbackAboveL = filePathCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContractWebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                }
                return true;
            }
        });
        // Downloads are not handled in the WebView; the URL is handed to whichever app accepts
        // ACTION_VIEW for it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    private void shouldUrl(WebView view, String url) {
        if (isWeixinzhifu && url.startsWith("weixin://wap/pay?")) {
            setPay(view, url);
            return;
        }
        if (url.contains("alipay")) {
            setPay(view, url);
            return;
        }
        view.loadUrl(url);
    }

    /**
     * Opens the URL in an external app with request code 300 for alipay and 200 otherwise;
     * onActivityResult uses these codes to move the page to a result screen. If starting the app
     * throws, the URL is loaded in the WebView instead.
     */
    private void setPay(WebView view, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivityForResult(intent, url.contains("alipay") ? 300 : 200);
        } catch (Exception e) {
            LogUtils.i("--------------------");
            e.printStackTrace();
            view.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        LogUtils.i("-----EEEEEEEEEEEEEEEEEEE-------------" + keyCode);
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {//点击手机“返回键”作用于webview的返回上一页
            if ((TextUtils.equals(isHomeUrl, AppConst.G_Z_WEB_URL_HTTPS + "myseal") || (!TextUtils.isEmpty(isHomeUrl) && isHomeUrl.contains("myseal"))) && TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
                finish();
                return true;
            }
            if (TextUtils.equals(isHomeUrl, orgResult) && TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
                return true;
            }
            if (!TextUtils.isEmpty(isHomeUrl) && isHomeUrl.contains("applyRecord") && TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
                toHomeWeb();
                return true;
            }

            if ((TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "newHome1") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "home") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "tradition") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_GZPT_HTTPS + "set")) && TextUtils.equals(mTitle, getResources().getString(R.string.gzpt))) {
                finish();
                return true;
            }
            if ((TextUtils.equals(isHomeUrl, AppConst.WEB_URL_HT_HTTPS + "home") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_HT_HTTPS + "contractLaunch") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_HT_HTTPS + "contractRecord")) && TextUtils.equals(mTitle, getResources().getString(R.string.htdl))) {
                finish();
                return true;
            }
            if ((TextUtils.equals(isHomeUrl, AppConst.WEB_URL_zi_zhi + "#" + "/platform") || TextUtils.equals(isHomeUrl, AppConst.WEB_URL_zi_zhi + "#" + "/home")) && TextUtils.equals(mTitle, getResources().getString(R.string.zizhi))) {
                finish();
                return true;
            }
            // finish() is called here but the method carries on, so the later rules still run in
            // the same key press.
            if (!TextUtils.isEmpty(isHomeUrl) && isHomeUrl.contains("queryApply")) {
                finish();
            }
            // A pending isgzsb loads its mapped home page, and the method also continues to the
            // rules below.
            if (isgzsb == 1 || isgzsb == 2 || isgzsb == 3) {
                setLeftUrl();
            }
            // On the service-purchase page history is rewound, then false is returned so the key
            // event is not marked as consumed.
            if (TextUtils.equals(noBack, "服务购买")) {
                // Steps back at most ten times. When canGoBack is true for three checks and false
                // on the fourth, goBack runs three times and a single goForward follows.
                for (int i = 0; i < 10; i++) {
                    if (!mWebView.canGoBack()) {
                        mWebView.goForward();
                        break;
                    }
                    mWebView.goBack();

                }
                return false;
            }

            // Uses the WebView's current URL, not isHomeUrl, because a page may have started
            // loading after the last onPageFinished.
            String url = mWebView.getUrl();
            LogUtils.i("---------------返回url---" + url);
            if (TextUtils.equals(url, AppConst.G_Z_WEB_URL_HTTPS + "myseal")) {
                finish();
                return true;
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Same rewind as the service-purchase back rule: at most ten goBack calls, then one goForward
     * when the start of history is reached.
     */
    private void toHomeWeb() {
        for (int i = 0; i < 10; i++) {
            if (!mWebView.canGoBack()) {
                mWebView.goForward();
                break;
            }
            mWebView.goBack();

        }
    }

    /**
     * EventBus delivers on the main thread. Content keys are tested before prot keys, so an event
     * whose content matches an earlier key is handled there even if its prot is set. hetongziqian
     * stores the image URL and starts signing; dzgzrenzheng certifies the confirmed seal; both
     * authorisation keys call authCallback with an empty argument; ziZhiFace only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        LogUtils.i("---------------人证机认证成功" + new Gson().toJson(messageEvent));
        if (TextUtils.equals(messageEvent.getContent(), "hetongziqian")) {
            mImageUrl = messageEvent.getMessage();
            questidnum = logUserVoBean != null ? logUserVoBean.getCode() : "";
            getSignData();
        } else if (TextUtils.equals(String.valueOf(messageEvent.getContent()), "dzgzrenzheng")) {
            saveId();
        } else if (TextUtils.equals(String.valueOf(messageEvent.getContent()), "dzgzshouquan")) {
            LogUtils.i("-----------------authCallback----------");
            String springArray = "javascript:authCallback('" + "" + "')";
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.evaluateJavascript(springArray, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            });

        } else if (TextUtils.equals(String.valueOf(messageEvent.getContent()), "lingquzizhi")) {
            LogUtils.i("-----------------authCallback--------lingquzizhi--");
            String springArray = "javascript:authCallback('" + "" + "')";
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.evaluateJavascript(springArray, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            });
        } else if (TextUtils.equals(String.valueOf(messageEvent.getProt()), "tongxunlu")) {
            // Goes by the calls as written: the event content is stored as the name and the event
            // message as the phone, then the whole personalBean goes to addressBookcallBack.
            String name = messageEvent.getMessage();
            String phone = messageEvent.getContent();
            personalBean.setName(phone);
            personalBean.setPhone(name);
            uploadInfo = "javascript:addressBookcallBack('" + new Gson().toJson(personalBean) + "')";

            LogUtils.i("-------------444444444444");
            toloadUrl(uploadInfo);
        } else if (TextUtils.equals(String.valueOf(messageEvent.getProt()), "jgdzgz")) {
            sealCallBack(messageEvent);
        } else if (TextUtils.equals(String.valueOf(messageEvent.getContent()), "ziZhiFace")) {
            LogUtils.i("-----------------ziZhiFaceCallback--------lingquzizhi--");
        }
    }

    /**
     * Methods the page calls as window.android.name(string). Several of them store state that
     * later callbacks read, such as the signing fields, the seal lists and the confirmed seal.
     */
    private class JsInteration {

        /**
         * Parses the page's JSON. contractId falls back to notaryId and hash falls back to
         * fileHash. Example: {"notaryId":"N1","fileHash":"H"} gives contractId "N1", contractIds
         * null and hash "H". setPubK signs with these values later. Parse errors are silently
         * ignored and then no screen opens.
         */
        @JavascriptInterface
        public void signName(String signName) {
            try {
                SignNameBean signNameBean = new Gson().fromJson(signName, SignNameBean.class);
                contractId = TextUtils.isEmpty(signNameBean.contractId) ? signNameBean.notaryId : signNameBean.contractId;

                mNotaryId = signNameBean.notaryId;
                contractIds = signNameBean.contractId;
                hash = TextUtils.isEmpty(signNameBean.hash) ? signNameBean.fileHash : signNameBean.hash;
                verifyEnterpriseCode = signNameBean.verifyEnterpriseCode;

                signId = signNameBean.signId;
                Intent intent = new Intent(ContractWebViewActivity.this, SignInterfaceActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("hash", hash);
                intent.putExtra("contenttype", contractType);
                intent.putExtra("erweimaKey", keyCon);
                startActivity(intent);
            } catch (Exception e) {

            }
        }

        @JavascriptInterface
        public void signNameReload(String reload) {
            LogUtils.i("-------------signNameReload---" + reload);
            toReload();
        }

        /**
         * Asks the presenter for a new key pair; getSignData takes the same path when no key is
         * stored.
         */
        @JavascriptInterface
        public void keyReset(String reload) {
            LogUtils.i("-------------keyReset---" + reload);
            mPresenter.updatePublicKey();

        }

        /**
         * Clears both per-user lists, keyed by the ID number: yicungzid holds the certified seals
         * written by saveId, and yianzhuangid holds the installed list built by sealCalback and
         * checked by Seal. Sealing is refused until a seal is certified again.
         */
        @JavascriptInterface
        public void sealKeyReset(String reload) {
            LogUtils.i("-------------sealKeyReset---" + reload);

            SPUtils.setPrefString(SPUtils.getIDnumber() + "yicungzid", "");
            SPUtils.setPrefString(SPUtils.getIDnumber() + "yianzhuangid", "");

        }

        /**
         * Stores the agreement flag under a key picked by the page's literal. getStrDate reads the
         * same keys into the "agree" payload field according to the title.
         */
        @JavascriptInterface
        public void agree(String reload) {
            if (TextUtils.equals(reload, "电子公章")) {
                SPUtils.setPrefInt("isgzxieyidzgz", 1);
            } else if (TextUtils.equals(reload, "档案查询")) {
                SPUtils.setPrefInt("isdanganchaxunquedingxieyi", 1);
            } else if (TextUtils.equals(reload, "档案管理")) {
                SPUtils.setPrefInt("isdanganguanliquedingxieyi", 1);
            } else {
                SPUtils.setPrefInt("isgzxieyi", 1);
            }

        }

        @JavascriptInterface
        public void close(String reload) {
            finish();
        }

        /**
         * Pay and dzgzPay both go to toPay with the page's JSON.
         */
        @JavascriptInterface
        public void Pay(String reload) {
            toPay(reload);
        }

        @JavascriptInterface
        public void dzgzPay(String reload) {
            toPay(reload);
        }

        /**
         * Records the seal context. questidnum prefers the logged-in company's license over the
         * page's license. When the auth flag is set, password verification opens. Otherwise a
         * non-empty installed seal list opens SealTypeActivity, and an empty one shows a toast.
         * The signature itself is built in sealCallBack when a MessageEvent with prot jgdzgz
         * arrives.
         */
        @JavascriptInterface
        public void Seal(String reload) {
            LogUtils.i("-------------Seal------" + reload);
            try {
                SignNameBean sealNameBean = new Gson().fromJson(reload, SignNameBean.class);

                // Example: a payload holding only certificateId "C" gives contractIdddd "C", while
                // contractIds and mNotaryId stay null, so sealCallBack later sets only the
                // certificateId field.
                contractIdddd =
                        TextUtils.isEmpty(sealNameBean.contractId) ?
                                (TextUtils.isEmpty(sealNameBean.notaryId) ?
                                        sealNameBean.certificateId : sealNameBean.notaryId) : sealNameBean.contractId;
                contractIds = sealNameBean.contractId;
                mNotaryId = sealNameBean.notaryId;
                certificateId = sealNameBean.certificateId;
                hash = TextUtils.isEmpty(sealNameBean.hash) ? sealNameBean.fileHash : sealNameBean.hash;
                questidnum = (logCompanyListVoBean) != null && !TextUtils.isEmpty(logCompanyListVoBean.getLicense()) ? logCompanyListVoBean.getLicense() : sealNameBean.license;
                if (SPUtils.getPrefBool(AppConst.isAuth, false)) {
                    Intent intent = new Intent(ContractWebViewActivity.this, SettingAuthPassActivity.class);
                    intent.putExtra("page", "1");
                    intent.putExtra("jgdzgz", "111");
                    startActivity(intent);
                } else {
                    String arruStr = SPUtils.getPrefString(SPUtils.getIDnumber() + "yianzhuangid");
                    if (TextUtils.isEmpty(arruStr)) {
                        ToastUtil.show("系统未检测到该法人组织下与您相关的公章信息，请在【公章备案】模块中完成申请（授权）并认证后再盖章！");
                    } else {
                        Gson gson = new Gson();
                        ArrayList<DzgzListBean> arrlist = gson.fromJson(arruStr, new TypeToken<List<DzgzListBean>>() {
                        }.getType());
                        if (arrlist != null && arrlist.size() > 0) {
                            Intent intent = new Intent(ContractWebViewActivity.this, SealTypeActivity.class);
                            intent.putExtra("key", keyuscc);
                            intent.putExtra("uscc", questidnum);
                            intent.putExtra("state", "jgdzgz");
                            intent.putExtra("contenttype", contractType);
                            intent.putExtra("erweimaKey", keyCon);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("系统未检测到该法人组织下与您相关的公章信息，请在【公章备案】模块中完成申请（授权）并认证后再盖章！");
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.i("--------Exception----------------" + e);
            }

        }

        /**
         * The three OCR entry points differ only in the state string; onActivityResult case 1
         * reads a contentType extra with these same three values.
         */
        @JavascriptInterface
        public void ZzInfo(String reload) {
            toOcr("general");
        }

        @JavascriptInterface
        public void SfzInfo(String reload) {
            toOcr("IDCardFront");
        }

        @JavascriptInterface
        public void SffInfo(String reload) {
            toOcr("IDCardBack");
        }

        /**
         * Holds the page's seal groups in mDzgzListLoadBeans, which saveId also needs later
         * through sealCalback. An empty or unparsable list leaves the page without a listCallback.
         */
        @JavascriptInterface
        public void listLoad(String reload) {
            try {
                LogUtils.i("------列表-" + reload);
                mDzgzListLoadBeans = new Gson().fromJson(reload, new TypeToken<ArrayList<DzgzListBean>>() {
                }.getType());
                if (mDzgzListLoadBeans != null && mDzgzListLoadBeans.size() != 0) {
                    sealCalback();
                }
            } catch (Exception e) {

            }
        }

        /**
         * A confirmed seal with code "1" starts a face check that reloads on return, and the
         * dzgzrenzheng event that follows stores mYesdzgzBean through saveId. Any other code only
         * shows a failure toast.
         */
        @JavascriptInterface
        public void yes(String reload) {
            LogUtils.i("----yes---------" + reload);
            try {
                mYesdzgzBean = new Gson().fromJson(reload, DzgzListBean.DzgzBean.class);
                if (TextUtils.equals(mYesdzgzBean.getCode(), "1")) {
                    toFace("dzgzrenzheng", true);
                } else {
                    ToastUtil.show("认证失败");
                }
            } catch (Exception e) {
            }
        }

        /**
         * Both scan entry points open the same scanner; onActivityResult case 100 decides from the
         * scanned text which page function receives it.
         */
        @JavascriptInterface
        public void saoMa(String reload) {
            sweepcode();
        }

        @JavascriptInterface
        public void ziZhiSaoMa(String reload) {
            sweepcode();
        }

        /**
         * Starts the contact picker with request code 33333. onActivityResult has no case for that
         * code; contact data reaches the page through the tongxunlu branch of onMessageEvent.
         */
        @JavascriptInterface
        public void addressBook(String reload) {
            Intent intent = new Intent(PyramidChainApplication.getInstance(), PhoneNewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", getResources().getString(R.string.gzba));
            startActivityForResult(intent, 33333);
        }

        /**
         * For zizhi the raw payload goes to ZiZhiActivity. Every other title starts a face check
         * without a reload, answered by authCallback in onMessageEvent.
         */
        @JavascriptInterface
        public void auth(String reload) {
            LogUtils.i("----auth---------" + reload);
            if (TextUtils.equals(mTitle, getResources().getString(R.string.zizhi))) {
                Intent intent = new Intent(ContractWebViewActivity.this, ZiZhiActivity.class);
                intent.putExtra("info", reload);
                startActivity(intent);
            } else {
                toFace("dzgzshouquan", false);
            }
        }

        /**
         * Guarded by isFirstFace, so at most one face check starts per activity however often the
         * page calls this.
         */
        @JavascriptInterface
        public void ziZhiFace(String reload) {
            LogUtils.i("----auth---------" + reload);
            if (!isFirstFace) {
                toFace("ziZhiFace", true);
                isFirstFace = true;
            }
        }

        /**
         * Empty keys are ignored; any other key moves to the front of the stored history.
         */
        @JavascriptInterface
        public void search(String key) {
            LogUtils.i("----search---------" + key);
            if (key.length() < 1) {
                return;
            }
            saveKey(key);
        }

        @JavascriptInterface
        public void searchList(String key) {
            LogUtils.i("----searchList---------" + key);
            getKey();
        }

        @JavascriptInterface
        public void delete(String key) {
            LogUtils.i("----delete---------" + key);
            deleateSearch();
        }

        @JavascriptInterface
        public void downloadFile(String url) {
            try {
                GlideEngine.downLoadImg(url);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Both loader methods tolerate a null dialog, which only happens before initData runs.
     */
    @Override
    public void showLoading() {
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }

    /**
     * Parses the presenter result with josnToModuleSm4 and opens the login confirmation screen
     * with matterType from the third segment of the scanned code.
     */
    @Override
    public void scanLogQrCode(BaseRSAResult result) {
        LogQrCodeBean logQrCodeBean = GsonUtils.josnToModuleSm4(result.getData(), LogQrCodeBean.class);
        Intent intent = new Intent(ContractWebViewActivity.this, LoginAuthActivity.class);
        intent.putExtra("state", "0");
        intent.putExtra("matterType", matterType);
        intent.putExtra("bean", logQrCodeBean);
        startActivity(intent);
    }

    @Override
    public void scanLogQrCodeFailure(String errorMsg, int code) {
        ToastUtil.show(errorMsg);

    }

    /**
     * Closes the loader opened in initData and only now builds the payload and loads the page for
     * the gzba and zizhi titles.
     */
    @Override
    public void confirmLoginCallback(BaseRSAResult result) {
        hideLoading();
        ContentData.sm4JieMi(result.getData());
        getStrDate();
    }

    /**
     * Called by getSignData when a key is stored and also as the ConViews callback. A missing
     * stored key shows a toast and stops. The private key is parsed from hex, the hash bytes are
     * signed with contractId bytes as the SM2 signer id, and r and s go to signNamecallBack as
     * hex. signName must have set hash and contractId before this runs.
     */
    @Override
    public void setPubK() {
        String arrkey = SPUtils.getPrefString("publicX");
        if (TextUtils.isEmpty(arrkey)) {
            ToastUtil.show("更新公私钥失败");
            return;
        }
        Gson gson = new Gson();
        KeyDaoBean bean = gson.fromJson(arrkey, KeyDaoBean.class);
        String pubkeyxcontent = bean.getPubkeyxcontent();
        String pubkeyycontent = bean.getPubkeyycontent();
        String prikeycontent = bean.getPricontent();
        LogUtils.i("---------------公钥", pubkeyxcontent + "--" + pubkeyycontent);
        ECPrivateKeyParameters priKey = SM2KeyHelper.buildECPrivateKeyParameters(Hex.decode(prikeycontent));
        //签名结果
        WebviewSiginBean ter = new WebviewSiginBean();
        SM2SignResult sign = SM2Helper.sign(hash.getBytes(charset), priKey, contractId.getBytes(charset));
        String rKey = Hex.toHexString(sign.getSignR());
        String sKey = Hex.toHexString(sign.getSignS());
        ter.setrKey(rKey);
        ter.setsKey(sKey);
        ter.setUrl(mImageUrl);
        ter.setSignId(signId);
        ter.setVerifyEnterpriseCode(verifyEnterpriseCode);
        // Only one id field is sent, in priority order contractIds, mNotaryId, certificateId.
        // Example: contractIds empty and mNotaryId "N1" sends notaryId "N1" alone.
        if (!TextUtils.isEmpty(contractIds)) {
            ter.setContractId(contractIds);
        } else if (!TextUtils.isEmpty(mNotaryId)) {
            ter.setNotaryId(mNotaryId);
        } else {
            ter.setCertificateId(certificateId);
        }

        ter.setFileHash(hash);
        ter.setHash(hash);
        String signNameJsonBean = gson.toJson(ter);
        LogUtils.i("-----------mSignJson----" + signNameJsonBean);
        String springArray1 = "javascript:signNamecallBack('" + signNameJsonBean + "')";
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(springArray1, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    /**
     * Request code shared by both chooser intents in onShowFileChooser; the FILECHOOSER_RESULTCODE
     * case in onActivityResult depends on it.
     */
    private static final int FILECHOOSER_RESULTCODE = 0;

    /**
     * The event content carries the seal id and getIp carries the chosen seal as JSON. Gson
     * returns null for null input, so the empty check that follows still catches the no-seal case.
     * The seal's hex private key signs the hash with contractIdddd as signer id. Any exception
     * shows a failure toast instead of calling sealcallBack.
     */
    private void sealCallBack(MessageEvent messageEvent) {
        try {
            messageEvent.getMessage();
            String id = messageEvent.getContent();
            String judge = messageEvent.getIp();
            Gson gson = new Gson();
            DzgzListBean.DzgzBean dzgzBean = gson.fromJson(judge, DzgzListBean.DzgzBean.class);
            if (TextUtils.isEmpty(judge)) {
                ToastUtil.show("请选择加盖电子公章");
                return;
            }
            String ss = dzgzBean.getPrivateKey();
            ECPrivateKeyParameters priKey = SM2KeyHelper.buildECPrivateKeyParameters(Hex.decode(ss));
            //签名结果
            SM2SignResult sign = SM2Helper.sign(hash.getBytes(charset), priKey, contractIdddd.getBytes(charset));

            SM2KeyHelper.buildECPublicKeyParameters(Hex.decode(dzgzBean.getSecretX()), Hex.decode(dzgzBean.getSecretY()));
            String rKey = Hex.toHexString(sign.getSignR());
            String sKey = Hex.toHexString(sign.getSignS());
            WebviewSiginBean srt = new WebviewSiginBean();
            srt.setrKey(rKey);
            srt.setsKey(sKey);
            srt.setMeid(SPUtils.getUUID());
            srt.setSealId(id);
            // Same id priority as setPubK: contractIds, then mNotaryId, then certificateId.
            if (!TextUtils.isEmpty(contractIds)) {
                srt.setContractId(contractIds);
            } else if (!TextUtils.isEmpty(mNotaryId)) {
                srt.setNotaryId(mNotaryId);
            } else {
                srt.setCertificateId(certificateId);
            }
            srt.setHash(hash);
            srt.setFileHash(hash);
            String userIndex = gson.toJson(srt);
            String springArray1 = "javascript:sealcallBack('" + userIndex + "')";
            toloadUrl(springArray1);
        } catch (Exception e) {
            LogUtils.i("--------sealCallBack Exception----------------" + e);
            ToastUtil.show("盖章失败");
        }
    }

    /**
     * Gson target for the signName and Seal payloads. Fields are matched by name, and any field
     * absent from the JSON stays null, which is what the isEmpty fallbacks test.
     */
    public class SignNameBean {
        public String contractId;
        public String hash;
        public String fileHash;
        public String certificateId;
        public String notaryId;
        public String license;
        public String signId;
        public String verifyEnterpriseCode;
    }


    /**
     * The payment block runs for codes 200 and 300 whatever the result code: gzba loads orgResult,
     * gzpt goes back and loads the result page picked by isgzsb (1, 2, or anything else for the
     * count purchase), and other titles go back. Code 200 also clears isWeixinzhifu so later
     * weixin URLs load normally.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == 200 || requestCode == 300) {
            LogUtils.i("---------------99999999999999-------支付回调");
            if (TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
                mWebView.loadUrl(orgResult);
            } else if (TextUtils.equals(mTitle, getResources().getString(R.string.htdl))) {
                mWebView.goBack();
            } else if (TextUtils.equals(mTitle, getResources().getString(R.string.gzpt))) {
                mWebView.goBack();
                mWebView.loadUrl(isgzsb == 1 ? AppConst.G_Z_WEB_RESULT_URL : isgzsb == 2 ? AppConst.G_Z_C_T_WEB_RESULT_URL : AppConst.G_Z_GOUMAI_COUNT_WEB_RESULT_URL);
            } else {
                mWebView.goBack();
            }
            if (requestCode == 200) {
                isWeixinzhifu = false;
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: {// 扫码结果
                    if (imageReturnedIntent == null) {
                        return;
                    }
                    // Scan text with '#' is read as content#type[#matterType[#regionCode]].
                    // Example: "abc#T#m1" sets contentstr "abc", contenttype "T" and matterType
                    // "m1", and with no fourth segment stores AppConst.山西code. "abc#" splits to a
                    // single element, so split[1] throws and the catch shows the invalid-code
                    // toast.
                    String result = imageReturnedIntent.getStringExtra("CaptureIsbn");
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    try {
                        if (result.contains("#")) {
                            String[] split = result.split("#");
                            contentstr = split[0];
                            contenttype = split[1];
                            if (split.length > 2) {
                                matterType = split[2];
                            }
                            LogUtils.i("------------con--" + contentstr + "-----------type----" + contenttype);
                            try {
                                String code = split.length > 3 ? split[3] : AppConst.山西code;
                                SPUtils.setPrefString(AppConst.地区扫码code, code);
                            } catch (Exception e) {
                                SPUtils.setPrefString(AppConst.地区扫码code, AppConst.山西code);
                            }
                            // Only scans whose type equals AppConst.PLOG go to the presenter;
                            // other '#' codes just update the fields and the stored region code.
                            if (TextUtils.equals(contenttype, AppConst.PLOG)) {
                                mPresenter.scanLogQrCode(SPUtils.getUSERID(), contentstr);
                            }
                        } else if (result.contains("TRA")) {
                            goToSuYuan(result);
                        } else {
                            LogUtils.i("-----------------ziZhiSaoMaCallback--------lingquzizhi--");
                            // scanned text is passed as a quoted JS string literal
                            String springArray = "javascript:ziZhiSaoMaCallback(" + JSONObject.quote(result) + ")";
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.evaluateJavascript(springArray, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                        }
                                    });
                                }
                            });
                        }
                    } catch (Exception e) {
                        ToastUtil.show("无效二维码");
                    }
                    return;
                }
                // Result code 1102 closes this screen. The break falls through to the chooser
                // cleanup below, which then finds nothing pending.
                case 1102:
                    finish();
                    break;
                // The OCR image is read from the app's fixed save file, not from the returned
                // intent; the intent only says which recogniser to use.
                case 1: {
                    if (imageReturnedIntent != null) {
                        String contentType = imageReturnedIntent.getStringExtra("contentType");
                        String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            if (TextUtils.equals("general", contentType)) {
                                if (filePath != null) {
                                    recGeneral(filePath);
                                }
                            } else if (TextUtils.equals("IDCardFront", contentType)) {
                                recIDCard("front", filePath);
                            } else if (TextUtils.equals("IDCardBack", contentType)) {
                                recIDCard("back", filePath);
                            }
                        }
                    }
                    break;
                }
                // A multi-select fills one URI per ClipData item, but a non-null data string then
                // replaces them with a single URI. Example: three picked items and no data string
                // deliver three URIs. The callback is answered and then cleared.
                case FILECHOOSER_RESULTCODE: {
                    if (null == mUploadCallbackAboveL) {
                        return;
                    }
                    Uri[] results = null;
                    if (resultCode == RESULT_OK) {
                        if (imageReturnedIntent != null) {
                            String dataString = imageReturnedIntent.getDataString();
                            ClipData clipData = imageReturnedIntent.getClipData();
                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }
                            if (dataString != null)
                                results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                }
                break;
                // Other successful results return here, so a pending file chooser is left for its
                // own result.
                default:
                    // other successful results leave a pending file chooser untouched
                    return;
            }
        }

        // Cancelled or failed results, and codes handled above with break, end here. A still
        // pending chooser gets null so the page's file input is released.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * 去溯源
     */
    private void goToSuYuan(String code) {
        // Sends the user's stored name, ID number and address with the code to saoMaCallback. It
        // is called from onPageFinished with syCode and from scan results containing "TRA".
        SaoMaBean saoMaBean = new SaoMaBean();
        saoMaBean.userName = SPUtils.getName();
        saoMaBean.cardNo = SPUtils.getIDnumber();
        saoMaBean.scanAddress = SPUtils.getPrefString("address");
        saoMaBean.syCode = code;
        String it = "javascript:saoMaCallback('" + new Gson().toJson(saoMaBean) + "')";
        toloadUrl(it);
    }

    /**
     * Initialises the OCR access token, then opens image selection with state as the contentType
     * that case 1 in onActivityResult reads back.
     */
    private void toOcr(String state) {
        Utils.initAccessTokenWithAkSk(this);
        Utils.chooseIMG(ContractWebViewActivity.this, state);
    }

    /**
     * Keeps, for each group, the seals whose id matches a sealId in the certified list, copies
     * each key field to the same-named field and marks them installed. Groups with a match are
     * stored as yianzhuangid. Example: groups A(1,2) and B(3) with certified sealId 2 store group
     * A holding seal 2, and listCallback gets both groups with seal 2 marked.
     */
    private void sealCalback() {
        try {
            ArrayList<DzgzListBean> dzgzListBeansList = new ArrayList<>();
            for (int i = 0; i < mDzgzListLoadBeans.size(); i++) {
                ArrayList<DzgzListBean.DzgzBean> dzgzBeanList = new ArrayList<>();
                List<DzgzListBean.DzgzBean> sealList = mDzgzListLoadBeans.get(i).getSealList();
                for (int j = 0; j < sealList.size(); j++) {
                    DzgzListBean.DzgzBean dzgzBean = sealList.get(j);
                    String yiSaveId = SPUtils.getPrefString(SPUtils.getIDnumber() + "yicungzid");

                    if (!TextUtils.isEmpty(yiSaveId)) {
                        Gson gson = new Gson();
                        ArrayList<DzgzListBean.DzgzBean> arrlist = gson.fromJson(yiSaveId, new TypeToken<List<DzgzListBean.DzgzBean>>() {
                        }.getType());
                        for (int iii = 0; iii < arrlist.size(); iii++) {

                            if (TextUtils.equals(dzgzBean.getId(), arrlist.get(iii).getSealId())) {
                                String publicX = arrlist.get(iii).getSecretX();
                                String publicY = arrlist.get(iii).getSecretY();
                                String privateKey = arrlist.get(iii).getPrivateKey();
                                String secretKey = arrlist.get(iii).getPublicX();
                                dzgzBean.setIsInstall(1);
                                dzgzBean.setSecretX(publicX);
                                dzgzBean.setSecretY(publicY);
                                dzgzBean.setPrivateKey(privateKey);
                                dzgzBean.setPublicX(secretKey);
                                dzgzBeanList.add(dzgzBean);
                            }
                        }
                    }
                }
                if (dzgzBeanList.size() > 0) {
                    DzgzListBean dzgzList = new DzgzListBean();
                    dzgzList.setSealList(dzgzBeanList);
                    dzgzList.setName(mDzgzListLoadBeans.get(i).getName());
                    // The stored group takes its uscc from the first matched seal.
                    dzgzList.setLegalpersonUscc(dzgzBeanList.get(0).getLegalpersonUscc());
                    dzgzListBeansList.add(dzgzList);
                }
            }
            SPUtils.setPrefString(SPUtils.getIDnumber() + "yianzhuangid", new Gson().toJson(dzgzListBeansList));
            // The full page list is sent back, including the matched seal objects changed above,
            // and the page reloads once the script has been evaluated.
            String js = "javascript:listCallback('" + new Gson().toJson(mDzgzListLoadBeans) + "')";
            toloadUrlReload(js);
        } catch (Exception e) {

        }
    }

    /**
     * Marks the confirmed seal installed, appends it to the certified list (or starts a new list
     * when none is stored), then rebuilds the installed list from the groups that listLoad
     * received.
     */
    private void saveId() {
        String yiSaveId = SPUtils.getPrefString(SPUtils.getIDnumber() + "yicungzid");
        mYesdzgzBean.setIsInstall(1);
        ArrayList<DzgzListBean.DzgzBean> arrlist = null;
        if (TextUtils.isEmpty(yiSaveId)) {
            arrlist = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            arrlist = gson.fromJson(yiSaveId, new TypeToken<List<DzgzListBean.DzgzBean>>() {
            }.getType());
        }
        arrlist.add(mYesdzgzBean);
        SPUtils.setPrefString(SPUtils.getIDnumber() + "yicungzid", new Gson().toJson(arrlist));
        ToastUtil.show("认证成功");
        sealCalback();
    }

    /**
     * evaluateJavascript must run on the main thread, and callers include bridge methods and SDK
     * callbacks, so the call is posted. A null WebView drops the script.
     */
    private void toloadUrl(String springArray22) {
        LogUtils.i("---------参数" + springArray22);
        if (mWebView == null) {
            return;
        }

        mWebView.post(new Runnable() {
            @Override
            public void run() {

                mWebView.evaluateJavascript(springArray22, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        LogUtils.i("------------onReceiveValue-2222222222222222222------");
                    }
                });
            }

        });
    }

    /**
     * Reload is started from the evaluation callback, so it happens after the script has run
     * rather than racing it.
     */
    private void toloadUrlReload(String springArray22) {
        LogUtils.i("----参数");
        if (mWebView == null) {
            return;
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {

                mWebView.evaluateJavascript(springArray22, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {

                        mWebView.reload();

                    }
                });
            }

        });
    }

    /**
     * Loads a URL with extra request headers; toPay uses it to send a Referer with the payment
     * URL.
     */
    private void toloadUrlMap(String springArray22, Map<String, String> map) {

        mWebView.post(new Runnable() {
            @Override
            public void run() {

                mWebView.loadUrl(springArray22, map);
                LogUtils.i("---------toloadUrl----" + springArray22);
            }

        });
    }

    /**
     * Starts the page load first and then builds req_json. When both run on the main thread,
     * onPageFinished cannot fire before this method returns, so the payload is ready for
     * injection. Any exception leaves req_json at its previous value.
     */
    private void getStrDate() {

        mWebView.loadUrl(orignUrl);
        Map<String, Object> objectMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(zizhisaomainfo)) {
                try {
                    objectMap = Utils.jsonToMap(zizhisaomainfo);
                } catch (Exception e) {
                    LogUtils.i("---------zizhisaomainfo--------" + zizhisaomainfo);
                }
            }
            if (!TextUtils.isEmpty(logResult)) {
                ColLoginBean result = GsonUtils.josnToModule(logResult, ColLoginBean.class);
                LogUtils.i("----------result-------------------" + result);
                logUserVoBean = GsonUtils.josnToModule(result.getLogUserVo(), LogUserVoBean.class);
                showType = result.getShowType();
                Map<String, String> map5 = new HashMap<>();
                map5.put("code", logUserVoBean.getCode());
                map5.put("name", logUserVoBean.getName());
                map5.put("phone", logUserVoBean.getPhone());
                map5.put("meid", SPUtils.getUUID());

                Map<String, String> map6 = new HashMap<>();
                // Company data is added only when showType is "2"; otherwise LogCompanyListVoJson
                // is an empty map.
                if (TextUtils.equals(showType, "2")) {
                    logCompanyListVoBean = GsonUtils.josnToModule(result.getLogCompanyListVo(), LogCompanyListVoBean.class);
                    map6.put("belongRoleType", logCompanyListVoBean.getBelongRoleType());
                    map6.put("companyAddress", logCompanyListVoBean.getCompanyAddress());
                    map6.put("companyId", logCompanyListVoBean.getCompanyId());
                    map6.put("companyName", logCompanyListVoBean.getCompanyName());
                    map6.put("license", logCompanyListVoBean.getLicense());
                    map6.put("licenseUrl", logCompanyListVoBean.getLicenseUrl());
                    map6.put("mainName", logCompanyListVoBean.getMainName());
                    map6.put("mainCardNo", logCompanyListVoBean.getMainCardNo());
                    map6.put("meid", SPUtils.getUUID());
                }
                // userFlag falls back to the stored user id when the login result carries none.
                objectMap.put("userFlag", TextUtils.isEmpty(result.getUserFlag()) ? SPUtils.getUSERID() : result.getUserFlag());
                objectMap.put("showType", showType);
                objectMap.put("LogUserVoJson", map5);
                objectMap.put("LogCompanyListVoJson", map6);
            } else {
                Map<String, String> map5 = new HashMap<>();
                map5.put("code", SPUtils.getIDnumber());
                map5.put("name", SPUtils.getName());
                map5.put("phone", SPUtils.getPhone());
                objectMap.put("LogUserVoJson", map5);
            }
            if (!TextUtils.isEmpty(compay)) {
                ArrayList<LogComVoBean> logComVoBeanList = new ArrayList<>();
                Gson gson = new Gson();
                ArrayList<LogComVoBean> arrlist = gson.fromJson(compay, new TypeToken<List<LogComVoBean>>() {
                }.getType());
                if (arrlist != null && arrlist.size() > 0) {
                    for (int i = 0; i < arrlist.size(); i++) {
                        LogComVoBean logComVoBean = new LogComVoBean();
                        logComVoBean.companyName = arrlist.get(i).companyName;
                        logComVoBean.license = arrlist.get(i).license;
                        logComVoBeanList.add(logComVoBean);
                    }

                    // The company list is left out for CERTIFICATESEAL, whose branch below sends
                    // license and key instead.
                    if (!TextUtils.equals(contractType, AppConst.CERTIFICATESEAL)) {
                        objectMap.put("companyList", logComVoBeanList);
                    }
                }
            }

            objectMap.put("agree", TextUtils.equals(mTitle, getResources().getString(R.string.gzba)) ? SPUtils.getPrefInt("isgzxieyidzgz", 0) : TextUtils.equals(mTitle, getResources().getString(R.string.danganchaxun)) ? SPUtils.getPrefInt("isdanganchaxunquedingxieyi", 0) : TextUtils.equals(mTitle, getResources().getString(R.string.danganguanli)) ? SPUtils.getPrefInt("isdanganguanliquedingxieyi", 0) : SPUtils.getPrefInt("isgzxieyi", 0));
            // contractType picks the field name under which contractId is sent. Example:
            // SIGNDETAILS sends it as "signId", and CONTRACTSIGN also adds type, ids, codeNum and
            // key.
            if (TextUtils.equals(contractType, AppConst.CONTRACTDETAILS)) {
                objectMap.put("contractId", contractId);
            } else if (TextUtils.equals(contractType, AppConst.SIGNDETAILS)) {
                objectMap.put("signId", contractId);
            } else if (TextUtils.equals(contractType, AppConst.SEALDETAILS)) {
                objectMap.put("sealId", contractId);
            } else if (TextUtils.equals(contractType, AppConst.NOTARYDETAILS)) {
                objectMap.put("notaryId", contractId);
            } else if (TextUtils.equals(contractType, AppConst.CERTIFICATESEAL)) {
                objectMap.put("certificateSealId", contractId);
                objectMap.put("license", uscc);
                objectMap.put("key", keyuscc);
            } else if (TextUtils.equals(contractType, AppConst.NOTARIZATIONDETAILS) || TextUtils.equals(contractType, AppConst.CERTIFICATEDETAILS)) {
                objectMap.put("certificateId", contractId);
            } else if (TextUtils.equals(contractType, AppConst.CTNOTARIZATIONDETAILS)) {
                objectMap.put("notarizationId", contractId);
            } else if (TextUtils.equals(contractType, AppConst.CONTRACTSIGN)) {
                objectMap.put("contractId", contractId);
                objectMap.put("type", pcType);
                objectMap.put("ids", pcIds);
                objectMap.put("codeNum", codeNum);
                objectMap.put("key", keyCon);
                LogUtils.i("-------------code2-333-444444444444---------" + codeNum);
            }
            objectMap.put("fieldFour", fieldFour);
            objectMap.put("meid", SPUtils.getUUID());
            objectMap.put("province", SPUtils.getPrefString("province"));
            objectMap.put("county", SPUtils.getPrefString("county"));
            objectMap.put("city", SPUtils.getPrefString("city"));
            objectMap.put("code", logUserVoBean != null ? logUserVoBean.getCode() : "");
            objectMap.put("name", logUserVoBean != null ? logUserVoBean.getName() : "");
            objectMap.put("operationAddress", SPUtils.getPrefString("address"));
            objectMap.put("deviceModel", CommUtils.getSystemModel());
            objectMap.put("brand", Build.BRAND);//手机品牌

            // req_json is assigned before questidnum is derived, so the payload is in place even
            // if that later step throws.
            req_json = new Gson().toJson(objectMap);
            LogUtils.i("---------req_json--11111111--------" + req_json);
            if (showType.equals("1")) {
                questidnum = logUserVoBean != null ? logUserVoBean.getCode() : "";
            } else if (showType.equals("2")) {
                questidnum = logCompanyListVoBean != null ? logCompanyListVoBean.getLicense() : "";

            }
        } catch (Exception e) {

        }
    }

    /**
     * 支付
     */
    private void toPay(String reload) {

        // Sets isWeixinzhifu before parsing, so shouldUrl diverts weixin pay URLs from now on,
        // even when the JSON turns out to be invalid.
        weixinAvilible = AppUtil.isWeixinAvilible(this);
        isWeixinzhifu = true;
        LogUtils.i("-----------------content----" + reload);
        String refererUrl = "http://apppay.merchant.example";
        LogUtils.i("-----------------refererUrl----" + refererUrl);
        try {
            JSONObject object = new JSONObject(reload);
            mPayUrl = object.getString("url");
            if (TextUtils.isEmpty(mPayUrl)) {
                return;
            }

            LogUtils.i("--------weixinAvilible-----------------" + weixinAvilible);
            if (weixinAvilible) {
                // Rewrites the redirect target to refererUrl. Example: "p?a=1&redirect_url=old"
                // cuts before the '&' to "p?a=1" and appends "&redirect_url=" plus refererUrl;
                // without the parameter it is just appended. Navigation to that host contains
                // "apppay" and is swallowed by shouldOverrideUrlLoading.
                if (mPayUrl.contains("redirect_url")) {

                    int redirect_url = mPayUrl.indexOf("redirect_url") - 1;
                    String substring = mPayUrl.substring(0, redirect_url);
                    mPayUrl = substring + "&redirect_url=" + refererUrl;
                } else {
                    String str1 = "&redirect_url=";
                    mPayUrl += str1 + refererUrl;
                }
                Map<String, String> map = new HashMap<>();
                map.put("Referer", refererUrl);
                toloadUrlMap(mPayUrl, map);

            } else {
                ToastUtil.show("请先安装微信客户端");
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("----------------e---" + e.getMessage());
        }

    }

    //身份证识别
    private void recIDCard(final String idCardSide, String filePath) {
        // The loader stays open across recognition and upload; each failure branch and the upload
        // callback close it. The fields are built by string concatenation, so a null field becomes
        // the text "null".
        try {
            showLoading();
            IDCardParams param = new IDCardParams();
            param.setImageFile(new File(filePath));
            // 设置身份证正反面
            param.setIdCardSide(idCardSide);
            // 设置方向检测
            param.setDetectDirection(true);
            // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
            param.setImageQuality(40);


            OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    String message = "";
                    if (result != null) {
                        message = new Gson().toJson(result.getJsonRes());
                    }
                    if (result == null) {
                        hideLoading();
                        return;
                    }
                    String status = result.getImageStatus();
                    // Fields are copied only when the image status is "normal"; any other status
                    // shows a hint and uploads nothing.
                    if (idCardSide.equals("front")) { // 识别身份证正面
                        String name = "" + result.getName(); // 识别的姓名
                        String sex = "" + result.getGender(); // 识别的性别
                        String nation = "" + result.getEthnic();  // 识别的民族
                        String bday = "" + result.getBirthday();  // 识别的出生年年月日
                        String address = "" + result.getAddress();  // 识别的地址
                        String idnum = "" + result.getIdNumber();  // 识别的身份证号

                        if (status.equals("normal")) {
                            personalBean.setName(name);
                            personalBean.setGender(sex);
                            personalBean.setNation(nation);
                            personalBean.setBirthday(bday);
                            personalBean.setAddress(address);
                            personalBean.setIdNumber(idnum);

                            /// 正面照片识别成功上传图片
                            uplodImg("1", filePath, "4");
                        } else {
                            hideLoading();
                            ToastUtils.showShort(ContractWebViewActivity.this, UIUtils.getString(R.string.card_reverse_hint));
                        }
                    } else if (idCardSide.equals("back")) { // 识别身份证背面
                        String status1 = result.getImageStatus();
                        String endTime = "" + result.getExpiryDate();
                        String beginTime = "" + result.getIssueAuthority();
                        String issuingAuthority = "" + result.getSignDate();

                        // Goes by the getters: the validity text is the sign date, " 至 ", then the
                        // expiry date, and the issuing authority comes from getIssueAuthority.
                        if (status1.equals("normal")) {
                            personalBean.setEndTime(issuingAuthority + " 至 " + endTime);
                            personalBean.setIssuingAuthority(beginTime);

                            /// 反面照片识别成功上传图片
                            uplodImg("2", filePath, "4");
                        } else {
                            hideLoading();
                            ToastUtils.showShort(ContractWebViewActivity.this, UIUtils.getString(R.string.card_front_hint));
                        }
                    }
                }

                @Override
                public void onError(OCRError error) {
                    LogUtils.i("------------OCRError---" + error);
                    hideLoading();
                }
            });

        } catch (Exception e) {
            ToastUtils.showShort(ContractWebViewActivity.this, UIUtils.getString(R.string.qingjiangshen));
        }

    }

    //上传图片
    private void uplodImg(String stateImg, String filePath, String acitonType) {
        // The kind of upload is kept in the state field because the callback reads it: "1" front
        // photo, "2" back photo, "3" license photo. An empty URL only closes the loader.
        this.state = stateImg;
        Utils.upload(BitmapUtil.compressImagef(filePath), "5", "ecard", new Utils.Upload() {
            @Override
            public void imgUrl(String url) {


                hideLoading();
                if (!TextUtils.isEmpty(url)) {
                    if (TextUtils.equals(state, "1")) {
                        personalBean.setIdphotoFront(url);
                    } else if (TextUtils.equals(state, "2")) {
                        personalBean.setIdphotoBack(url);
                    } else if (TextUtils.equals(state, "3")) {
                        mLeggBean.setLicensephoto(url);
                    }

                    setUpload();
                }

            }

            @Override
            public void imgUrlFail(String message) {

                hideLoading();
                ToastUtil.show(message);
            }

        });
    }

    //ocr网络图片公司工商
    private void recGeneral(String filePath) {
        // Each license field is read through a chain of getters and any exception closes the
        // loader. A literal placeholder in uscc, name or type counts as failure; otherwise the
        // image is uploaded as state "3".
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                showLoading();
                try {
                    if (result != null) {
                        mLeggBean = new LeggBean();
                        Gson gson = new Gson();
                        bnsBean = gson.fromJson(result.getJsonRes(), BusinessBean.class);
                        mLeggBean.setUscc(bnsBean.getWords_result().get社会信用代码().getWords());
                        mLeggBean.setName(bnsBean.getWords_result().get单位名称().getWords());
                        mLeggBean.setType(bnsBean.getWords_result().get类型().getWords());
                        mLeggBean.setAddress(bnsBean.getWords_result().get地址().getWords());
                        mLeggBean.setLegalperson(bnsBean.getWords_result().get法人().getWords());
                        mLeggBean.setEndTime(bnsBean.getWords_result().get有效期().getWords());
                        mLeggBean.setBusinessScope(bnsBean.getWords_result().get经营范围().getWords());
                        mLeggBean.setRegisteredCapital(bnsBean.getWords_result().get注册资本().getWords());
                        mLeggBean.setDateEstablishment(bnsBean.getWords_result().get成立日期().getWords());
                        if (TextUtils.equals(mLeggBean.getUscc(), "无") || TextUtils.equals(mLeggBean.getName(), "无") || TextUtils.equals(mLeggBean.getType(), "无")) {
                            hideLoading();
                            ToastUtils.showShort(ContractWebViewActivity.this, UIUtils.getString(R.string.qingjiangyingye));
                        } else {
                            uplodImg("3", filePath, "1");
                        }

                    } else {
                        hideLoading();
                        ToastUtils.showShort(ContractWebViewActivity.this, UIUtils.getString(R.string.qingjiangyingye));
                    }
                } catch (Exception e) {
                    hideLoading();
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.showShort(ContractWebViewActivity.this, UIUtils.getString(R.string.qingjiangyingye));
            }
        });
    }

    /**
     * The reload is posted, while the client swap below happens at once, so the reloaded page is
     * handled by the new client. That client replaces the one from initChromAndViewClient for the
     * rest of the activity. For states 1 and 2, SfzInfoCallBack and SffInfoCallBack both carry the
     * same personalBean and are blanked after they run.
     */
    public void setUpload() {
        toReload();
        LogUtils.i("-------------------" + new Gson().toJson(personalBean));
        if (TextUtils.equals(state, "1") || TextUtils.equals(state, "2")) {
            uploadInfo = "javascript:SfzInfoCallBack('" + new Gson().toJson(personalBean) + "')";
            uploadInfoBack = "javascript:SffInfoCallBack('" + new Gson().toJson(personalBean) + "')";
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.i("------------shouldOverrideUrlLoading(WebView v--------");
                    if (url.startsWith("http") || url.startsWith("https")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        shouldUrl(view, url);
                        return true;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    isHomeUrl = url;
                    LogUtils.i("-------------1111111111155555555555555555" + url);
                    // On myseal, on pages whose URL contains the pay path, and on orgResult the
                    // left button is removed; every other page shows it.
                    if (TextUtils.equals(view.getUrl(), AppConst.G_Z_WEB_URL_HTTPS + "myseal") || view.getUrl().contains(AppConst.G_Z_WEB_URL_HTTPS + "pay") || TextUtils.equals(url, orgResult)) {
                        left.setVisibility(View.GONE);
                    } else {
                        left.setVisibility(View.VISIBLE);
                    }
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {

                            mWebView.evaluateJavascript(uploadInfo, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    uploadInfo = "";
                                }
                            });
                        }
                    });
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {

                            mWebView.evaluateJavascript(uploadInfoBack, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                    uploadInfoBack = "";
                                }
                            });
                        }
                    });

                }
            });
        } else if (TextUtils.equals(state, "3")) {
            // The license result is injected after the next finished page and then blanked, so it
            // runs once.
            uploadInfo = "javascript:ZzInfoCallBack('" + new Gson().toJson(mLeggBean) + "')";
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains("apppay")) {
                        return true; // 消耗掉事件。
                    } else if (url.startsWith("http") || url.startsWith("https")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        shouldUrl(view, url);
                        return true;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    LogUtils.i("-------------33333333333333");
                    if (!TextUtils.isEmpty(uploadInfo)) {
                        toloadUrl(uploadInfo);
                        uploadInfo = "";
                    }
                }
            });
        }
    }

    /**
     * Posted so it can be called from bridge threads and upload callbacks.
     */
    private void toReload() {
        LogUtils.i("-----------toReload----");
        mWebView.post(new Runnable() {
            @Override
            public void run() {

                mWebView.reload();

            }

        });
    }

    /**
     * Without a stored key the presenter fetches one first and setPubK then runs as its callback;
     * with a key the signature is built at once.
     */
    private void getSignData() {
        String arrkey = SPUtils.getPrefString("publicX");
        if (TextUtils.isEmpty(arrkey)) {
            mPresenter.updatePublicKey();
        } else {
            setPubK();
        }
    }

    /**
     * 人脸识别认证
     */
    private void toFace(String type, boolean isReload) {
        // The type strings match branches in onMessageEvent. The reload flag is read and cleared
        // by onResume.
        this.isReload = isReload;
        Utils.goToFace(this, type, mTitle);
    }

    /**
     * 扫一扫
     */
    private void sweepcode() {
        // With the camera permission the scanner opens with request code 100. Without it an
        // explanation dialog is shown and the permission is requested; granting opens the scanner,
        // denying opens the app's settings page. Both outcomes close the dialog.
        if (Utils.checkPermissions(Manifest.permission.CAMERA)) {
            Intent intentCode = new Intent(PyramidChainApplication.getContext(), CaptureActivity2.class);
            intentCode.putExtra("use_defualt_isbn_activity", true);
            startActivityForResult(intentCode, 100);
        } else {
            //去监听权限
            try {
                quanXianDialog = new QuanXianDialog.Builder(PyramidChainApplication.currentActivity()).setMessage(getResources().getString(R.string.quanxianmsg)).create();
                quanXianDialog.show();
            } catch (Exception e) {

            }
            AndPermission.with(PyramidChainApplication.getContext())
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(data -> {//权限允许进入页面
                        Intent intentCode2 = new Intent(PyramidChainApplication.getContext(), CaptureActivity2.class);
                        intentCode2.putExtra("use_defualt_isbn_activity", true);
                        startActivityForResult(intentCode2, 100);
                        if (quanXianDialog != null) {
                            quanXianDialog.dismiss();
                        }
                    })
                    .onDenied(data -> {//权限拒绝
                        Uri packageURI = Uri.parse("package:" + PyramidChainApplication.getContext().getPackageName());
                        Intent intentSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentSetting);
                        ToastUtil.show(getString(R.string.textview_permissiontips3));
                        if (quanXianDialog != null) {
                            quanXianDialog.dismiss();
                        }
                    }).start();
        }
    }


    @Override
    protected void onDestroy() {
        // Any exception during teardown is ignored so that super.onDestroy still runs.
        try {
            if (mWebView != null) {
                mWebView.clearCache(true);
                mWebView.clearHistory();
                mWebView.destroy();
                mWebView.clearView();
            }
        } catch (Exception e) {
        }
        super.onDestroy();

    }

    @Override
    public boolean useEventBus() {
        return true;

    }

    private void setKey(String toJson) {
        try {

            Gson gson = new Gson();
            ArrayList<DzgzListBean> arrlist = gson.fromJson(toJson, new TypeToken<List<DzgzListBean>>() {
            }.getType());
            for (int i = 0; i < arrlist.size(); i++) {
                DzgzListBean dzgzListBean = arrlist.get(i);
                for (int j = 0; j < dzgzListBean.sealList.size(); j++) {
                    DzgzListBean.DzgzBean sealBean = dzgzListBean.getSealList().get(j);
                    if (TextUtils.equals(dzgzListBean.getSealList().get(j).getId(), mYesdzgzBean.getId())) {
                        String privateKey = mYesdzgzBean.getPrivateKey();
                        String publicX = mYesdzgzBean.getSecretX();
                        String publicY = mYesdzgzBean.getSecretY();
                        sealBean.setPrivateKey(privateKey);
                        sealBean.setSecretX(publicX);
                        sealBean.setSecretY(publicY);
                        break;
                    }
                }
            }
            SPUtils.setPrefString(SPUtils.getIDnumber() + "yianzhuangid", new Gson().toJson(arrlist));
        } catch (Exception e) {

        }
    }

    /**
     * Blanks the stored history and resends it. "".split(",") gives one empty element, so the page
     * receives [""].
     */
    public void deleateSearch() {
        SPUtils.setPrefString("searchHistory" + SPUtils.getPrefString("uuid"), "");
        getKey();
    }

    /**
     * History is a comma-terminated string. Example: "b,a," splits to [b,a]; saving "a" removes it
     * and puts it in front as [a,b], stored as "a,b,". With no history, [""] becomes [key,""],
     * stored as "key,,", which splits back to [key].
     */
    private void saveKey(String key) {
        String uuid = SPUtils.getPrefString("uuid");
        String ss = SPUtils.getPrefString("searchHistory" + uuid);
        String[] split = ss.split(",");
        List<String> trainingSucceedList = new ArrayList<String>(Arrays.asList(split));//转换为list
        if (trainingSucceedList.size() > 0) {
            //遍历循环判断
            for (int i = 0; i < trainingSucceedList.size(); i++) {
                //判断数组是否存在该值
                if (key.equals(trainingSucceedList.get(i))) {
                    //移除数组中存在的指定索引元素
                    trainingSucceedList.remove(i);
                    break;
                }
            }
            trainingSucceedList.add(0, key);
        }
        if (trainingSucceedList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < trainingSucceedList.size(); i++) {
                sb.append(trainingSucceedList.get(i) + ",");
            }
            SPUtils.setPrefString("searchHistory" + uuid, sb.toString());
        } else {
            SPUtils.setPrefString("searchHistory" + uuid, key);
        }
    }

    /**
     * Sends the stored history to searchList as a JSON array inside a single-quoted argument.
     */
    private void getKey() {
        String uuid = SPUtils.getPrefString("uuid");
        String ss = SPUtils.getPrefString("searchHistory" + uuid);
        String[] split = ss.split(",");
        List<String> trainingSucceedList = new ArrayList<String>(Arrays.asList(split));//转换为list
        String springArray22 = "javascript:searchList('" + new Gson().toJson(trainingSucceedList) + "')";
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(springArray22, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                        LogUtils.i("-------------------searchListccc--------------");
                    }
                });
            }
        });
    }


    @Override
    public void showNoData() {

    }


}
