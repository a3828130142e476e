package com.rallator.pyramidchain.pyramid.home.newhome.scan.camera;

/**
 * 扫描相关接口：得到摄像头capture的捕获数据
 */

public interface PreviewFrameShotListener {
    /**
     * 回调捕获的摄像头数据
     *
     * @param data 相机数据
     * @param point 预览尺寸
     */
    void onPreviewFrame(byte[] data, MeasureSize point);
}
