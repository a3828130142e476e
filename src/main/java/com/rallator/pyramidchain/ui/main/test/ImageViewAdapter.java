/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.rallator.pyramidchain.ui.main.test;

public class ImageViewAdapter {
}
