/*
 * Loads remote images into ImageViews with Picasso or Glide, and can download one to a file. The
 * instance method runs Picasso with a transform and the app icon as its error image, and skips the
 * load when the activity is destroyed. The static helpers run Glide and skip null or blank URLs.
 * CacheFile blocks until Glide has fetched the image.
 */
package com.rallator.pyramidchain.pyramid.manager;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;

import java.io.File;

public class ImageLoaderManager {

    private static final String TAG = ImageLoaderManager.class.getSimpleName();

    public ImageLoaderManager() {}

    /**
     * Holder idiom: INSTANCE is built the first time getInstance runs, once per class loader.
     */
    public static ImageLoaderManager getInstance() {

        return ImageLoaderManagerHolder.INSTANCE;
    }

    private static class ImageLoaderManagerHolder{
        private static final ImageLoaderManager INSTANCE = new ImageLoaderManager() ;
    }

    /**
     * Loads through Picasso with PicassoTransform(16); a request against a destroyed activity is
     * logged instead of loaded.
     */
    public void glideLoadRound(Activity activity, String imgUrl, ImageView target){
        if(!activity.isDestroyed()){
            Picasso.with(activity).load(imgUrl).error(R.mipmap.app_icon).transform(new PicassoTransform(16)).into(target);
        }else {
            LogUtils.i(TAG, "Picture loading failed,activity is Destroyed");
        }

    }
    /**
     * 默认加载没错误图片
     */
    public static void LoadImage(Context context, String imgUrl, ImageView img, RequestOptions options){
        if(imgUrl!=null && !imgUrl.trim().equals("")){
            Glide.with(context).load(imgUrl).apply(options).into(img);
        }
    }

    public static void LoadImage(Context context, String imgUrl, ImageView img){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_nodata)
                .error(R.mipmap.img_nodata)
                .fitCenter()
                .skipMemoryCache(true);
        // A null or blank URL leaves the ImageView untouched, so the placeholder is not shown
        // either.
        if(imgUrl!=null && !imgUrl.trim().equals("")){
            Glide.with(context).load(imgUrl).apply(options).into(img);
        }
    }

    /**
     * Blocks the calling thread until a 500 by 500 download finishes; any failure is printed and
     * null is returned.
     */
    public static File CacheFile(Context context, String imgUrl) {
        File cacheFile = null;
        FutureTarget<File> future = Glide.with(context)
                .load(imgUrl)
                .downloadOnly(500, 500);
        try {
            cacheFile = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }
}
