package com.rallator.pyramidchain.widget.profile;

/**
 * 所有行的相同属性
 *
 */

public class BaseRowDescriptor {
}
