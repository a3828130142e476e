/*
 * Per-row helper for list adapters that wraps one row view and caches child lookups by id, so
 * repeated binds of a recycled row avoid repeated findViewById walks. Each setter returns this so
 * calls can be chained.
 */
package com.rallator.pyramidchain.pyramid.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.manager.ImageLoaderManager;

/**
 * 通用ViewHolder，精简适配器代码
 *
 */
@SuppressWarnings("unused")
public class CommonListViewHolder {

    /**
     * Keyed by view id; a null lookup result is stored too, but it reads back as null, so that id
     * is searched again on the next get.
     */
    private SparseArray<View> mViews;
    private View mConvertView;

    public CommonListViewHolder(View convertView) {
        this.mViews = new SparseArray<View>();
        mConvertView = convertView;
    }

    /**
     * 获取View对象，已查找过的从缓存中取
     */
    public View get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public CommonListViewHolder setText(int viewId, String text) {
        TextView view = (TextView) get(viewId);
        view.setText(text);
        return this;
    }
    public CommonListViewHolder setImage(Context context,int viewId,String url){
        ImageView view = (ImageView) get(viewId);
        // The placeholder and the error image are the same; disk and memory caches are both
        // skipped, so each bind fetches the image again.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.img_nodata)
                .error(R.mipmap.img_nodata).fitCenter() .diskCacheStrategy(DiskCacheStrategy.NONE).
                        skipMemoryCache(true);
        // The url argument is treated as a path appended to a fixed server base.
        ImageLoaderManager.LoadImage(context,"http://203.0.113.10:90/"+url,view,requestOptions);
        return this;
    }

    public CommonListViewHolder setImage(int viewId,int resId){
        ImageView view = (ImageView) get(viewId);
        view.setImageResource(resId);
        return this;
    }
}
