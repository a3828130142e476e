package com.google.zxingstr.pdf417.encoder;

/**
 * Enumeration representing the encoding mode for PDF417.
 *
 */
public enum Compaction {
  /**
   * AUTO leaves the mode choice to the encoder; the others force a single mode.
   */
  AUTO,
  TEXT,
  BYTE,
  NUMERIC
}
