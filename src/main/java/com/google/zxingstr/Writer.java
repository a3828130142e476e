package com.google.zxingstr;

import com.google.zxingstr.common.BitMatrix;

import java.util.Map;

/**
 * <p>Implementations render a barcode image from its content to a BitMatrix.
 * </p>
 */
public interface Writer {

    /**
     * Encode a barcode using the default settings.
     *
     * @param content The contents to encode in the barcode
     * @param format The barcode format to generate
     * @param width The preferred width in pixels
     * @param height The preferred height in pixels
     * @return {@link BitMatrix} representing encoded barcode image
     * @throws WriterException if encoding fails
     */
    BitMatrix encode(String content, BarcodeFormat format, int width, int height)
            throws WriterException;
    
    /**
     * @param contents The contents to encode in the barcode
     * @param format The barcode format to generate
     * @param width The preferred width in pixels
     * @param height The preferred height in pixels
     * @param hints Additional parameters to supply to the encoder
     * @return {@link BitMatrix} representing encoded barcode image
     * @throws WriterException if encoding fails
     */
    BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType,?> hints) throws WriterException;

}
