/*
 * Stand-in for the missing MultiFormatReader of the com.google.zxingstr fork (ZXing 2.x API): reads
 * any supported barcode format (QR codes among them). The decoding is handed on to zxing core
 * 3.3.3's MultiFormatReader; hints, results and exceptions are converted between the two APIs.
 */
package com.google.zxingstr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class MultiFormatReader implements Reader {

    private final com.google.zxing.MultiFormatReader core = new com.google.zxing.MultiFormatReader();

    /** Decodes with no hints (and forgets hints set earlier). */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException {
        setHints(null);
        return decodeWithState(image);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        setHints(hints);
        return decodeWithState(image);
    }

    /** Decodes with the hints last given to setHints; the faster form for repeated frames. */
    public Result decodeWithState(BinaryBitmap image) throws NotFoundException {
        try {
            return toResult(core.decodeWithState(image.toCore()));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public void setHints(Map<DecodeHintType, ?> hints) {
        core.setHints(toCoreHints(hints));
    }

    @Override
    public void reset() {
        core.reset();
    }

    private static Map<com.google.zxing.DecodeHintType, Object> toCoreHints(Map<DecodeHintType, ?> hints) {
        if (hints == null) {
            return null;
        }
        Map<com.google.zxing.DecodeHintType, Object> out = new EnumMap<>(com.google.zxing.DecodeHintType.class);
        for (Map.Entry<DecodeHintType, ?> e : hints.entrySet()) {
            Object value = e.getValue();
            if (e.getKey() == DecodeHintType.POSSIBLE_FORMATS && value instanceof Collection) {
                List<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
                for (Object f : (Collection<?>) value) {
                    formats.add(com.google.zxing.BarcodeFormat.valueOf(((BarcodeFormat) f).name()));
                }
                value = formats;
            } else if (e.getKey() == DecodeHintType.NEED_RESULT_POINT_CALLBACK && value instanceof ResultPointCallback) {
                final ResultPointCallback callback = (ResultPointCallback) value;
                value = (com.google.zxing.ResultPointCallback) point ->
                        callback.foundPossibleResultPoint(new ResultPoint(point.getX(), point.getY()));
            }
            out.put(com.google.zxing.DecodeHintType.valueOf(e.getKey().name()), value);
        }
        return out;
    }

    private static Result toResult(com.google.zxing.Result r) {
        ResultPoint[] points = null;
        com.google.zxing.ResultPoint[] corePoints = r.getResultPoints();
        if (corePoints != null) {
            points = new ResultPoint[corePoints.length];
            for (int i = 0; i < corePoints.length; i++) {
                if (corePoints[i] != null) {
                    points[i] = new ResultPoint(corePoints[i].getX(), corePoints[i].getY());
                }
            }
        }
        Result result = new Result(r.getText(), r.getRawBytes(), points,
                BarcodeFormat.valueOf(r.getBarcodeFormat().name()), r.getTimestamp());
        if (r.getResultMetadata() != null) {
            for (Map.Entry<com.google.zxing.ResultMetadataType, Object> e : r.getResultMetadata().entrySet()) {
                for (ResultMetadataType type : ResultMetadataType.values()) {
                    // the fork keeps only some of the metadata types; the others are dropped
                    if (type.name().equals(e.getKey().name())) {
                        result.putMetadata(type, e.getValue());
                    }
                }
            }
        }
        return result;
    }
}
