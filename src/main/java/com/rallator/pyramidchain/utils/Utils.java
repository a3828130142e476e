package com.rallator.pyramidchain.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallator.pyramidchain.MainActivityYouKe;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.mvp.bean.PersonInfoImageBean;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.BaseObserver;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.newui.ContractWebViewActivityShow;
import com.rallator.pyramidchain.ui.im.login.UserInfo;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.register.FaceLivenessExpActivity;
import com.rallator.pyramidchain.ui.register.RegisterPhoneActivity;
import com.rallator.pyramidchain.view.dialog.QuanXianDialogNew;
import com.rallator.pyramidchain.view.dialog.YouKeLoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shared helpers of the current screens: navigation to the login, main, guest, web and face
 * screens, the real-name prompts, image upload, WeChat pay/share, Alipay hand-off, Baidu OCR
 * set-up, device id, location, contacts and small formatting helpers.
 */
public class Utils {
    /** WeChat open-platform app id and merchant id (to be filled in for a release build). */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    /** Baidu OCR API key / secret key (to be filled in for a release build). */
    private static final String OCR_AK = "YOUR_OCR_API_KEY";
    private static final String OCR_SK = "YOUR_OCR_SECRET_KEY";
    /** Request code of the OCR camera; the screens' onActivityResult handle case 1. */
    private static final int REQUEST_OCR_CAMERA = 1;
    /** Request code of the contact picker; ShouQuanTActivity handles case 0. */
    private static final int REQUEST_CONTACT = 0;

    private Utils() {
    }

    /** Result of {@link #upload}: the stored file's URL, or the failure message. */
    public interface Upload {
        void imgUrl(String url);

        void imgUrlFail(String message);
    }

