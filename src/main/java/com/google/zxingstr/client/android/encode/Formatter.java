/*
 * Single-method contract that maps one content string to a formatted string.
 */
package com.google.zxingstr.client.android.encode;

interface Formatter {
  String format(String contents);
}
