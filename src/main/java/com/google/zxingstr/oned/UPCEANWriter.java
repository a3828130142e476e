package com.google.zxingstr.oned;

/**
 * <p>Encapsulates functionality and implementation that is common to UPC and EAN families of one-dimensional barcodes.</p>
 */
public abstract class UPCEANWriter extends OneDimensionalCodeWriter {

  protected UPCEANWriter() {
    // The shift doubles the pattern length; for example, a 3-element pattern gives 6.
    super(UPCEANReader.START_END_PATTERN.length << 1);
  }
  
}
