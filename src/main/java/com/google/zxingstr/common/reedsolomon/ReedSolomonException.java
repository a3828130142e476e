package com.google.zxingstr.common.reedsolomon;

/**
 * Thrown when an exception occurs during Reed-Solomon decoding, such as when
 * there are too many errors to correct.
 *
  */
@SuppressWarnings("serial")
public final class ReedSolomonException extends Exception {

  /**
   * Unlike ReaderException, this keeps a full stack trace.
   */
  public ReedSolomonException(String message) {
    super(message);
  }

}
