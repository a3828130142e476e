/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

public class FingerCheckUtils {
}
