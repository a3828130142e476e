/*
 * Captures a photo of a business license, reads it with the OCR SDK, uploads the image, and lets
 * the user move on to a detail screen with the recognized data. A tap on the frame or on the
 * acquire layout checks that some network is connected, asks for storage and camera permission,
 * and opens the camera activity with a save file from FileUtil. onActivityResult then passes that
 * same file to recIDCard. recIDCard rejects results whose code, name or type reads "无"; otherwise
 * it keeps the parsed bean and starts the upload, and setUpload attaches the returned URL to that
 * bean and sets lceUpload. The submit button goes on only after lceUpload is true.
 */
package com.rallator.pyramidchain.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BusinessBean;
import com.rallator.pyramidchain.pyramid.base.OssUploadImageInfo;
import com.rallator.pyramidchain.pyramid.base.utils.FileUtil;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.base.utils.UIUtils;
import com.rallator.pyramidchain.pyramid.base.widget.CropView;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.LoadingDialog;
import com.rallator.pyramidchain.pyramid.base.widget.tab.TranslucentActionBar;
import com.rallator.pyramidchain.pyramid.login.BitmapUtil;
import com.rallator.pyramidchain.pyramid.login.present.UploadImgPresent;
import com.rallator.pyramidchain.pyramid.login.view.UploadImgView;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业证照
 */