    // ---------------------------------------------------------------- navigation

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The login screen (phone number + SMS code). */
    public static void goToLogin(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterPhoneActivity.class));
    }

    /** The main screen of a logged-in user, as a fresh task. */
    public static void goToMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Signs chat in as the saved user with the signature the server gave, then runs next (signed in or not). */
    public static void loginIm(String userSig, Runnable next) {
        SPUtils.setUserSign(userSig);
        UserInfo.getInstance().setUserId(SPUtils.getUSERID());
        UserInfo.getInstance().setUserSig(userSig);
        TUIKit.login(SPUtils.getUSERID(), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                UserInfo.getInstance().setAutoLogin(true);
                next.run();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                next.run();
            }
        });
    }

    /** The guest main screen. */
    public static void toYouKe(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivityYouKe.class));
    }

    /** The "real name required" prompt shown when a guest taps a gated entry. */
    public static void toShiMingYeMian(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            new YouKeLoginDialog(activity, "youkedianji").show();
        }
    }

    /** The "logged in but not real-name verified" prompt shown on the guest main screen. */
    public static void toShiMingDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            new YouKeLoginDialog(activity, "youke").show();
        }
    }

    /** A plain web page (agreements, news, traceability) with the title. */
    public static void goToWebs(Context context, String url, String title) {
        Intent intent = new Intent(context, ContractWebViewActivityShow.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /** The H5 container with the native bridge. */
    public static void goToWeb(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ContractWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /** Face check; the result comes back as a MessageEvent whose content is the code. */
    public static void goToFace(Activity activity, String code) {
        goToFace(activity, code, "");
    }

    public static void goToFace(Activity activity, String code, String title) {
        Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        startWithCamera(activity, intent);
    }

    /** Face check before signing; url is the uploaded signature image. */
    public static void goToFaceSign(Activity activity, String code, String url) {
        Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("url", url);
        startWithCamera(activity, intent);
    }

    private static void startWithCamera(Activity activity, Intent intent) {
        if (checkPermissions(Manifest.permission.CAMERA)) {
            activity.startActivity(intent);
            return;
        }
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(permissions -> activity.startActivity(intent))
                .onDenied(permissions -> ToastUtil.show("请开启相机权限"))
                .start();
    }

    /** Contact picker; the screen's onActivityResult(0) reads it with getPhoneContacts. */
    public static void goToCon(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CONTACT);
    }

    /** {name, phone} of a contact picked with goToCon; empty strings when it cannot be read. */
    public static String[] getPhoneContacts(Activity activity, Uri uri) {
        String[] contact = {"", ""};
        if (uri == null) {
            return contact;
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String name = cursor.getString(0);
                contact[0] = name == null ? "" : name;
                contact[1] = PhoneUtil.getPhone(cursor.getString(1));
            }
            cursor.close();
        }
        return contact;
    }

    /** The Baidu OCR camera for an ID card side ("IDCardFront"/"IDCardBack") or "general". */
    public static void chooseIMG(Activity activity, String contentType) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(activity.getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", contentType);
        activity.startActivityForResult(intent, REQUEST_OCR_CAMERA);
    }

    // ---------------------------------------------------------------- permissions

    public static boolean checkPermissions(String... permissions) {
        Context context = PyramidChainApplication.getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Explains and asks for the camera, storage and location permissions; when refused, opens
     * the app's system settings page.
     */
    public static void quanxia(Activity activity) {
        QuanXianDialogNew dialog = new QuanXianDialogNew(activity);
        dialog.setOnQuanXianApplyListener(() -> AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> ToastUtil.show("已开启权限"))
                .onDenied(permissions -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .start());
        dialog.show();
    }

    // ---------------------------------------------------------------- SDK set-up

    /** Gets the Baidu OCR access token for the API key pair (needed before recognition). */
    public static void initAccessTokenWithAkSk(Context context) {
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                LogUtils.i("OCR", "access token ready");
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e("OCR", "access token failed: " + error.getMessage());
            }
        }, context.getApplicationContext(), OCR_AK, OCR_SK);
    }

    /**
     * Prepares the face check: asks early for the camera permission it needs, so the later face
     * step opens at once.
     */
    public static void initLicense(Activity activity) {
        if (!checkPermissions(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    // ---------------------------------------------------------------- upload

    public static void upload(String path, String type, String name, Upload callback) {
        if (TextUtils.isEmpty(path)) {
            callback.imgUrlFail("文件不存在");
            return;
        }
        upload(new File(path), type, name, callback);
    }

    /**
     * Uploads the file to the file service (api/file/open/oss/upload) and reports the stored
     * file's URL on the main thread. type and name only label the log line.
     */
    public static void upload(File file, String type, String name, Upload callback) {
        if (file == null || !file.exists()) {
            callback.imgUrlFail("文件不存在");
            return;
        }
        LogUtils.i("upload", file.getName() + " type=" + type + " name=" + name);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        ApiEngine.getInstance().getApiService().upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonInfoImageBean>() {
                    @Override
                    public void onSuccess(PersonInfoImageBean bean) {
                        Object url = bean == null ? null : bean.getData();
                        callback.imgUrl(url == null ? "" : url.toString());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        callback.imgUrlFail(msg);
                    }
                });
    }

    // ---------------------------------------------------------------- pay and share

    private static IWXAPI wxApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(PyramidChainApplication.getContext(), WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        return api;
    }

    /** WeChat app pay for a prepaid order of the server. */
    public static void weiXinZhiFu(String prepayId, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = wxApi();
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = WX_PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }

    /**
     * Alipay for the server's order string. No Alipay SDK is bundled, so the order is handed to
     * the Alipay app by its URL scheme.
     */
    public static void payV2(String orderStr, Activity activity) {
        if (TextUtils.isEmpty(orderStr)) {
            ToastUtil.show("订单信息错误");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipays://platformapi/startApp?appId=20000125&orderSuffix=" + Uri.encode(orderStr)));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtil.show("请先安装支付宝");
            return;
        }
        activity.startActivity(intent);
    }

    /** Shares the image to a WeChat chat, or to Moments when circle is true. */
    public static void shareImg(Bitmap bitmap, boolean circle) {
        if (bitmap == null) {
            return;
        }
        IWXAPI api = wxApi();
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        msg.setThumbImage(thumb);
        send(api, msg, "img", circle);
    }

    /** Shares the app's download page (the "erweimaxiazai" link) to WeChat. */
    public static void shareWeb(boolean circle) {
        IWXAPI api = wxApi();
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = SPUtils.getPrefString("erweimaxiazai");
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = getAppName();
        msg.description = getAppName();
        send(api, msg, "webpage", circle);
    }

    private static void send(IWXAPI api, WXMediaMessage msg, String type, boolean circle) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = circle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** Draws the view (at its current size) into a bitmap. */
    public static Bitmap getBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the image to pictures/&lt;app name&gt;/&lt;millis&gt;.jpg on external storage and adds it to the
     * gallery. May be called off the main thread.
     */
    public static void goToSaveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Context context = PyramidChainApplication.getContext();
        File dir = new File(Environment.getExternalStorageDirectory(), "pictures" + File.separator + getAppName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ok = false;
        }
        if (ok) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        final boolean saved = ok;
        new Handler(Looper.getMainLooper()).post(() -> ToastUtil.show(saved ? "保存成功" : "保存失败"));
    }

    // ---------------------------------------------------------------- device and location

    /**
     * Makes sure this install has a device id (meid): the one in preferences, else the one in the
     * id file, else a new random one (also written to the id file). It is stored as the UUID and as
     * "onlymeid".
     */
    public static String getMeid() {
        String meid = SPUtils.getPrefString("onlymeid");
        if (TextUtils.isEmpty(meid)) {
            meid = SPUtils.getUUID();
        }
        if (TextUtils.isEmpty(meid) && new File(FileUtils.readFilePath).exists()) {
            meid = FileUtils.txt2String(FileUtils.readFilePath);
        }
        if (TextUtils.isEmpty(meid)) {
            meid = UUID.randomUUID().toString().replace("-", "");
            if (FileUtils.getSDRootFile() != null) {
                FileUtils.writeTxtFile(meid, FileUtils.writeFilePath);
            }
        }
        SPUtils.setUUID(meid);
        SPUtils.setPrefString("onlymeid", meid);
        return meid;
    }

    /** Refreshes the stored address ("address", "province", "city", "county") from the location. */
    public static void reqLoca(Activity activity) {
        reqLocal(activity);
    }

    /**
     * The current address from the last known location (asking for the location permission when
     * it is missing), also stored for the verification requests; the stored one, or "", when no
     * location is available.
     */
    public static String reqLocal(Activity activity) {
        if (!checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            return SPUtils.getPrefString("address");
        }
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (lm != null) {
            try {
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (location == null || l.getTime() > location.getTime())) {
                        location = l;
                    }
                }
            } catch (SecurityException e) {
                location = null;
            }
        }
        if (location == null || !Geocoder.isPresent()) {
            return SPUtils.getPrefString("address");
        }
        try {
            List<Address> list = new Geocoder(activity, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return SPUtils.getPrefString("address");
            }
            Address a = list.get(0);
            String line = a.getAddressLine(0);
            if (TextUtils.isEmpty(line)) {
                line = getText(a.getAdminArea()) + getText(a.getLocality()) + getText(a.getSubLocality())
                        + getText(a.getThoroughfare());
            }
            SPUtils.setPrefString("address", line);
            SPUtils.setPrefString("province", getText(a.getAdminArea()));
            SPUtils.setPrefString("city", getText(a.getLocality()));
            SPUtils.setPrefString("county", getText(a.getSubLocality()));
            return line;
        } catch (IOException e) {
            return SPUtils.getPrefString("address");
        }
    }

    // ---------------------------------------------------------------- small helpers

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The value as text, "" for null. */
    public static String getText(Object value) {
        return value == null ? "" : value.toString();
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getTimesHH(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** "yyyy-MM" (the month filter sent to the server). */
    public static String getTimesMM(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /** "yyyy年MM月" (the month header). */
    public static String getTimesTT(Date date) {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(date);
    }

    /**
     * Compares dotted version names part by part as numbers ("1.10" is newer than "1.9").
     *
     * @return -1 when version1 is older, 0 when equal, 1 when newer
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = (version1 == null ? "" : version1).split("\\.");
        String[] b = (version2 == null ? "" : version2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        String digits = s.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** Copies the text to the clipboard. */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) PyramidChainApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.show("复制成功");
        }
    }

    /** The app's label. */
    public static String getAppName() {
        Context context = PyramidChainApplication.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /** A JSON object as a map (numbers become Double). */
    public static Map<String, Object> jsonToMap(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
