/*
 * Declares a callback type with no methods, usable only as a marker.
 */
package com.rallator.pyramidchain.pyramid.login.view;

public interface RegisterSendCodeView {

}
