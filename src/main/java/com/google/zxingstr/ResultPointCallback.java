package com.google.zxingstr;

/**
 * Callback which is invoked when a possible result point (significant
 * point in the barcode image such as a corner) is found.
 *
 */
public interface ResultPointCallback {
  /**
   * Points are only candidates; they need not belong to a final result.
   */
  void foundPossibleResultPoint(ResultPoint point);
}
