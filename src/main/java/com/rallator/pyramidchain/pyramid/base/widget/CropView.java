/*
 * Decodes the file twice: first only its dimensions, then the pixels at a power-of-two sample size
 * chosen so that the bitmap stays at least as large as the target.
 */
package com.rallator.pyramidchain.pyramid.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Preview of a photographed document: {@link #setFilePath(String)} loads the image file, scaled
 * down to about the view's size, and shows it centre-cropped.
 */
public class CropView extends AppCompatImageView {

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Before layout the view's width and height are 0, so the screen size is used as the
        // target instead.
        int targetW = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int targetH = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int sample = 1;
        // Doubles the sample only while the halved image still covers the target on both sides.
        // For a 4000x3000 photo and a 1000x700 target, the sample goes 1 to 2 to 4 (1000x750) and
        // stops there.
        while (options.outWidth / (sample * 2) >= targetW && options.outHeight / (sample * 2) >= targetH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // decodeFile returns null for a file it cannot decode, and setImageBitmap(null) then
        // clears the view.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        setImageBitmap(bitmap);
    }
}
