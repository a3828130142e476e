/*
 * Extends the Baidu liveness screen to turn a finished capture into a face image for other
 * screens. When detection ends OK, the highest-scoring source image is decoded, saved as a JPEG in
 * the app's files directory and then routed by the "code" extra. For codes 0, 1, 3, 4, 5 and 10 it
 * is uploaded through UploadImgPresent, and setUpload posts the returned URL on EventBus and
 * finishes. Other codes forward the file to FaceUploadActivity. A detection timeout opens a
 * non-cancelable TimeoutDialog whose buttons either restart capture or leave.
 */
package com.rallator.pyramidchain.ui.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.pyramid.base.OssUploadImageInfo;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.widget.dialog.RemindDialog;
import com.rallator.pyramidchain.pyramid.login.BitmapUtil;
import com.rallator.pyramidchain.pyramid.login.present.UploadImgPresent;
import com.rallator.pyramidchain.pyramid.login.view.UploadImgView;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.dialog.TimeoutDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener, UploadImgView {
    /**
     * Filled from the upload response; the parameter of showMessageDialog(String) shadows this
     * field.
     */
    String faceUrl = "";
    Button buttonfing;
    private RemindDialog mDefaultDialog;
    private TimeoutDialog mTimeoutDialog;
    private UploadImgPresent present;
    /**
     * Intent extra "code" that picks both the upload route and the event type posted after upload;
     * a null code fails the membership check and so forwards to FaceUploadActivity.
     */
    String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("=====","点击====进入");
        // This activity is the presenter's view, so upload results come back through setUpload and
        // setUploadFail.
        present=new UploadImgPresent(this);
        code = this.getIntent().getStringExtra("code");
        mRootView = findViewById(R.id.liveness_root_layout);
        buttonfing = (Button) mRootView.findViewById(R.id.button_fing);
        buttonfing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("nidianjile ");
            }
        });
    }


    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {

        // The base handling runs first. Only an OK status with mIsCompletion leads to image
        // selection, a timeout leads to the dialog, and other statuses do nothing here.
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> listCrop = new ArrayList<>(base64ImageCropMap.entrySet());
            Collections.sort(listCrop, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String cropImgScore1 = o1.getKey().split("_")[2];
                    String cropImgScore2 = o2.getKey().split("_")[2];
                    return Float.valueOf(cropImgScore2)
                            .compareTo(Float.valueOf(cropImgScore1));
                }
            });
        }
        String srcImgStr = null;
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(base64ImageSrcMap.entrySet());
            // Each key must hold at least three "_"-separated parts with a numeric third part, or
            // this throws. Keys "a_b_0.93" and "a_b_0.87" compare as 0.87 against 0.93, which
            // gives -1, so the higher score sorts first.
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String srcImgScore1 = o1.getKey().split("_")[2];
                    String srcImgScore2 = o2.getKey().split("_")[2];
                    return Float.valueOf(srcImgScore2)
                            .compareTo(Float.valueOf(srcImgScore1));
                }
            });
            // After the descending sort the first entry is the best-scoring source image.
            ImageInfo srcImgInfo = list.get(0).getValue();
            srcImgStr = srcImgInfo.getBase64();
        }
        // 只显示最优的一张图片
        IntentUtils.getInstance().setBitmap(srcImgStr);
        if (srcImgStr == null) {
            // With no source image the null path shows the collection-failed toast.
            showMessageDialog(null);
            return;
        }
        Log.i("-----------", srcImgStr);
        Bitmap CroppedBitmap = base64ToBitmap(srcImgStr);
        long pic_mil = System.currentTimeMillis();
        // The name comes from the current millis, such as 12345face.jpg, so each capture writes
        // its own file, and nothing here deletes older ones.
        File dir = new File(getApplicationContext().getFilesDir(), pic_mil + "face.jpg");
        String filePath= dir.getAbsolutePath();
        File imgFile=BitmapUtil.saveBitmapFile(CroppedBitmap,filePath);
        Log.i("hhh", "sssssssssssssQQQQQQQQQQQQQ" + imgFile);
        showMessageDialog(imgFile.toString());
    }

    private void showMessageDialog(String faceUrl) {
        // Uploads with type "face" and flag "0". A null path shows the collection-failed toast
        // instead.
        // The codes setUpload answers upload here; any other code (the newer screens' flows) hands
        // the image and this screen's extras to FaceUploadActivity, which uploads and answers.
        if (faceUrl != null && !java.util.Arrays.asList("0", "1", "3", "4", "5", "10").contains(code)) {
            startActivity(new Intent(this, FaceUploadActivity.class).putExtras(getIntent()).putExtra("file", faceUrl));
            finish();
        } else if(faceUrl!=null){
            String assets = String.valueOf(faceUrl);
            present.ossUpload(assets,"face","0");
        }else {
            Toast.makeText(FaceLivenessExpActivity.this,"采集失败",Toast.LENGTH_SHORT).show();
        }
     }


    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must pick recollect
     * or return. onPause is called directly and is paired with the onResume call in onRecollect.
     */
    private void showMessageDialog() {
        mTimeoutDialog = new TimeoutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        onPause();
    }


 @Override
 public void  finish(){
     super.finish();
    }

    @Override
    public void onRecollect() {
        // The dialog exists only after a timeout, hence the null checks.
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }


    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        FaceLivenessExpActivity.this.finish();
    }

    @Override
    public void setUpload(String resoult, String status) {
        // The response JSON is parsed into OssUploadImageInfo, and its data value becomes faceUrl.
        OssUploadImageInfo ossUploadImageInfo = GsonUtil.GsonToBean(resoult, OssUploadImageInfo.class);
     faceUrl = ossUploadImageInfo.getData();
        ToastUtil.show("人脸识别成功！");
        Log.i("=====00000",faceUrl+"====="+code);
        // Each code maps to one AppConstant event type for subscribers, after which the screen
        // closes. code is non-null here because uploads start only for the listed codes.
        if (code.equals("0")){
            EventBus.getDefault().post(new MessageEvent(faceUrl, AppConstant.authentication));
            FaceLivenessExpActivity.this.finish();
        }else if (code.equals("1")){
            EventBus.getDefault().post(new MessageEvent(faceUrl, AppConstant.legalauthentication));
            FaceLivenessExpActivity.this.finish();
        } else if (code.equals("3")){
            EventBus.getDefault().post(new MessageEvent(faceUrl, AppConstant.authenticationstr));
            FaceLivenessExpActivity.this.finish();
        } else if (code.equals("4")){
            EventBus.getDefault().post(new MessageEvent(faceUrl, AppConstant.authenticationadmin));
            FaceLivenessExpActivity.this.finish();
        }else if (code.equals("5")){
            EventBus.getDefault().post(new MessageEvent(faceUrl, AppConstant.registercode));
            FaceLivenessExpActivity.this.finish();
        }else if (code.equals("10")){
            EventBus.getDefault().post(new MessageEvent(faceUrl, AppConstant.fogetpasscode));
            FaceLivenessExpActivity.this.finish();
        }


    }

    @Override
    public void setUploadFail(String info) {
    // On failure the message is shown and the screen stays open.
    ToastUtil.show(info);
    }
}
