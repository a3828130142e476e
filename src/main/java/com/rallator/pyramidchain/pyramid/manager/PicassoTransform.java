/*
 * Builds a new ARGB_8888 bitmap of the same size, paints the source onto it through a bitmap
 * shader clipped to a rounded rectangle, recycles the source and returns the copy. key() gives
 * Picasso a different cache entry for each radius.
 */
package com.rallator.pyramidchain.pyramid.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the image's corners with the given radius in pixels.
 */
public class PicassoTransform implements Transformation {
    private final int radius;

    public PicassoTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The CLAMP shader maps source pixels one to one onto the rectangle, and radius is used
        // for both corner axes, so radius 8 on a 100x100 image gives 8-pixel circular corners.
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // createBitmap returned a new bitmap, so the source is recycled here; Picasso expects a
        // transformation that returns a different bitmap to recycle its input.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // The radius is part of the key so that two radii never share one cached result.
        return "rounded(radius=" + radius + ")";
    }
}
