// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor library no
// registry serves; there is no face detection engine here.
// The screen is built in code: a root (id liveness_root_layout of the app's R when it exists)
// with a message, a hidden background overlay (mViewBg) and a hidden button (id button_fing).
// With no engine, the "capture" completes shortly after the screen resumes: mIsCompletion is set
// and onLivenessCompletion(OK, ...) receives a plain grey placeholder image (JPEG, base64) as
// both the crop and the source image, keyed "<kind>_<index>_<score>".
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static final long CAPTURE_DELAY_MS = 1500;

    protected View mRootView;
    protected View mViewBg;
    protected boolean mIsCompletion;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable capture = this::completeCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(this);
        root.setId(appId("liveness_root_layout"));
        root.setBackgroundColor(Color.BLACK);
        TextView message = new TextView(this);
        message.setTextColor(Color.WHITE);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        message.setText("本机没有人脸检测服务，将使用占位图像");
        root.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0x99000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Button button = new Button(this);
        button.setId(appId("button_fing"));
        button.setVisibility(View.GONE);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mRootView = root;
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(capture);
        if (!mIsCompletion) handler.postDelayed(capture, CAPTURE_DELAY_MS);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(capture);
        super.onPause();
    }

    /** Called when a liveness run ends; subclasses take the images from here. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
    }

    /** Decodes a base64 JPEG/PNG into a Bitmap; null when it is absent or not an image. */
    protected Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null) return null;
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void completeCapture() {
        if (mIsCompletion || isFinishing()) return;
        Bitmap placeholder = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        placeholder.compress(Bitmap.CompressFormat.JPEG, 90, out);
        ImageInfo image = new ImageInfo(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        HashMap<String, ImageInfo> crop = new HashMap<>();
        crop.put("crop_0_1.0", image);
        HashMap<String, ImageInfo> src = new HashMap<>();
        src.put("src_0_1.0", image);
        mIsCompletion = true;
        onLivenessCompletion(FaceStatusNewEnum.OK, "OK", crop, src, 1);
    }

    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
