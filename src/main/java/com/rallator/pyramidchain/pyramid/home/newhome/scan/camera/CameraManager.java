/*
 * Owns one back camera for the scanner. initCamera opens the camera and sizes its preview to the
 * surface. startPreview and stopPreview switch the preview, requestPreviewFrameShot hands one
 * frame to the listener, and release frees the camera. The preview size and surface size saved at
 * init are shared state: choosePreviewSize uses the surface size, and getPreviewFrameRect uses
 * both to move an on-screen scan frame into preview-frame coordinates. Calls must come in the
 * order init, then start, then frame requests.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫描相关工具：摄像头管理（打开、预览、单帧抓取、释放）
 * Uses the back camera through android.hardware.Camera, previewing in portrait (display turned
 * 90 degrees). On a device or host with no camera, isCameraAvailable() answers false and the other
 * calls do nothing.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();

    /**
     * The context is used only for the display-size fallback when the surface has no size yet.
     */
    private final Context context;
    private Camera camera;
    /**
     * This is the size the camera really took, read back after setParameters. It is null until an
     * init succeeds, and release does not clear it.
     */
    private MeasureSize previewSize;
    /**
     * The surface size is in the portrait view's coordinates. It is the pixel limit for
     * choosePreviewSize and the scale for getPreviewFrameRect.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * This flag keeps startPreview and stopPreview from acting twice in a row, and frame requests
     * are refused while it is false.
     */
    private boolean previewing;
    private PreviewFrameShotListener listener;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void setPreviewFrameShotListener(PreviewFrameShotListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the back camera and shows its preview on the holder's surface.
     */
    public void initCamera(SurfaceHolder holder) {
        // A second call while a camera is open is ignored. With no camera on the device, camera
        // stays null.
        if (camera != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Rect frame = holder.getSurfaceFrame();
            // The surface frame can be 0 by 0 before layout. In that case the display size stands
            // in, so maxPixels is never 0.
            surfaceWidth = frame.width() > 0 ? frame.width() : context.getResources().getDisplayMetrics().widthPixels;
            surfaceHeight = frame.height() > 0 ? frame.height() : context.getResources().getDisplayMetrics().heightPixels;
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // The size is read back rather than taken from choosePreviewSize, because
            // setParameters may keep a different size. previewSize must match the frames that
            // really arrive.
            Camera.Size used = camera.getParameters().getPreviewSize();
            previewSize = new MeasureSize(used.width, used.height);
            // Only the on-screen picture is turned. Frames in callbacks stay landscape, which is
            // why getPreviewFrameRect and PlanarYUVLuminanceSource rotate coordinates.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera open failed", e);
            // A failure at any step releases the camera, so isCameraAvailable answers false
            // afterwards.
            release();
        }
    }

    /**
     * The largest supported preview size no bigger than the (landscape) surface; the smallest
     * one when all are bigger.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Sizes are compared by pixel count only, not by aspect ratio. For example, a 1080x1920
        // surface gives maxPixels 2,073,600, so 1920x1080 (2,073,600) beats 1280x720. If only
        // 2560x1440 and 3840x2160 are offered, 2560x1440 is taken as the smallest.
        int maxPixels = surfaceWidth * surfaceHeight;
        Camera.Size best = null;
        Camera.Size smallest = sizes.get(0);
        for (Camera.Size s : sizes) {
            if (s.width * s.height < smallest.width * smallest.height) {
                smallest = s;
            }
            if (s.width * s.height <= maxPixels && (best == null || s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best != null ? best : smallest;
    }

    public boolean isCameraAvailable() {
        return camera != null;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared before stopping, so a frame requested
            // earlier is not delivered after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void release() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Asks for the next preview frame; it is handed to the listener with the preview size.
     */
    public void requestPreviewFrameShot() {
        if (camera == null || !previewing) {
            return;
        }
        // One-shot means each call delivers at most one frame, so the caller must ask again for
        // the next one. The listener is read when the frame arrives, not when it is requested.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (listener != null && data != null) {
                    // A new MeasureSize is built from previewSize, so the listener never holds the
                    // manager's own instance.
                    listener.onPreviewFrame(data, new MeasureSize(previewSize));
                }
            }
        });
    }

    /**
     * Maps a rectangle of the (portrait) surface onto the (landscape) preview frame; an empty or
     * missing rectangle gives the whole frame.
     */
    public Rect getPreviewFrameRect(Rect screenFrameRect) {
        if (previewSize == null) {
            return null;
        }
        int pw = previewSize.width;
        int ph = previewSize.height;
        if (screenFrameRect == null || screenFrameRect.isEmpty() || surfaceWidth <= 0 || surfaceHeight <= 0) {
            return new Rect(0, 0, pw, ph);
        }
        // Screen y becomes preview x, and screen x becomes preview y counted back from the preview
        // height. For example, with a 1080x1920 surface and a 1920x1080 preview, screen rect (190,
        // 610, 890, 1310) maps to (610, 1080-890=190, 1310, 1080-190=890).
        Rect rect = new Rect(
                screenFrameRect.top * pw / surfaceHeight,
                ph - screenFrameRect.right * ph / surfaceWidth,
                screenFrameRect.bottom * pw / surfaceHeight,
                ph - screenFrameRect.left * ph / surfaceWidth);
        // intersect clips the result to the frame. If the rect lies fully outside, the whole frame
        // is used instead of an empty area.
        if (!rect.intersect(0, 0, pw, ph)) {
            return new Rect(0, 0, pw, ph);
        }
        return rect;
    }
}
