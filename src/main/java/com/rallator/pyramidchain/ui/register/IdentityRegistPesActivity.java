/*
 * Tapping a side's image asks for camera and storage permissions and then opens the OCR camera,
 * which writes to a fixed file for that side. A successful capture is recognized; the fields read
 * are copied into personalBean, and a compressed copy of the photo is uploaded through
 * UploadImgPresent. setUpload stores the returned URL for that side and shows the photo, and
 * onNext moves on only once both URLs are set. A loading dialog stays up from recognition until
 * the upload callback or an error.
 */
package com.rallator.pyramidchain.ui.register;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.pyramid.base.OssUploadImageInfo;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.login.BitmapUtil;
import com.rallator.pyramidchain.pyramid.login.bean.PersonalCardBean;
import com.rallator.pyramidchain.pyramid.login.present.UploadImgPresent;
import com.rallator.pyramidchain.pyramid.login.view.UploadImgView;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ID-card step of real-name registration, for a user whose phone needs a name and ID number
 * ("phone" and "meid" extras): each side of the card is photographed, read by OCR and uploaded,
 * then IdentityCardActivity shows the card data ("card_info") for the face check.
 */
public class IdentityRegistPesActivity extends BaseMvpActivity implements UploadImgView {

    /**
     * These request codes tell front and back results apart in onActivityResult.
     */
    private static final int REQUEST_FRONT = 201;
    private static final int REQUEST_BACK = 202;
    /**
     * Each side string serves as part of the file name, as the OCR side and as the side given to
     * the presenter, and it comes back in setUpload.
     */
    private static final String SIDE_FRONT = "front";
    private static final String SIDE_BACK = "back";

    private ImageView frontImg;
    private ImageView backImg;
    /**
     * Holds the phone and meid extras, the OCR fields of both sides and the two upload URLs, and
     * is the one object passed on as card_info.
     */
    private final PersonalCardBean personalBean = new PersonalCardBean();
    private UploadImgPresent present;
    private LoadingDialog dialog;

    @Override
    protected BasePresenter createPresenter() {
        // The base class gets no presenter; uploads go through present, which initData creates.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_identity_regist_pes;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_head)).setText("身份证认证");
        // getStringExtra returns null for an absent extra, so the bean then holds null for it.
        personalBean.setPhone(getIntent().getStringExtra("phone"));
        personalBean.setMeid(getIntent().getStringExtra("meid"));
        frontImg = findViewById(R.id.regist_pes_front);
        backImg = findViewById(R.id.regist_pes_back);
        findViewById(R.id.left).setOnClickListener(v -> finish());
        frontImg.setOnClickListener(v -> takePhoto(SIDE_FRONT));
        backImg.setOnClickListener(v -> takePhoto(SIDE_BACK));
        findViewById(R.id.regist_pes_next).setOnClickListener(this::onNext);
        // present is set in the same main-thread pass that installs the listeners, so it exists
        // before any tap is handled.
        present = new UploadImgPresent(this);
    }

    private File photoFile(String side) {
        // Each side has one file in app-private storage, such as idcard_front.jpg, and every new
        // shot of that side overwrites it.
        return new File(getFilesDir(), "idcard_" + side + ".jpg");
    }

