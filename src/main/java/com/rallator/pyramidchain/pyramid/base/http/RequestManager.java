package com.rallator.pyramidchain.pyramid.base.http;

import android.content.Context;

/**
 * Entry point of the request stack: each performRequest runs one CommonRequest on the shared pool
 * and answers on the main thread through the request's callback.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    private RequestManager() {
    }

    public static RequestManager getRequestManager() {
        return INSTANCE;
    }

    public void performRequest(Context context, CommonRequest request) {
        new SafetyRequestTask(request, context).execute();
    }
}
