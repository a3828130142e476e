/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.
 * ConversationManagerKit): the logged-in user's conversation list, taken from the in-memory IM
 * stand-in (V2TIMManager's conversation manager, as the vendor IM service can't be reached), with
 * each conversation's unread count. Unread watchers are told the total unread count on the main
 * thread when they are added and whenever the list changes; so are the conversation lists shown.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    /** The shown lists, told each new list. */
    private final List<IUIKitCallBack> lists = new ArrayList<>();
    private List<ConversationInfo> conversations = new ArrayList<>();

    private ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                changed(conversationList);
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Loads the list; the callback gets it (a List of ConversationInfo), now and on each change. */
    public void loadConversation(final IUIKitCallBack callBack) {
        synchronized (this) {
            if (callBack != null && !lists.contains(callBack)) {
                lists.add(callBack);
            }
        }
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                changed(list);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("ConversationManagerKit", code, desc);
                }
            }
        });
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

    public synchronized void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Removes the conversation with a user (or a group) and its unread count. */
    public void deleteConversation(String id, boolean isGroup) {
        V2TIMManager.getConversationManager().deleteConversation((isGroup ? "group_" : "c2c_") + id, null);
    }

    private void changed(List<V2TIMConversation> list) {
        List<ConversationInfo> infos = new ArrayList<>();
        for (V2TIMConversation c : list) {
            infos.add(new ConversationInfo(c.getUserID(), c.getShowName(), false, c.getUnreadCount(),
                    c.getLastMessage().getTextElem().getText(), c.getLastMessage().getTimestamp()));
        }
        List<MessageUnreadWatcher> toldWatchers;
        List<IUIKitCallBack> toldLists;
        final int total;
        synchronized (this) {
            conversations = infos;
            total = totalUnread();
            toldWatchers = new ArrayList<>(watchers);
            toldLists = new ArrayList<>(lists);
        }
        for (MessageUnreadWatcher w : toldWatchers) {
            w.updateUnread(total);
        }
        for (IUIKitCallBack l : toldLists) {
            l.onSuccess(infos);
        }
    }

    private int totalUnread() {
        int total = 0;
        for (ConversationInfo c : conversations) {
            total += c.getUnRead();
        }
        return total;
    }
}
