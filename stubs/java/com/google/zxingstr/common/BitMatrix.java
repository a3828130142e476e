/*
 * Stand-in for the missing common.BitMatrix of the com.google.zxingstr fork (ZXing 2.x API): a
 * two-dimensional matrix of bits (true = black module), the output of a Writer.
 */
package com.google.zxingstr.common;

public final class BitMatrix {

    private final int width;
    private final int height;
    private final int rowSize;
    private final int[] bits;

    public BitMatrix(int dimension) {
        this(dimension, dimension);
    }

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) >> 5;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + (x >> 5)] >>> (x & 0x1f)) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[y * rowSize + (x >> 5)] |= 1 << (x & 0x1f);
    }

    public void clear() {
        java.util.Arrays.fill(bits, 0);
    }

    /** Sets the rectangle [left, left + width) x [top, top + height). */
    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0 || height < 1 || width < 1) {
            throw new IllegalArgumentException("Left and top must be nonnegative, height and width at least 1");
        }
        int right = left + width;
        int bottom = top + height;
        if (bottom > this.height || right > this.width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                set(x, y);
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(height * (width + 1));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each module prints as a single character here ('X' or a space), unlike ZXing's
                // BitMatrix.toString, which prints two characters per module ("X " or two spaces).
                result.append(get(x, y) ? 'X' : ' ');
            }
            result.append('\n');
        }
        return result.toString();
    }
}
