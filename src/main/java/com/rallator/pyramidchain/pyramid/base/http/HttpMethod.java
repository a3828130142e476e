/*
 * Enumerates the HTTP verbs a request can use, with no further state.
 */
package com.rallator.pyramidchain.pyramid.base.http;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE;

    private HttpMethod() {
    }
}
