/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.
 * ConversationManagerKit): the conversation list of this process (in memory, as the vendor IM
 * service can't be reached) with each conversation's unread count. Unread watchers are told the
 * total unread count on the main thread when they are added and whenever it changes.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    /** conversation key ("c2c_" or "group_" + ID) -> unread messages. */
    private final Map<String, Integer> unread = new LinkedHashMap<>();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Adds the watcher once (adding it again does nothing more than tell it the count). */
    public synchronized void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher == null) {
            return;
        }
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        final int total = totalUnread();
        main.post(() -> watcher.updateUnread(total));
    }

    /** Removes the conversation with a user (or a group) and its unread count. */
    public synchronized void deleteConversation(String id, boolean isGroup) {
        if (unread.remove((isGroup ? "group_" : "c2c_") + id) != null) {
            final int total = totalUnread();
            for (final MessageUnreadWatcher w : new ArrayList<>(watchers)) {
                main.post(() -> w.updateUnread(total));
            }
        }
    }

    private int totalUnread() {
        int total = 0;
        for (int n : unread.values()) {
            total += n;
        }
        return total;
    }
}
