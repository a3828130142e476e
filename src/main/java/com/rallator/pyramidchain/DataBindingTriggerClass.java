/*
 * An empty public class with no fields, methods or behavior.
 */
package com.rallator.pyramidchain;

public class DataBindingTriggerClass {
}
