/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one message of the in-memory IM kept by
 * V2TIMManager (text messages only). userID is the other party of a one-to-one message, as seen by
 * the logged-in user; groupID is set instead for a group message. The timestamp is in seconds.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    /** Order of sending within the process (milliseconds since the epoch, kept increasing). */
    final long seq;
    final String msgID;
    final String sender;
    /** Receiver of a one-to-one message (null for a group message). */
    final String receiver;
    final String groupID;
    final long timestamp;
    final V2TIMTextElem textElem;
    /** Set on the copies handed out, relative to the logged-in user. */
    private String userID;
    private boolean self;

    V2TIMMessage(long seq, String sender, String receiver, String groupID, String text) {
        this.seq = seq;
        this.msgID = sender + "-" + seq;
        this.sender = sender;
        this.receiver = receiver;
        this.groupID = groupID;
        this.timestamp = seq / 1000;
        this.textElem = new V2TIMTextElem(text);
    }

    /** A copy as the given user sees it. */
    V2TIMMessage viewedBy(String me) {
        V2TIMMessage m = new V2TIMMessage(seq, sender, receiver, groupID, textElem.getText());
        m.self = sender.equals(me);
        m.userID = groupID != null ? null : (m.self ? receiver : sender);
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
