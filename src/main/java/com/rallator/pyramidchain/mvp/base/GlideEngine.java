/*
 * Static helpers that load images into ImageViews with Glide, most of them from a relative path
 * placed after AppConst.BASE_URL_MANGE and AppConst.OssImage, and that add corner, circle or GIF
 * handling. Other helpers write bitmaps to the device gallery. Most loaders take their Glide
 * context from PyramidChainApplication.getCurrentActivity(); the circle loaders use
 * PyramidChainApplication.getContext() instead. downLoadImg fetches a bitmap on a background
 * thread and passes it to Utils.goToSaveBitmap. onSaveBitmap and saveImageToGallery write a bitmap
 * themselves and report the result with a toast on the main looper. The static options field is
 * the only shared state, and only loadImageGif writes it.
 */
package com.rallator.pyramidchain.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.CornerTransform;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;

public class GlideEngine {

    /**
     * Shared by every call. Only loadImageGif assigns it, and it replaces the value on each call;
     * the other loaders build their own local RequestOptions.
     */
    private static RequestOptions options;

    

    /**
     * The url is appended to the AppConst base and image-path prefix, so "a.jpg" becomes
     * BASE_URL_MANGE + OssImage + "a.jpg". A CornerTransform built from 5 is applied, and
     * icon_error_new shows while the image loads.
     */
    public static void loadCornerImage(ImageView imageView, String url) {
        CornerTransform transformation = new CornerTransform(PyramidChainApplication.getCurrentActivity(), 5);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_error_new)
                 ;
        // transform changes options in place, so its return value can be dropped. It must run
        // before apply hands the options to the request.
        options.transform(transformation);
        Glide.with(PyramidChainApplication.getCurrentActivity())
                .load(AppConst.BASE_URL_MANGE + AppConst.OssImage + url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Uses the same URL prefixing as the two-argument overload. The int is passed to placeholder,
     * so it is read as a drawable resource id, and CornerTransform still gets 5.
     */
    public static void loadCornerImage(ImageView imageView, String url,int radio) {
        String url1= AppConst.BASE_URL_MANGE + AppConst.OssImage + url;
        LogUtils.i("-------loadCornerImage----------------"+url1);
        try {
            CornerTransform transformation = new CornerTransform(PyramidChainApplication.getCurrentActivity(), 5);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(radio)
            ;
            options.transform(transformation);
            Glide.with(PyramidChainApplication.getCurrentActivity())
                    .load(url1)
                    .apply(options)
                    .into(imageView);
        }catch (Exception e){
            // Reached only if building or starting the request throws on this thread; load
            // failures that Glide reports later never arrive here. The retry asks for the same URL
            // with 35 and the default placeholder.
            CornerTransform transformation = new CornerTransform(PyramidChainApplication.getCurrentActivity(), 35);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_error_new)
            ;
            options.transform(transformation);
            Glide.with(PyramidChainApplication.getCurrentActivity())
                    .load(url1)
                    .apply(options)
                    .into(imageView);

            
        }
    }

