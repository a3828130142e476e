/*
 * Stand-in for the missing BarcodeFormat of the com.google.zxingstr fork (a trimmed ZXing 2.x copy).
 * The constant names match com.google.zxing.BarcodeFormat (zxing core 3.3.3 on the class path), so
 * formats convert by name when the decoding is handed on to it.
 */
package com.google.zxingstr;

public enum BarcodeFormat {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    MAXICODE,
    PDF_417,
    QR_CODE,
    RSS_14,
    RSS_EXPANDED,
    UPC_A,
    UPC_E,
    UPC_EAN_EXTENSION
}
