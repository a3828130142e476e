/*
 * Callback through which a web page screen receives a title string.
 */
package com.rallator.pyramidchain.pyramid.login.view;

public interface WebViewView {

    void setTitle(String title);
}
