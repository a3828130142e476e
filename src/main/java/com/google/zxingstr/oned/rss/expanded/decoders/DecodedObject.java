/*
 * Abstract base holding one immutable position, fixed at construction and read through
 * getNewPosition.
 */
package com.google.zxingstr.oned.rss.expanded.decoders;

abstract class DecodedObject {

  private final int newPosition;

  DecodedObject(int newPosition) {
    this.newPosition = newPosition;
  }

  int getNewPosition() {
    return newPosition;
  }

}
