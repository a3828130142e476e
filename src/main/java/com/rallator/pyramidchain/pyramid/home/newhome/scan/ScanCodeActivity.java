/*
 * Runs a camera QR code scanner and acts on the decoded text after asking the server what kind of
 * code it is. Once the SurfaceView's surface exists, CameraManager starts the preview and delivers
 * one frame at a time. onPreviewFrame crops each frame to the capture box and hands it to a
 * DecodeThread, which answers through onDecodeSuccess or onDecodeFailed. A failure requests the
 * next frame, so scanning loops. A success goes to a type lookup that submits the code through
 * ScanQrCodePresent, opens it as a web page, or resumes scanning after two seconds.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxingstr.Result;
import com.google.zxingstr.ResultPoint;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.BaseActivity;
import com.rallator.pyramidchain.pyramid.base.entity.BaseBean;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfo;
import com.rallator.pyramidchain.pyramid.base.http.CommonRequest;
import com.rallator.pyramidchain.pyramid.base.http.HttpException;
import com.rallator.pyramidchain.pyramid.base.http.HttpMethod;
import com.rallator.pyramidchain.pyramid.base.http.JsonCallback;
import com.rallator.pyramidchain.pyramid.base.http.RequestManager;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.pyramid.base.storage.UserDataDao;
import com.rallator.pyramidchain.pyramid.base.storage.UserInfo;
import com.rallator.pyramidchain.utils.GsonUtil;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.camera.CameraManager;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.camera.MeasureSize;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.camera.PreviewFrameShotListener;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.decode.DecodeListener;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.decode.DecodeThread;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.decode.LuminanceSource;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.decode.PlanarYUVLuminanceSource;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.decode.RGBLuminanceSource;
import com.rallator.pyramidchain.pyramid.home.newhome.scan.view.CaptureView;
import com.rallator.pyramidchain.pyramid.login.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/***
 * 功能描述:二维码扫描
 */

public class ScanCodeActivity extends BaseActivity implements SurfaceHolder.Callback, PreviewFrameShotListener, DecodeListener,ScanQrCodeView {
    /**
     * Log tag used by the request callbacks in getScanType.
     */
    private final static String TAG = ScanCodeActivity.class.getSimpleName();
    @BindView(R.id.scan_titlebar)
    View titleBar;// 标题栏
    @BindView(R.id.lay_actionbar_left)
    RelativeLayout backRel; // 返回键
    @BindView(R.id.scan_actionbar_title)
    TextView actionTitle;// 标题栏名称
    @BindView(R.id.scan_qrd_view)
    SurfaceView sufView;// 二维码扫描界面
    @BindView(R.id.scan_qrd_cap)
    CaptureView captureView;
    /**
     * Created in initView and owns the camera, its preview and the one-shot frame requests. It is
     * stopped and released in both surfaceDestroyed and onDestroy.
     */
    private CameraManager mCameraManager;
    /**
     * Passed unchanged to setScanPeople as net_type, which places it at the front of the submitted
     * data string.
     */
    private String encryptType = "2"; //加密类型
    /**
     * Token and aesKey are filled by storageInfo from the stored user and passed to setScanPeople.
     * If no user is stored they keep these initial values.
     */
    private String token = null; //令牌
    private String aesKey = ""; //动态密钥
    private String userId = null; //用户id
    private String userName = null; //用户名
    /**
     * Overwritten in storageInfo with the card value. Only "1" makes entId and entName load.
     */
    private String userType = "0";//用户类型   0：个人   1：企业
    private String entType = "-1";//企业类型：
    private String entId = null;//企业id (仅企业用户，否则为 null)
    private String entName = null;//企业名称(仅企业用户，否则为 null)
    /**
     * Computed on the first preview frame from the capture view's box and reused for every later
     * frame.
     */
    private Rect previewFrameRect = null;
    /**
     * True from the moment a frame is handed to a decoder until a decode callback runs.
     * surfaceCreated checks it so a recreated surface does not request a second frame while a
     * decode is running.
     */
    private boolean isDecoding = false;
    private DecodeThread mDecodeThread;
    private static final long VIBRATE_DURATION = 200L;
    private ScanQrCodePresent present;//扫描二维码相关操作
    /**
     * Holds the last decoded text, which getSignUpload forwards as the "key" extra.
     */
    private String mCodeId;//二维码id
    private String showItems;
    /**
     * Read from the "type_verify" extra and passed on under the same key. It becomes null when the
     * extra is absent, for example when the screen is opened through start.
     */
    private String mType  = "";



