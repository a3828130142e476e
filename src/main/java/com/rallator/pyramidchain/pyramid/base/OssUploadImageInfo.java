package com.rallator.pyramidchain.pyramid.base;

/**
 * Response of an image upload; data is the stored image's path.
 */
public class OssUploadImageInfo {

    private String data;

    public String getData() {
        return data;
    }
}