    public static void loadCornerImageOss(ImageView imageView, String url) {
        LogUtils.i("-----------------loadCornerImageOss------------");
        // FIT_XY is set before the request starts, so the loaded drawable is stretched to fill the
        // view's bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        CornerTransform transformation = new CornerTransform(PyramidChainApplication.getCurrentActivity(), 5);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_error_new)
                ;
        options.transform(transformation);
        Glide.with(PyramidChainApplication.getCurrentActivity())
                .load(AppConst.BASE_URL_MANGE + AppConst.OssImage + url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCornerImageOsss(final ImageView imageView, String url,int radio) {
        LogUtils.i("-----------------loadCornerImageOss-66666--------000--transform(new FitCenter(), new RoundedCorners(radio))圆角和fitcenter才会都生效写在transform里面，写在外面后面会会覆盖前面效果-");
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        CornerTransform transformation = new CornerTransform(PyramidChainApplication.getCurrentActivity(), radio);
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon_error_new)
                ;
        // Both transformations go into one transform call and run in order: fit-center, then
        // corners rounded by radio pixels. Glide's transform replaces any earlier transformation,
        // so a separate call would drop the fit-center set above.
        options.transform(new FitCenter(), new RoundedCorners(radio));
        Glide.with(PyramidChainApplication.getCurrentActivity())
                .load(AppConst.BASE_URL_MANGE + AppConst.OssImage + url)
                .apply(options)
                .into(imageView);
    }


   /**
    * This float overload passes radio straight to CornerTransform and keeps center-crop and the
    * default placeholder.
    */
   public static void loadCornerImage(ImageView imageView, String url, float radio) {
       CornerTransform transformation = new CornerTransform(PyramidChainApplication.getCurrentActivity(), radio);
       RequestOptions options=new RequestOptions()
               .centerCrop()
               .placeholder(R.drawable.icon_error_new);
       options.transform(transformation);
       Glide.with(PyramidChainApplication.getCurrentActivity())
               .load(AppConst.BASE_URL_MANGE + AppConst.OssImage + url)
               .apply(options)
               .into(imageView);
    }
    

   
    /**
     * Delegates with the current activity, and with icon_error_new as both the placeholder and the
     * error image.
     */
    public static void loadImgCircle(String url,final ImageView imageView) {
        loadImgCircle(PyramidChainApplication.getCurrentActivity(),url,R.drawable.icon_error_new,R.drawable.icon_error_new,imageView);
    }


    public static void loadImgCircleOss(String url,final ImageView imageView) {
        loadImgCircleOss(PyramidChainApplication.getCurrentActivity(),url,R.drawable.icon_error_new,R.drawable.icon_error_new,imageView);
    }
    /**
     * Circle crop that uses ic_launcher2 as both the placeholder and the error image, with Glide's
     * default caching.
     */
    public static void loadImgCircleOssmoren(String url,final ImageView imageView) {
        Glide.with(PyramidChainApplication.getContext())
                .load(AppConst.BASE_URL_MANGE + AppConst.OssImage +url)
                .transform(new CircleCrop())
                .error(R.drawable.ic_launcher2)
                .placeholder(R.drawable.ic_launcher2)
                .into(imageView);

    }

    /**
     * Circle-cropped load that skips both the memory cache and the disk cache, so every call
     * fetches the image again from its source. The placeholder and error drawables are fixed to
     * icon_error_new here.
     */
    public static void loadImgCircleOss(Context context,String url, int placeholder,int error,final ImageView imageView){
        Glide.with(PyramidChainApplication.getContext())
                .load(AppConst.BASE_URL_MANGE + AppConst.OssImage +url)
                .transform(new CircleCrop())
                .error(R.drawable.icon_error_new)
                .placeholder(R.drawable.icon_error_new)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                .into(imageView);
    }
    /**
     * Same circle request as loadImgCircleOss, but with Glide's default memory and disk caching,
     * so repeat loads of one URL can come from the cache.
     */
    public static void loadImgCircle(Context context,String url, int placeholder,int error,final ImageView imageView){
        Glide.with(PyramidChainApplication.getContext())
                .load(AppConst.BASE_URL_MANGE + AppConst.OssImage +url)
                .transform(new CircleCrop())
                .error(R.drawable.icon_error_new)
                .placeholder(R.drawable.icon_error_new)
                .into(imageView);
    }

    /**
     * Loads a local drawable resource as it is, with no transformation and no placeholder.
     */
    public static void localRoundHead(int id,final ImageView imageView){
        Glide.with(PyramidChainApplication.getCurrentActivity())
                .load(id)
                .into( imageView);
    }

    /**
     * Resource version of the corner loaders, using center-crop and a CornerTransform built from
     * 35.
     */
    public static void localRoundHeadradio(int id,final ImageView imageView){
        CornerTransform transformation = new CornerTransform(PyramidChainApplication.getCurrentActivity(), 35);
        RequestOptions options=new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_error_new);

        options.transform(transformation);
        Glide.with(PyramidChainApplication.getCurrentActivity())
                .load(id)
                .apply(options)
                .into( imageView);
    }

    

  

