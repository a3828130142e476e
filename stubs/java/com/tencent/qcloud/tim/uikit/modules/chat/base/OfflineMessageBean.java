/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean):
 * the message carried by an offline push notification (who sent it, in which kind of chat, what it
 * says), read by the app's OfflineMessageDispatcher.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageBean {

    /** 1 = one-to-one chat, 2 = group chat. */
    public int chatType = 1;
    public String sender = "";
    public String nickname = "";
    public String content = "";
    public long sendTime;
}
