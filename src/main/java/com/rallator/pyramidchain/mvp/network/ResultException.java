package com.rallator.pyramidchain.mvp.network;

/**
 * This stack's name for network.ResultException: a server answer whose envelope code is not 1,
 * carrying that code and the server's msg.
 */
public class ResultException extends com.rallator.pyramidchain.network.ResultException {

    public ResultException(int code, String msg) {
        super(code, msg);
    }
}
