/*
 * Runs a camera-then-square-crop flow for one host Activity. takePicture points imageUri at a file
 * named weimi.jpg, deletes any old copy, and starts the camera writing there. The host must
 * forward its onActivityResult calls to this same instance, which sends the captured file, or a
 * gallery pick made with request code CHOOSE_PHOTO, on to startCrop. startCrop opens the UCrop
 * screen with a 1:1 frame and writes weimi_uCrop.jpg into the external cache directory.
 */
package com.rallator.pyramidchain.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class PhotoUtil {

    /**
     * Set by buildUri in takePicture and read again when the TAKE_PHOTO result arrives, because
     * the camera writes to this location instead of returning a URI.
     */
    public Uri imageUri;
    private static final String tag = PhotoUtil.class.getSimpleName();
    /**
     * Request codes matched in onActivityResult; a gallery picker launched elsewhere must use
     * CHOOSE_PHOTO for its result to reach startCrop.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;
    public PhotoUtil photoUtil;
    public Activity activity;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0x00000012;
    private static final int CAMERA_REQUEST_CODE = 0x00000010;

    public PhotoUtil(Activity activity) {
        this.activity = activity;
    }


    public void takePicture() {
        try {
            // 首先清空裁剪后保存的文件
            clearCropFile(buildUri(activity));
            // 调起相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // 保存照片的位置
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // With no app able to handle the capture intent the method returns silently, so no
            // result will reach onActivityResult.
            if (!isIntentAvailable(activity, intent))
                return;
            activity.startActivityForResult(intent, TAKE_PHOTO);
        } catch (Exception e) {
            // Exceptions while preparing or launching are only printed; the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 判断是否有可以处理该intent的Activity
     *
     * @param context
     * @param intent
     */
    protected static boolean isIntentAvailable(Activity context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    //创建文件的Uri
    private Uri buildUri(Activity activity) {
        // Both branches use the same file name; only the directory differs: the external storage
        // root when mounted, otherwise the app's private cache directory.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){//如果sd卡可写
            imageUri = Uri.fromFile(Environment.getExternalStorageDirectory()).buildUpon().appendPath("weimi.jpg").build();
            return imageUri;
        }else{
            imageUri = Uri.fromFile(activity.getCacheDir()).buildUpon().appendPath("weimi.jpg").build();
            return imageUri;
        }

    }

    /**
     * Returns true only when a file existed at the URI path and was deleted; a null URI, a missing
     * file or a failed delete return false, the last two with a log line.
     */
    public static boolean clearCropFile(Uri uri) {
        if (uri == null) {
            return false;
        }

        File file = new File(uri.getPath());
        if (file.exists()) {
            boolean result = file.delete();
            if (!result) {
                Log.e(tag, "Failed to clear cached crop file.");
            }
            return result;
        } else {
            Log.w(tag, "Trying to clear cached crop file but it does not " +
                    "exist.");
        }

        return false;
    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();

        // The crop output goes to the external cache directory, apart from the capture file, so
        // cropping never overwrites its own source.
        Uri destinationUri = android.net.Uri.fromFile(
                new File(activity.getExternalCacheDir(), "weimi_uCrop.jpg"));
        UCrop uCrop = UCrop.of(uri, destinationUri);

        //设置裁切框比例
        uCrop.withAspectRatio(1f, 1f);

        options.setAllowedGestures(1,2,3);
        //titlebar标题
        options.setToolbarTitle("图片裁剪");
        //裁切框线宽
        options.setCropGridStrokeWidth(2);
        //裁切框框线宽度
        options.setCropFrameStrokeWidth(5);
        //设置图片最大缩放倍数
        options.setMaxScaleMultiplier(3);
        //隐藏底部菜单
        options.setHideBottomControls(true);
        //是否显示网格
        options.setShowCropGrid(true);
        //是否椭圆
        options.setOvalDimmedLayer(false);
        //是否显示选框
        options.setShowCropFrame(true);
        //titlebar 颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        //屏幕背景颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        //工具栏颜色
        options.setToolbarColor(Color.parseColor("#000000"));
        //状态栏颜色
        options.setStatusBarColor(Color.parseColor("#000000"));
        //网格框颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));
        //框框颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));
        //压缩质量
        options.setCompressionQuality(80);

        uCrop.withOptions(options);
        uCrop.start(activity);

    }


    /**
     * Acts only on RESULT_OK; unknown request codes fall through the empty default.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 96:
                if (resultCode == Activity.RESULT_OK) {
                    UCrop.getError(data);
                    handleCropError();
                }
                break;
            case CHOOSE_PHOTO: // 选择照片
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery pick returns its URI in the result Intent, unlike the camera,
                    // which wrote to imageUri.
                    final Uri dataUri = data.getData();
                    startCrop(dataUri);
                }
                break;
            case TAKE_PHOTO:  // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    startCrop(imageUri);
                }
                break;
            default:
        }
    }

    /**
     * 处理裁剪错误，删除临时图片文件
     */
    private static void handleCropError() {
        deleteTempPhotoFile();
    }


    /**
     * 删除拍照临时文件
     */
    private static void deleteTempPhotoFile() {
        // Rebuilds the external-storage path that buildUri uses when storage is mounted and
        // deletes it only if it is a regular file; the delete result is ignored.
        File tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + "weimi.jpg");
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }
}
