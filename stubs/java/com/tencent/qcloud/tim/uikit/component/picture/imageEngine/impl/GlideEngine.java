/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.
 * GlideEngine): the kit's image loading, done with Glide 4.11.
 */
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** Centre-cropped with rounded corners (radius in dp); listener may be null. */
    public static void loadCornerImage(ImageView imageView, String url, RequestListener<Drawable> listener, float radius) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().transform(new CornerTransform(imageView.getContext(), radius)))
                .listener(listener)
                .into(imageView);
    }
}
