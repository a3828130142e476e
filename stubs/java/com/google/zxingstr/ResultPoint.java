/*
 * Stand-in for the missing ResultPoint of the com.google.zxingstr fork (ZXing 2.x API): a point of
 * interest (finder pattern, corner) found in the image, in image pixel coordinates.
 */
package com.google.zxingstr;

public class ResultPoint {

    private final float x;
    private final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ResultPoint)) {
            return false;
        }
        ResultPoint p = (ResultPoint) other;
        return x == p.x && y == p.y;
    }

    @Override
    public final int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        return "(" + x + ',' + y + ')';
    }
}
