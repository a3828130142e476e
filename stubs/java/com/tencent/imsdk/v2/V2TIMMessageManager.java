/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessageManager): the message history
 * of the in-memory IM kept by V2TIMManager (see there). Messages to a user are received as history
 * (and counted unread in the conversation until marked read), and by the message listeners when
 * that user is the one logged in. Lists come newest first, as with the
 * real SDK; callbacks arrive on the main thread.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {

    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final V2TIMManager store = V2TIMManager.getInstance();

    private V2TIMMessageManager() {
    }

    /** Up to count messages with userID older than lastMsg (all when lastMsg is null). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        store.history(userID, false, count, lastMsg, callback);
    }

    /** Up to count messages of the group older than lastMsg (all when lastMsg is null). */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        store.history(groupID, true, count, lastMsg, callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (store.lock) {
            if (listener != null && !store.messageListeners.contains(listener)) {
                store.messageListeners.add(listener);
            }
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (store.lock) {
            store.messageListeners.remove(listener);
        }
    }

    /** Marks the messages from userID read (the conversation's unread count drops to 0). */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (!store.clear(userID, false)) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            V2TIMManager.post(callback::onSuccess);
        }
    }
}
