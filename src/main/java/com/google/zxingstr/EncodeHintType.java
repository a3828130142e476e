package com.google.zxingstr;

/**
 * These are a set of hints that you may pass to Writers to specify their behavior.
 *
 */
public enum EncodeHintType {

    /** Specifies what degree of error correction to use, for example in QR Codes.
     *  Type depends on the encoder.
     *  In all cases, it can also be a {@link String} representation of the desired value as well.
     */
    ERROR_CORRECTION,

    /** Specifies what character encoding to use where applicable (type {@link String}) */
    CHARACTER_SET

}
