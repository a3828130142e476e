/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit): the
 * group-chat manager, one per process. The app only makes sure it exists; the in-memory IM
 * stand-in has no groups.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {

    private static GroupChatManagerKit instance;

    private GroupChatManagerKit() {
    }

    public static synchronized GroupChatManagerKit getInstance() {
        if (instance == null) {
            instance = new GroupChatManagerKit();
        }
        return instance;
    }
}
