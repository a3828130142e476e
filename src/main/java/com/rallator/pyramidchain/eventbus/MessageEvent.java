package com.rallator.pyramidchain.eventbus;

/**
 * EventBus message: a code (see base.AppConstant) telling what happened, and a text payload.
 */
public class MessageEvent {

    private final String message;
    private final int code;

    public MessageEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    /**
     * A numeric payload (such as an unread count), carried as its decimal text.
     */
    public MessageEvent(int value, int code) {
        this(String.valueOf(value), code);
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