    /**
     * Opens the scanner without extras, so mType ends up null.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        // Lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("type_verify");
        }
        actionTitle.setText("二维码");
        // Loads the token and key before any scan can reach setScanPeople.
        storageInfo();
        present = new ScanQrCodePresent(this);
        // Surface callbacks drive the camera: frames are requested only from surfaceCreated on,
        // after the frame listener below is set.
        sufView.getHolder().addCallback(this);
        mCameraManager = new CameraManager(this);
        mCameraManager.setPreviewFrameShotListener(this);
    }

    @OnClick({R.id.lay_actionbar_left})
    public void setONClick(View view) {
        switch (view.getId()) {
            case R.id.lay_actionbar_left: {// 返回
                finish();
                break;
            }
        }
    }

    /**
     * 拿取本地缓存信息
     */
    private void storageInfo() {
        // Reads the stored user record once. With no record, the user fields keep their initial
        // values.
        UserDataDao dao = new UserDataDao(this);
        UserInfo mUserInfo = dao.getSelectCommon();
        if (mUserInfo != null) {
            userId = mUserInfo.getUserId();
            token = mUserInfo.getToken();
            aesKey = mUserInfo.getAseKey();
            userName = mUserInfo.getUserName();
            userType = mUserInfo.getCard();
            // entType is taken from the same card value as userType.
            entType = mUserInfo.getCard();
            //判断企业或个人
            if (userType.equals("1")) {
                entId = mUserInfo.getCpmId();
                entName = mUserInfo.getCpmName();
            }
            Log.i("hhh", "bbbbbbbbbbbbb  " + userId);
            Log.i("hhh", "bbbbbbbbbbbbb  entId  " + entId + "    " + entName);
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera must be opened on the surface before its availability is checked. If it is
        // unusable, the screen closes without starting a preview.
        mCameraManager.initCamera(holder);

        if (!mCameraManager.isCameraAvailable()) {
            Toast.makeText(this, "Camera disabled", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        mCameraManager.startPreview();
        // The first frame is requested only when no decode is running. Later frames are requested
        // by the decode and lookup callbacks.
        if (!isDecoding) {
            mCameraManager.requestPreviewFrameShot();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview, cancels any running decode, then releases the camera. onDestroy runs
        // the same steps.
        mCameraManager.stopPreview();

        if (mDecodeThread != null) {
            mDecodeThread.cancel();
        }

        mCameraManager.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, MeasureSize measureSize) {
        // Cancels the previous decoder before its reference is replaced, so at most one decode is
        // tracked at a time.
        if (mDecodeThread != null) {
            mDecodeThread.cancel();
        }

        // Maps the on-screen capture box into preview-frame coordinates once. Every later frame
        // reuses the result.
        if (previewFrameRect == null) {
            previewFrameRect = mCameraManager.getPreviewFrameRect(captureView.getFrameRect());
        }

        // Only the region inside previewFrameRect of the YUV frame is passed to the decoder.
        PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(data, measureSize, previewFrameRect);
        mDecodeThread = new DecodeThread(luminanceSource, this);
        isDecoding = true;
        mDecodeThread.execute();
    }

    /****************************** decode listener ***************************/
    @Override
    public void onDecodeSuccess(Result result, LuminanceSource source, Bitmap bitmap) {
        /***震动效果实现***/
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates on every success callback, even when the result is null.
        vibrator.vibrate(VIBRATE_DURATION);
        Log.i("hhhh","kkkkkk  "+result);
        // No new frame is requested here, so scanning pauses until the type lookup decides what to
        // do.
        isDecoding = false;
        if (result != null) {
            scanResultDis(result);//根据二维码解析到的数据进行操作
        } else {
            // A null result closes the screen.
            finish();
        }
    }

    @Override
    public void onDecodeFailed(LuminanceSource source) {
        // Only RGB (bitmap) sources get a toast. Failed preview frames, which use PlanarYUV
        // sources, retry silently.
        if (source instanceof RGBLuminanceSource) {
            Toast.makeText(this, "No QRCode found", Toast.LENGTH_SHORT).show();
        }
        isDecoding = false;
        // Requesting the next frame keeps the scan loop going after a failed decode.
        mCameraManager.requestPreviewFrameShot();
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // Forwards candidate points to the overlay so it can draw them.
        captureView.addPossibleResultPoint(point);
    }

    /**
     * 根据二维码所携带的ID去请求数据判断是 个人或者企业
     */
    private void scanResultDis(Result mResult) {
        // String.valueOf calls Result's toString, and that text is used as the code id.
        String scn_result = String.valueOf(mResult);
        Log.i("hhh", "EEEEEEEEEEEE " + scn_result);
        // Empty text shows an invalid-code toast and closes the screen instead of calling the
        // server.
        if (!TextUtils.isEmpty(scn_result)) {
            mCodeId = scn_result;
            getScanType(scn_result);//用二维码获取到的Id获取类型（企业、个人或链接）
        } else {
            ToastUtils.show("无效二维码");
            finish();
        }
    }

    /**
     * 根据二维码id获取 企业 /  个人 / 链接 类型
     *
     * @param codeId 二维码id
     */
    private void getScanType(final String codeId) {
        // Posts the code text as the "code" form field with empty headers. The server returns the
        // code type in the response's data field.
        Map<String, String> params = new HashMap<>();
        params.put("code", codeId);

        Map<String, String> headers = new HashMap<>();

        CommonRequest request = new CommonRequest.Builder()
                .setMethod(HttpMethod.POST)
                .setHeaders(headers)
                .setPostParameters(params)
                .setUrl("http://203.0.113.18:6100/api/system/open/qrCode/getType")
                .setResponseCallback(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null) {
                            String type = bean.getData();
                            switch (type) {
                                // "per" and "ent" take the same path: a signed submission whose
                                // outcome arrives in getSignUpload or getSignUploadFail.
                                case "per"://个人（个人直接上传数据）
                                    present.setScanPeople(token, aesKey, encryptType, codeId);
                                    break;
                                case "ent"://企业（企业直接上传数据）
                                    present.setScanPeople(token, aesKey, encryptType, codeId);
                                    break;
                                case "url"://跳转到外部页面
                                    // For "url", the decoded text itself is opened in
                                    // WebViewActivity and the scanner closes.
                                    WebViewActivity.start(ScanCodeActivity.this, codeId, "");
                                    finish();
                                    break;
                                // "perSign" and any unknown type are ignored. The next frame is
                                // requested 2000 ms later, posted on captureView so it runs on
                                // that view's thread.
                                case "perSign"://个人签名（不处理）
                                default:
                                    captureView.postDelayed(() -> mCameraManager.requestPreviewFrameShot(), 2000);

                                    break;
                            }
                        }
                    }

                    @Override
                    public void onSpecial(String errorCode, String msg) {
                        // A special server code is only logged, then scanning resumes after the
                        // same 2000 ms delay.
                        LogUtils.i(TAG, "特殊处理： = " + errorCode + "信息：" + msg);
                        captureView.postDelayed(() -> mCameraManager.requestPreviewFrameShot(), 2000);
                    }


                    @Override
                    public void onFailure(Exception e) {
                        // Only an HttpException shows its response message. Every failure resumes
                        // scanning after 2000 ms.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            LogUtils.i(TAG, exception.mStatusCode + exception.mResponseMessage);
                            ToastUtils.show(exception.mResponseMessage);
                        }
                        captureView.postDelayed(() -> mCameraManager.requestPreviewFrameShot(), 2000);
                    }
                }).build();
        // The activity is passed to the request manager as the context for this request.
        RequestManager.getRequestManager().performRequest(this, request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the surfaceDestroyed cleanup so the camera and decoder are stopped when the
        // activity ends.
        mCameraManager.stopPreview();

        if (mDecodeThread != null) {
            mDecodeThread.cancel();
        }
        mCameraManager.release();
    }

    @Override
    public void getSignUpload(String mData) {
        // Parses the raw body. When its data field is present, the data is decrypted and the
        // waiting screen is opened with the code id and the verify type. Otherwise the scanner
        // just closes.
        ResponseInfo data = GsonUtil.GsonToBean(mData, ResponseInfo.class);
        if (data != null && data.getData() != null) {
            String decry_json = DataTransform.getDptInfo(data.getData());//结果解密
            Log.i("hhhh", "uuuuuuuuuuuuu  解密 ——信息—— 提交验证人信息  ");
            //跳转
            Intent intent = new Intent(this, ScanWaiteActivity.class);
            intent.putExtra("key", mCodeId);
            intent.putExtra("type_verify", mType);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void getSignUploadFail(String mData) {
        // Shows the failure message, either from the server or a generic network message, and then
        // closes the scanner.
        ToastUtils.showShort(this, mData);
        finish();
    }

    @Override
    public void getSignLogin(String mData) {

    }

    @Override
    public void getSignLoginFail(String mData) {

    }

    @Override
    public void getRealNameAuth(String mData) {

    }

    @Override
    public void getRealNameAuthFail(String mData) {

    }

    @Override
    public void getScanAuthentication(String mData) {

    }

    @Override
    public void getScanAuthenticationFail(String mData) {

    }


}
