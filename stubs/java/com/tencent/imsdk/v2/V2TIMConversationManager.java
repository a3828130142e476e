/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationManager): the logged-in
 * user's one-to-one conversations in the in-memory IM kept by V2TIMManager (see there). The list
 * comes whole (latest first) whatever nextSeq and count ask for. Callbacks arrive on the main thread.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {

    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final V2TIMManager store = V2TIMManager.getInstance();

    private V2TIMConversationManager() {
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> list = store.conversations();
        if (list == null) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            V2TIMManager.postValue(callback, list);
        }
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        synchronized (store.lock) {
            if (listener != null && !store.conversationListeners.contains(listener)) {
                store.conversationListeners.add(listener);
            }
        }
    }

    /** Deletes the conversation ("c2c_" + user ID) from the logged-in user's list. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (conversationID == null || !conversationID.startsWith("c2c_")) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
        } else if (!store.clear(conversationID.substring(4), true)) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            V2TIMManager.post(callback::onSuccess);
        }
    }
}
