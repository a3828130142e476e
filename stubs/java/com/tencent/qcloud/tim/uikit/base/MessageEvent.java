/*
 * Stand-in for the customised TUIKit's com.tencent.qcloud.tim.uikit.base.MessageEvent: the app's
 * EventBus event. The first constructor argument is the message, the second the content or the
 * int code, then the "prot" tag and the "ip" extra, as the posting and receiving screens pair them.
 */
package com.tencent.qcloud.tim.uikit.base;

public class MessageEvent {

    private String message;
    private String content;
    private int code;
    private String prot;
    private String ip;

    public MessageEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public MessageEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public MessageEvent(String message, String content, String prot) {
        this(message, content);
        this.prot = prot;
    }

    public MessageEvent(String message, String content, String prot, String ip) {
        this(message, content, prot);
        this.ip = ip;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public String getProt() {
        return prot;
    }

    public String getIp() {
        return ip;
    }
}
