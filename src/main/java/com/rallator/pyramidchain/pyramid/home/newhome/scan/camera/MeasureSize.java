/*
 * Holds one width-height pair, such as a camera preview resolution; two instances are equal when
 * both dimensions match, and toString renders them as width x height, e.g. 1280x720.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.camera;

/**
 * 扫描相关工具：手机支持的分辨率信息  封装类
 */

public class MeasureSize {
    public int width;
    public int height;

    public MeasureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public MeasureSize(MeasureSize size) {
        this.width = size.width;
        this.height = size.height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MeasureSize)) {
            return false;
        }
        MeasureSize other = (MeasureSize) o;
        return this.width == other.width && this.height == other.height;
    }

    /**
     * Pixel count as an int product, e.g. 1280x720 gives 921600.
     */
    public int size() {
        return width * height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
