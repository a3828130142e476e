/*
 * Stand-in for the missing oned.OneDimensionalCodeWriter of the com.google.zxingstr fork (ZXing 2.x
 * API, constructor taking the side margin as the present UPCEANWriter calls it). A subclass turns
 * the contents into a row of modules (true = bar); this class scales that row into a BitMatrix of
 * the requested size with the quiet zone on both sides.
 */
package com.google.zxingstr.oned;

import com.google.zxingstr.BarcodeFormat;
import com.google.zxingstr.EncodeHintType;
import com.google.zxingstr.Writer;
import com.google.zxingstr.WriterException;
import com.google.zxingstr.common.BitMatrix;

import java.util.Map;

public abstract class OneDimensionalCodeWriter implements Writer {

    private final int sidesMargin;

    protected OneDimensionalCodeWriter(int sidesMargin) {
        this.sidesMargin = sidesMargin;
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents == null || contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        return renderResult(encode(contents), width, height);
    }

    /** The modules of the code, left to right, true for a bar. */
    public abstract boolean[] encode(String contents) throws WriterException;

    private BitMatrix renderResult(boolean[] code, int width, int height) {
        int inputWidth = code.length;
        int fullWidth = inputWidth + sidesMargin;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        int multiple = outputWidth / fullWidth;
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }
}