    /**
     * Loads a drawable resource with no transformation; icon_error_new appears only if the load
     * fails.
     */
    public static void loadOrg(ImageView imageView, int resourceId) {
        Glide.with(PyramidChainApplication.getCurrentActivity())
                .load(resourceId)
                .apply(new RequestOptions().error(R.drawable.icon_error_new))//设置错误图片
                .into(imageView);

    }

    /**
     * Skipping the memory cache means each call decodes a fresh GifDrawable, and the listener
     * changes that drawable's loop count before it is shown.
     */
    public static void loadImageGif(Activity mActivity ,  int id, final ImageView imageView) {
        options = new RequestOptions()
                .skipMemoryCache(true);//不使用缓存
        Glide.with(mActivity)
                .asGif()//强制作为GIF
                .apply(options)
                .load(id)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    //当图片加载成功时回调onResourceReady
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 对GIF播放做一些限制，resource是加载完毕的 GIFDrawable 对象
                        if (resource instanceof GifDrawable) {
                            GifDrawable gDrawable = (GifDrawable) resource;
                            //设置GIF的播放次数，我设置为1次，不设置就会循环播放
                            gDrawable.setLoopCount(1);
                        }

                        // Returning false lets Glide still set the drawable into imageView after
                        // the loop count has been changed.
                        return false;
                    }
                })
                .into(imageView);
    }
    /**
     * @param imgUrl
     * @throws ExecutionException
     * @throws InterruptedException
     * @Description 保存图片到本地相册
     */
    public static void downLoadImg(final String imgUrl) throws ExecutionException, InterruptedException {
        // Glide's get() blocks until the bitmap is ready, so the work runs on AsyncTask's thread
        // pool, not the main thread. Unlike the loaders above, imgUrl is used as given, without
        // the AppConst prefix.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
            }
            @Override
            protected Boolean doInBackground(String... params) {
                try {
                    // into(380, 400) asks Glide for a bitmap decoded for a 380 by 400 pixel
                    // target.
                    Bitmap bitmap = Glide
                            .with(PyramidChainApplication.getCurrentActivity())
                            .asBitmap()
                            .load(imgUrl)
                            .into(380, 400)
                            .get();

                    // Saving is left to Utils.goToSaveBitmap, and true is returned only after that
                    // call returns. Either caught exception gives false, and onPostExecute does
                    // nothing with it beyond the base call.
                    Utils.goToSaveBitmap(bitmap);
                    return true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return false;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named after the current time in milliseconds, so a
     * clock of 1234 gives 1234.jpg. The file goes under pictures/<app name> on external storage.
     */
    public static void  onSaveBitmap(Bitmap bitmap, Activity mContext, String name) {
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + "pictures" + File.separator +
                Utils.getAppName());
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // Creates the pictures/<app name> folders the first time a file is saved, because
            // FileOutputStream cannot open a file in a missing directory.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was saved: no scan and no "saved" toast.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show());
            return;
        }

        // 最后通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        // The toast is posted to the main looper, so this may be called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, "图片已保存至本地相册", Toast.LENGTH_SHORT).show());
    }
    /**
     * @param bitmap
     * @Description 保存图片至本地相册
     */
    public static void saveImageToGallery(Bitmap bitmap) {
        // insertImage returns the new item's URI as a string, or null if the insert failed; the
        // null check below uses that to choose the toast.
        String url = MediaStore.Images.Media.insertImage(PyramidChainApplication.getCurrentActivity().getContentResolver(), bitmap, "Image_" + System.currentTimeMillis(), "Image downloaded from the Internet");
        // As in onSaveBitmap, the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (url != null) {
                Toast.makeText(PyramidChainApplication.getCurrentActivity(), "图片已保存至本地相册", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PyramidChainApplication.getCurrentActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
