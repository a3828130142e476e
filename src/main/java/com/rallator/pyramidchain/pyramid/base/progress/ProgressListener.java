package com.rallator.pyramidchain.pyramid.base.progress;

/**
 * 下载进度的回调接口
 */
public interface ProgressListener {
    /**
     * 回调方法，用于获取进度值
     *
     * @param progress 已下载或上传字节数
     * @param total    总字节数
     * @param done     是否完成
     */
    void onProgress(long progress, long total, boolean done);

    /**
     * Takes the URL of a finished transfer, apart from the done flag passed to onProgress.
     */
    void onComplete(String url);
}
