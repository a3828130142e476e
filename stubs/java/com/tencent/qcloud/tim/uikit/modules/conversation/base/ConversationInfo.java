/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.base.
 * ConversationInfo): one row of the conversation list (the other user's or group's ID, the title,
 * the unread count, the last message's text and time in seconds).
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {

    private final String id;
    private final String title;
    private final boolean group;
    private final int unRead;
    private final String lastMessage;
    private final long lastMessageTime;

    public ConversationInfo(String id, String title, boolean group, int unRead, String lastMessage, long lastMessageTime) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.unRead = unRead;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnRead() {
        return unRead;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }
}
