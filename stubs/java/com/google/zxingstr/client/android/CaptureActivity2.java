/*
 * Stand-in for the missing client.android.CaptureActivity2 of the com.google.zxingstr fork: the
 * scanner screen. The camera is a device this build does not drive, so this plain stand-in reads
 * the QR code from a picture instead: the image Uri given as the Intent's data, or else one the
 * user picks with the system picker (ACTION_GET_CONTENT, image/*). The picture is decoded with the
 * fork's MultiFormatReader (zxing core underneath; once more as a bare code image when that finds
 * none). On success it returns RESULT_OK with the text in the extra "CaptureIsbn", which is where
 * the callers read it; otherwise RESULT_CANCELED.
 */
package com.google.zxingstr.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxingstr.BinaryBitmap;
import com.google.zxingstr.DecodeHintType;
import com.google.zxingstr.LuminanceSource;
import com.google.zxingstr.MultiFormatReader;
import com.google.zxingstr.NotFoundException;
import com.google.zxingstr.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity2 extends Activity {

    /** Extra under which the decoded text goes back to the caller. */
    public static final String EXTRA_RESULT = "CaptureIsbn";
    private static final int PICK_IMAGE = 1;
    /** Pictures are scaled down to about this many pixels on their longer side before decoding. */
    private static final int MAX_SIDE = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        Uri image = getIntent().getData();
        if (image != null) {
            decodeAndFinish(image);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            try {
                startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE);
            } catch (android.content.ActivityNotFoundException e) {
                finishWith(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodeAndFinish(data.getData());
        } else {
            finishWith(null);
        }
    }

    /** Decodes on the main thread (the picture is scaled down first), then returns the text. */
    private void decodeAndFinish(Uri image) {
        String text = decode(image);
        if (text == null) {
            Toast.makeText(this, "No QR code found", Toast.LENGTH_SHORT).show();
        }
        finishWith(text);
    }

    private void finishWith(String text) {
        if (text != null) {
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT, text);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The text of the barcode in the picture, or null if the picture can't be read or holds none. */
    private String decode(Uri image) {
        Bitmap bitmap = loadBitmap(image);
        if (bitmap == null) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(new BitmapSource(bitmap)));
        try {
            return new MultiFormatReader().decode(picture, hints).getText();
        } catch (NotFoundException e) {
            // a saved code image (no camera noise) can mislead the finder; read it as a bare code
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                return new MultiFormatReader().decode(picture, hints).getText();
            } catch (NotFoundException again) {
                return null;
            }
        } finally {
            bitmap.recycle();
        }
    }

    private Bitmap loadBitmap(Uri image) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(image)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(image)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /** Grey levels of a Bitmap (ITU-R 601 weights) laid on white. */
    private static final class BitmapSource extends LuminanceSource {
        private final byte[] luminances;

        BitmapSource(Bitmap bitmap) {
            super(bitmap.getWidth(), bitmap.getHeight());
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            luminances = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                int a = (p >>> 24) & 0xff;
                int grey = (r * 299 + g * 587 + b * 114) / 1000;
                // transparent parts count as white paper
                luminances[i] = (byte) ((grey * a + 255 * (255 - a)) / 255);
            }
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            int width = getWidth();
            if (row == null || row.length < width) {
                row = new byte[width];
            }
            System.arraycopy(luminances, y * width, row, 0, width);
            return row;
        }

        @Override
        public byte[] getMatrix() {
            return luminances;
        }
    }
}
