/*
 * Declares an empty class that holds no fields or methods.
 */
package com.rallator.pyramidchain.mvp.presenter;

public class AuthBean {
}
