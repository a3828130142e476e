/*
 * Declares an empty class: no fields, no methods, nothing to call.
 */
package com.rallator.pyramidchain.utils;

public class GenerateKeyUtils {

}
