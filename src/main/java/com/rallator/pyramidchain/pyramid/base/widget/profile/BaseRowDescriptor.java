/*
 * Declares an empty base class with no fields or methods.
 */
package com.rallator.pyramidchain.pyramid.base.widget.profile;

public class BaseRowDescriptor {
}
