package com.rallator.pyramidchain.pyramid.base.progress;

/**
 * One download progress step handed from the reading thread to the main thread.
 */
public class ProgressBean {
    private long currentBytes;
    private long contentLength;
    private boolean done;

    public ProgressBean(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