public class CPMCertificateActivity extends BaseMvpActivity implements UploadImgView {
    @BindView(R.id.cpy_add_actionbar)
    TranslucentActionBar actionBar;
    @BindView(R.id.cpy_add_rel)
    FrameLayout cpyBg;
    @BindView(R.id.cpy_img_acquire)
    LinearLayout cpyObtainLay;
    @BindView(R.id.cpy_vf_hint)
    ImageView hintImg;
    @BindView(R.id.cpy_img)
    CropView cpyImg;
    @BindView(R.id.card_img_cmt)
    Button cpyCmt;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    private RxPermissions rxPermissions;
    /**
     * The open waiting dialog, or null. showWaitingDialog and hideWaitingDialog keep at most one
     * open at a time.
     */
    public LoadingDialog mLoadingWait;
    private String imgPath;
    /**
     * Path of the photo that passed recognition. It is set in recIDCard and later displayed by
     * setUpload.
     */
    private String imgFile;
    /**
     * Becomes true only when an upload returns data, and nothing here resets it. The submit button
     * checks it.
     */
    private boolean lceUpload = false;
    /**
     * Starts as an empty bean and is replaced by the parsed OCR result just before the upload
     * begins.
     */
    private BusinessBean bnsBean = new BusinessBean();
    /**
     * Built in initData with this activity as its UploadImgView; setUpload and setUploadFail below
     * take the upload outcomes.
     */
    private UploadImgPresent present;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CPMCertificateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cpm_certificate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        initActionBar();
        titleHead.setText("企业证照");
        StatusUtils.setDarkStatusBarText(this,true,R.color.white);
        present = new UploadImgPresent(this);
    }

    private void initActionBar() {
        // The action bar is set up only when the layout supplied it.
        if (actionBar != null) {
            actionBar.setStatusBar(true);
            actionBar.setTitle("企业证照");
            actionBar.setStatusLeftIcon(true);
            actionBar.setOnClickLeftIcon(this);
            actionBar.setOnLeftIconListener(new TranslucentActionBar.OnLeftIconListener() {
                @Override
                public void OnClickLeftImg() {
                    // The left icon closes this screen.
                    CPMCertificateActivity.this.finish();
                }
            });
        }

    }

    /**
     * Check whether the wifi is available
     */
    public boolean isWifiConnected(Context context) {
        // Returns false for a null context or when no Wi-Fi NetworkInfo exists; otherwise it
        // returns isAvailable, which tells whether Wi-Fi could be used, not whether it is
        // connected.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                Log.i("hhh", "ddddddd" + mWiFiNetworkInfo.isAvailable());
                return mWiFiNetworkInfo.isAvailable();
            }
        }

        return false;
    }

    /***
     *
     * 检查接入点是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // The context is dereferenced here, so it must not be null.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // Returns true at the first network of any type in CONNECTED state, so a
                // mobile-only connection also passes.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void getRequestPermission() {
        // All three permissions are asked for together, and the camera opens from the granted
        // callback.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The content type "general" must match the check in onActivityResult.
                        openCamera("general");

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                }).start();
    }

    /**
     * 打开相机设备
     *
     * @param type 类型
     */
    private void openCamera(String type) {
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera activity writes its photo to this path, and onActivityResult later reads the
        // same path.
        intent.putExtra("outputFilePath", FileUtil
                .getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", type);
        startActivityForResult(intent, REQUEST_CODE_GENERAL_CARD);
    }

    /**
     * 拍照结果跳转
     */
    private static final int REQUEST_CODE_GENERAL_CARD = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 识别成功回调，通用卡证识别
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GENERAL_CARD:
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        // The path is computed again from FileUtil instead of read from the result
                        // intent, so it is the file openCamera passed.
                        String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            // Only the "general" type sent by openCamera goes on to recognition.
                            if ("general".equals(contentType)) {
                                Log.i("hhh", "ccccc" + filePath);
                                if (filePath != null) {
                                    // 识别卡类型
                                    showWaitingDialog("正在识别信息");
                                    recIDCard(filePath);
                                }
                            }
                        }
                    }
                    break;
                case 1102:
                    // An OK result with request code 1102 closes this screen.
                    CPMCertificateActivity.this.finish();
                    break;
            }
        }
    }

    /**
     * 识别营业执照
     *
     * @param filePath 路径
     */
    private void recIDCard(final String filePath) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // The dialog is hidden first, so every recognition outcome clears it, even though
                // an upload may follow.
                hideWaitingDialog();
                if (result != null) {
                    Log.i("hhhh", "sssssssssssssssss   " + result.getJsonRes());
                    // The OCR JSON is mapped into BusinessBean, and three words fields are read
                    // from its words_result.
                    BusinessBean parsed = GsonUtil.GsonToBean(result.getJsonRes(), BusinessBean.class);
                    String code = parsed.getWords_result().get社会信用代码().getWords();
                    String bns_name = parsed.getWords_result().get单位名称().getWords();
                    String bns_type = parsed.getWords_result().get类型().getWords();
                    // If any of the three fields reads "无", for example a code of "无", only a
                    // toast appears. imgFile, bnsBean and lceUpload stay as they were, so submit
                    // is still blocked.
                    if (code.equals("无") || bns_name.equals("无") || bns_type.equals("无")) {
                        ToastUtils.showShort(CPMCertificateActivity.this, UIUtils.getString(R.string.qingjiangyingye));
                    } else {
                        // imgFile and bnsBean are set before the upload starts, because setUpload
                        // reads both when the upload returns.
                        imgFile = filePath;
                        bnsBean = parsed;
                        // The image is compressed before upload and tagged "elicense".
                        present.ossUpload(BitmapUtil.compressImage(filePath), "elicense", "");
                    }
                } else {
                    // With a null result, the same toast is shown as for a rejected license.
                    Log.i("hhhh", "sssssssssssssssss   " + result);
                    ToastUtils.showShort(CPMCertificateActivity.this, UIUtils.getString(R.string.qingjiangyingye));
                }
            }

            @Override
            public void onError(OCRError error) {
                hideWaitingDialog();
                // An OCR failure shows the same toast and leaves the state unchanged.
                ToastUtils.showShort(CPMCertificateActivity.this, UIUtils.getString(R.string.qingjiangyingye));
            }
        });
    }

    @Override
    public void setUpload(String data, String state) {
        // Recognition already hid the dialog, so this call has no effect unless another dialog was
        // opened since.
        hideWaitingDialog();
        OssUploadImageInfo info = GsonUtil.GsonToBean(data, OssUploadImageInfo.class);
        // If the response has no parsed info or no data, nothing changes and lceUpload stays
        // false.
        if (info != null && info.getData() != null) {
            cpyImg.setFilePath(imgFile);
            // The background is cleared so the captured image shows in the crop view.
            cpyImg.setBackgroundResource(0);
            cpyObtainLay.setVisibility(View.GONE);
            hintImg.setVisibility(View.VISIBLE);
            lceUpload = true;
            // The uploaded URL goes into the words_result that submit sends on as "card_info".
            bnsBean.getWords_result().setPhotoUrl(info.getData());
        }
    }

    @Override
    public void setUploadFail(String msg) {
        // A failed upload shows the message and leaves lceUpload unchanged.
        hideWaitingDialog();
        ToastUtils.show(msg);
    }


    /**
     * 显示对话框设置
     *
     * @param tip tip
     * @return LoadingDialog
     */
    public Dialog showWaitingDialog(String tip) {
        //不要频繁调用 防止创建过多新的view  占用内存
        hideWaitingDialog();
        View mDialogView = View.inflate(this, R.layout.dialog_loading, null);
        // A null or empty tip falls back to a default loading text.
        String content = TextUtils.isEmpty(tip) ? "正在加载数据..." : tip;
        TextView textView = mDialogView.findViewById(R.id.tv_tips);
        textView.setText(content);
        mLoadingWait = new LoadingDialog(this, mDialogView, R.style.MyDialog);
        if (mLoadingWait != null) {
            mLoadingWait.show();
            // Touches outside the dialog do not dismiss it.
            mLoadingWait.setCanceledOnTouchOutside(false);
        }
        return mLoadingWait;
    }

    public void hideWaitingDialog() {
        if (mLoadingWait != null) {
            mLoadingWait.dismiss();
            // Setting the field to null makes a repeated hide call do nothing.
            mLoadingWait = null;
        }
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.cpy_add_rel, R.id.cpy_img_acquire, R.id.card_img_cmt})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the frame and the acquire layout start the same capture flow.
            case R.id.cpy_add_rel:
                isWifiConnected(this);
                // No permission prompt or camera appears while no network is connected; only a
                // toast is shown.
                if (isNetworkAvailable(this)) {
                    getRequestPermission();
                } else {
                    ToastUtils.showShort(this, "网络未连接，请连接网络");
                }
                break;
            case R.id.cpy_img_acquire:
                isWifiConnected(this);
                if (isNetworkAvailable(this)) {
                    getRequestPermission();
                } else {
                    ToastUtils.showShort(this, "网络未连接，请连接网络");
                }
                break;
            case R.id.card_img_cmt:
                // Submit goes on only after a successful upload; otherwise a hint toast is shown.
                if (lceUpload) {
                    Gson gson = new Gson();
                    // The JSON form is used only for logging; the bean itself is passed on.
                    String jsonBDID = gson.toJson(bnsBean);
                    Log.i("hhh", "kkkkkkkkkk  " + jsonBDID);
                    // The detail screen opens only when OnClickUtils.isFastClick() returns true.
                    if (OnClickUtils.isFastClick()) {
                        Intent intent = new Intent(this, CPMCertificateDetailActivity.class);
                        // Passes the recognized bean, now holding the photo URL, to the detail
                        // screen under "card_info".
                        intent.putExtra("card_info", bnsBean);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(UIUtils.getString(R.string.card_license_hint));
                }
                break;
        }
    }

    /**
     * 事件总线  处理页面事件
     *
     * @param evt 页面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        // Events with the code AppConstant.Fristpagecode close this screen, on the main thread.
        if (evt.getCode() == AppConstant.Fristpagecode) {
            finish();
        }
    }
}
