package com.google.zxingstr.multi;

import com.google.zxingstr.BinaryBitmap;
import com.google.zxingstr.DecodeHintType;
import com.google.zxingstr.NotFoundException;
import com.google.zxingstr.Result;

import java.util.Map;

/**
 * Implementation of this interface attempt to read several barcodes from one image.
 *
 */
public interface MultipleBarcodeReader {

    /**
     * @param image image to decode
     * @return an array of {@link Result}s, describing the barcodes found in the image
     * @throws NotFoundException if no barcode is found
     */
    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;

    /**
     * @param image image to decode
     * @param hints passed as a {@link java.util.Map} from {@link DecodeHintType} to arbitrary data
     * @return an array of {@link Result}s, describing the barcodes found in the image
     * @throws NotFoundException if no barcode is found
     * @see DecodeHintType
     */
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException;

}
