/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): told on the main thread, with the
 * logged-in user's conversations (latest first), whenever they may have changed (see V2TIMManager).
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