    private void takePhoto(final String side) {
        // The camera opens only once all three permissions are granted; a denial just shows a
        // toast and changes no state.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(IdentityRegistPesActivity.this, CameraActivity.class);
                        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, photoFile(side).getAbsolutePath());
                        // The content type tells the OCR camera which card side to frame.
                        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, SIDE_FRONT.equals(side)
                                ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                        startActivityForResult(intent, SIDE_FRONT.equals(side) ? REQUEST_FRONT : REQUEST_BACK);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.show("请开启相机和存储权限");
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code is ignored, so the side keeps its earlier
        // fields and URL.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_FRONT || requestCode == REQUEST_BACK)) {
            recognize(requestCode == REQUEST_FRONT ? SIDE_FRONT : SIDE_BACK);
        }
    }

    /** Reads one side by OCR; only a side whose fields were all read is uploaded. */
    private void recognize(final String side) {
        // The dialog stays open through OCR and the upload, and only the failure paths below,
        // setUpload or setUploadFail dismiss it.
        showDialog("正在识别信息");
        final File file = photoFile(side);
        IDCardParams params = new IDCardParams();
        params.setImageFile(file);
        params.setIdCardSide(side);
        params.setDetectDirection(true);
        OCR.getInstance(this).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // On this path fill has changed nothing, so any earlier successful read and upload
                // of this side stay in place.
                if (result == null || !fill(side, result)) {
                    hideDialog();
                    ToastUtils.show(SIDE_FRONT.equals(side) ? "未识别出人像面信息，请重新拍摄" : "未识别出国徽面信息，请重新拍摄");
                    return;
                }
                // A compressed copy is uploaded while the photo file stays on disk, and the dialog
                // remains until the presenter calls back.
                present.setUploadView(BitmapUtil.compressImage(file.getAbsolutePath()), side);
            }

            @Override
            public void onError(OCRError error) {
                hideDialog();
                ToastUtils.show("识别失败：" + error.getMessage());
            }
        });
    }

    /**
     * Copies the fields of the side read into personalBean and clears that side's photo until its
     * upload succeeds; false when a field is missing.
     */
    private boolean fill(String side, IDCardResult r) {
        if (SIDE_FRONT.equals(side)) {
            // All six front fields must be non-empty; if even one is missing, the whole side is
            // rejected and nothing is overwritten.
            if (TextUtils.isEmpty(r.getName()) || TextUtils.isEmpty(r.getIdNumber()) || TextUtils.isEmpty(r.getGender())
                    || TextUtils.isEmpty(r.getEthnic()) || TextUtils.isEmpty(r.getBirthday()) || TextUtils.isEmpty(r.getAddress())) {
                return false;
            }
            personalBean.setName(r.getName());
            personalBean.setIdNumber(r.getIdNumber());
            personalBean.setGender(r.getGender());
            personalBean.setEthnic(r.getEthnic());
            personalBean.setBirthday(r.getBirthday());
            personalBean.setAddress(r.getAddress());
            // The URL is cleared and the placeholder shown, so onNext refuses this side until the
            // new upload succeeds, and an old photo URL is never paired with newly read text.
            personalBean.setFontUrl(null);
            frontImg.setImageResource(R.drawable.ic_placeholder);
        } else {
            if (TextUtils.isEmpty(r.getIssueAuthority()) || TextUtils.isEmpty(r.getSignDate()) || TextUtils.isEmpty(r.getExpiryDate())) {
                return false;
            }
            personalBean.setIssueAuthority(r.getIssueAuthority());
            // The validity value joins the two dates with a hyphen: a sign date of 20150101 and an
            // expiry of 20250101 give 20150101-20250101.
            personalBean.setInDate(r.getSignDate() + "-" + r.getExpiryDate());
            personalBean.setReverseUrl(null);
            backImg.setImageResource(R.drawable.ic_placeholder);
        }
        return true;
    }

    @Override
    public void setUpload(String data, String side) {
        hideDialog();
        OssUploadImageInfo info = GsonUtil.GsonToBean(data, OssUploadImageInfo.class);
        // If parsing fails or the data string is empty, the side keeps the null URL that fill set,
        // so the user must shoot that side again.
        if (info == null || TextUtils.isEmpty(info.getData())) {
            ToastUtils.show("图片上传失败，请重新拍摄");
            return;
        }
        ImageView target;
        // Any side other than front is treated as the back.
        if (SIDE_FRONT.equals(side)) {
            personalBean.setFontUrl(info.getData());
            target = frontImg;
        } else {
            personalBean.setReverseUrl(info.getData());
            target = backImg;
        }
        // The photo file is reused for every shot of a side, so it is not cached.
        Glide.with(this).load(photoFile(side)).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    @Override
    public void setUploadFail(String msg) {
        // This callback carries no side, so the URL that fill cleared stays null and onNext keeps
        // blocking that side.
        hideDialog();
        ToastUtils.show(msg);
    }

    private void onNext(View v) {
        // The code goes on only when isFastClick returns true; otherwise the tap is ignored.
        if (!OnClickUtils.isFastClick()) {
            return;
        }
        // The front is checked first, so when both sides are missing only the front message shows.
        if (TextUtils.isEmpty(personalBean.getFontUrl())) {
            ToastUtils.show("请拍摄身份证人像面");
        } else if (TextUtils.isEmpty(personalBean.getReverseUrl())) {
            ToastUtils.show("请拍摄身份证国徽面");
        } else {
            toCardCheck(personalBean);
        }
    }

    /** Opens the screen that shows the card data and goes on to the face check. */
    protected void toCardCheck(PersonalCardBean bean) {
        Intent intent = new Intent(this, IdentityCardActivity.class);
        // putExtra with an object compiles only if PersonalCardBean is Serializable or Parcelable.
        intent.putExtra("card_info", bean);
        startActivity(intent);
    }

    private void showDialog(String msg) {
        // Any earlier dialog is dismissed first, so at most one is ever open.
        hideDialog();
        // The dialog cannot be cancelled, so it stays up while recognition or an upload runs.
        dialog = new LoadingDialog.Builder(this).setMessage(msg).setCancelable(false).create();
        dialog.show();
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /** Closes with the check screen once the registration or the re-authentication is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        // MAIN delivery means finish runs on the UI thread; either code closes this screen once
        // the later steps are done.
        if (evt.getCode() == AppConstant.Registerfinshcode || evt.getCode() == AppConstant.personinfocode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from outliving the window if the activity is
        // destroyed mid-upload.
        hideDialog();
        super.onDestroy();
    }
}
