// Stand-in for uCrop 2.x (com.yalantis.ucrop), which no registry serves. of(...).start(activity)
// opens UCropActivity (declare it in the manifest) for REQUEST_CROP; that screen crops the source
// image to the aspect ratio around its centre and writes it to the destination Uri. The result
// Intent is read with getOutput / getError. Options holds the screen settings; the ones for
// gestures, grid, frame, scale and bottom controls are kept but have no effect here, since the
// crop box is fixed.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * A null Intent gives null in this stub, unlike uCrop, whose getOutput reads the extra
     * straight from the Intent and so throws on null; getError below does the same.
     */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return intent == null ? null : (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        static final String COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String TOOLBAR_TITLE = "com.yalantis.ucrop.UcropToolbarTitleText";
        static final String TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.UcropToolbarWidgetColor";
        static final String STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        static final String DIMMED_LAYER_COLOR = "com.yalantis.ucrop.DimmedLayerColor";
        static final String CROP_FRAME_COLOR = "com.yalantis.ucrop.CropFrameColor";
        static final String CROP_FRAME_STROKE_WIDTH = "com.yalantis.ucrop.CropFrameStrokeWidth";
        static final String SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame";

        final Bundle bundle = new Bundle();

        public void setCompressionQuality(int quality) {
            bundle.putInt(COMPRESSION_QUALITY, quality);
        }

        public void setToolbarTitle(String title) {
            bundle.putString(TOOLBAR_TITLE, title);
        }

        public void setToolbarColor(int color) {
            bundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setDimmedLayerColor(int color) {
            bundle.putInt(DIMMED_LAYER_COLOR, color);
        }

        public void setCropFrameColor(int color) {
            bundle.putInt(CROP_FRAME_COLOR, color);
        }

        public void setCropFrameStrokeWidth(int width) {
            bundle.putInt(CROP_FRAME_STROKE_WIDTH, width);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean(SHOW_CROP_FRAME, show);
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setCropGridStrokeWidth(int width) {
            bundle.putInt("com.yalantis.ucrop.CropGridStrokeWidth", width);
        }

        public void setCropGridColor(int color) {
            bundle.putInt("com.yalantis.ucrop.CropGridColor", color);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        /**
         * Stored only: the stub's crop screen never reads this key, unlike uCrop, which draws the
         * dimmed layer as an oval around the crop area.
         */
        public void setOvalDimmedLayer(boolean oval) {
            bundle.putBoolean("com.yalantis.ucrop.OvalDimmedLayer", oval);
        }
    }
}
