package com.google.zxingstr.client.result;

/**
 * <p>Represents the type of data encoded by a barcode -- from plain text, to a
 * URI, to an e-mail address, etc.</p>
 *
 */
public enum ParsedResultType {

  /**
   * Declaration order fixes ordinal values; reordering changes anything keyed by ordinal.
   */
  ADDRESSBOOK,
  EMAIL_ADDRESS,
  PRODUCT,
  URI,
  TEXT,
  GEO,
  TEL,
  SMS,
  CALENDAR,
  WIFI,
  ISBN
  
}
