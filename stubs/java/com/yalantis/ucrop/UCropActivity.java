// Stand-in for uCrop 2.x (com.yalantis.ucrop), which no registry serves: the crop screen. It
// decodes the source Uri (scaled down to at most 2048 px, turned upright by its EXIF
// orientation), cuts the largest centred area of the requested aspect ratio and shows it;
// "完成" writes it as JPEG to the output Uri and returns RESULT_OK, "取消"/back returns
// RESULT_CANCELED, a failure returns UCrop.RESULT_ERROR with the Throwable.
// Manifest: <activity android:name="com.yalantis.ucrop.UCropActivity" />
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int MAX_SIZE = 2048;
    private Bitmap cropped;
    private Uri output;
    private int quality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        quality = in.getIntExtra(UCrop.Options.COMPRESSION_QUALITY, 90);
        int toolbarColor = in.getIntExtra(UCrop.Options.TOOLBAR_COLOR, Color.BLACK);
        int widgetColor = in.getIntExtra(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE);
        getWindow().setStatusBarColor(in.getIntExtra(UCrop.Options.STATUS_BAR_COLOR, toolbarColor));
        try {
            if (input == null || output == null) throw new IllegalArgumentException("Both input and output Uri must be specified");
            cropped = crop(decode(input), in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
        } catch (Exception e) {
            fail(e);
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(toolbarColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", widgetColor, false);
        cancel.setOnClickListener(v -> onBackPressed());
        TextView title = barText(in.getStringExtra(UCrop.Options.TOOLBAR_TITLE), widgetColor, true);
        TextView done = barText("完成", widgetColor, false);
        done.setOnClickListener(v -> save());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));

        FrameLayout stage = new FrameLayout(this);
        stage.setBackgroundColor(in.getIntExtra(UCrop.Options.DIMMED_LAYER_COLOR, 0x8C000000));
        ImageView preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        preview.setImageBitmap(cropped);
        if (Build.VERSION.SDK_INT >= 23 && in.getBooleanExtra(UCrop.Options.SHOW_CROP_FRAME, true)) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(in.getIntExtra(UCrop.Options.CROP_FRAME_STROKE_WIDTH, 2),
                    in.getIntExtra(UCrop.Options.CROP_FRAME_COLOR, Color.WHITE));
            preview.setForeground(frame);
        }
        int pad = dp(16);
        stage.setPadding(pad, pad, pad, pad);
        stage.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(stage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void save() {
        // The JPEG is written on the main thread, unlike uCrop, which crops and saves in a
        // background task; the result below carries only the output Uri, without uCrop's size,
        // offset and ratio extras.
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot write " + output);
            }
        } catch (Exception e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Throwable t) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t));
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, opts);
        }
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIZE) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(is, null, opts);
        }
        if (bitmap == null) throw new IOException("Cannot decode " + uri);
        int degrees = 0;
        // EXIF is read only from API 24, and only the three turns are applied, so mirrored
        // orientations stay as decoded, unlike uCrop, which reads the header itself on every level
        // and also flips.
        if (Build.VERSION.SDK_INT >= 24) {
            try (InputStream is = getContentResolver().openInputStream(uri)) {
                int o = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (IOException ignored) {
                // no EXIF data: keep as decoded
            }
        }
        if (degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * The box is fixed, unlike uCrop, where the user moves and scales it: a 2000x1500 bitmap at
     * 1:1 first gives ch 2000, which is above 1500, so the box becomes 1500x1500 at x offset 250;
     * a ratio of 0 keeps the whole bitmap.
     */
    private static Bitmap crop(Bitmap src, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return src;
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = Math.round(w * ratioY / ratioX);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratioX / ratioY);
        }
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }

    private TextView barText(String text, int color, boolean isTitle) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(isTitle ? 18 : 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
