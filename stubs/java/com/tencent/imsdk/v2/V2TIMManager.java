/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager). The IM service is a vendor
 * service this build can't reach (the served imsdk AAR also differs in API: it has no single-user
 * checkFriend), so this plain stand-in keeps an in-memory IM inside this process: the logged-in
 * user, users' profiles, each user's friend list (with remarks) and the text messages sent (per
 * one-to-one conversation or group; any logged-in user may post to a group ID), with each user's
 * unread count per one-to-one conversation. Nothing is sent anywhere and the data lasts as long as
 * the process. A second person is a second user of this same IM: log them in, act, and log the
 * first user in again. As with the real SDK, answers come asynchronously, and callbacks (and
 * conversation listeners, told of every login, message, read mark and deletion) are delivered on
 * the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static Handler mainHandler;

    /** Guards everything below. */
    final Object lock = new Object();
    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** owner's user ID -> (friend's user ID -> remark), in the order friends were added. */
    private final Map<String, Map<String, String>> friendLists = new HashMap<>();
    /** conversation key (see conversationKey) -> its messages, oldest first. */
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    /** owner's user ID -> (other user's ID -> messages from them not read yet). */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    /** owner's user ID -> other users whose conversation the owner deleted (until a new message). */
    private final Map<String, List<String>> deleted = new HashMap<>();
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    final List<V2TIMAdvancedMsgListener> messageListeners = new ArrayList<>();
    private long lastMsgSeq;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    /** Forgets every user, friend and message (and the screens' message listeners), as a fresh IM service; for tests. */
    public static void reset() {
        synchronized (INSTANCE.lock) {
            INSTANCE.loginUser = null;
            INSTANCE.profiles.clear();
            INSTANCE.friendLists.clear();
            INSTANCE.messages.clear();
            INSTANCE.unread.clear();
            INSTANCE.deleted.clear();
            INSTANCE.messageListeners.clear();
        }
    }

    /**
     * Logs the user in (replacing any user logged in before). The signature can't be checked
     * without the service, so any non-empty one is accepted.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            postError(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        synchronized (lock) {
            loginUser = userID;
            profile(userID);
        }
        conversationsChanged();
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** The logged-in user's ID, or null. */
    public String getLoginUser() {
        synchronized (lock) {
            return loginUser;
        }
    }

    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            postError(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        final List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (lock) {
            if (loginUser == null) {
                postError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                result.add(profileCopy(id));
            }
        }
        postValue(callback, result);
    }

    /** Changes the fields of the logged-in user's profile that are set (non-null) in info. */
    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        if (info == null) {
            postError(callback, ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        synchronized (lock) {
            if (loginUser == null) {
                postError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo self = profile(loginUser);
            if (info.nickName != null) {
                self.nickName = info.nickName;
            }
            if (info.faceUrl != null) {
                self.faceUrl = info.faceUrl;
            }
            if (info.selfSignature != null) {
                self.selfSignature = info.selfSignature;
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Sends a text to a user; the callback gets the message as stored. Returns its ID (null on error). */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(text, userID, false, callback);
    }

    /** Sends a text to a group; priority makes no difference here. Returns its ID (null on error). */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(text, groupID, true, callback);
    }

    private String send(String text, String to, boolean group, V2TIMValueCallback<V2TIMMessage> callback) {
        if (text == null || text.isEmpty() || to == null || to.isEmpty()) {
            postError(callback, ERR_INVALID_PARAMETERS, "text or receiver is empty");
            return null;
        }
        V2TIMMessage sent;
        V2TIMMessage stored;
        synchronized (lock) {
            if (loginUser == null) {
                postError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            // Milliseconds, kept increasing, make the IDs unique and ordered within the process.
            lastMsgSeq = Math.max(lastMsgSeq + 1, System.currentTimeMillis());
            V2TIMMessage m = new V2TIMMessage(lastMsgSeq, loginUser, group ? null : to, group ? to : null, text);
            String key = conversationKey(loginUser, to, group);
            List<V2TIMMessage> list = messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            list.add(m);
            sent = m.viewedBy(loginUser);
            stored = m;
            if (!group) {
                Map<String, Integer> theirs = unreadOf(to);
                theirs.put(loginUser, theirs.getOrDefault(loginUser, 0) + 1);
                deletedOf(to).remove(loginUser);
                deletedOf(loginUser).remove(to);
            }
        }
        conversationsChanged();
        if (!group) {
            received(stored, to);
        }
        postValue(callback, sent);
        return sent.getMsgID();
    }

    /** For V2TIMMessageManager: up to count messages older than lastMsg, newest first. */
    void history(String id, boolean group, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (id == null || id.isEmpty() || count <= 0) {
            postError(callback, ERR_INVALID_PARAMETERS, "id is empty or count is not positive");
            return;
        }
        final List<V2TIMMessage> result = new ArrayList<>();
        synchronized (lock) {
            if (loginUser == null) {
                postError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMMessage> list = messages.get(conversationKey(loginUser, id, group));
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                    V2TIMMessage m = list.get(i);
                    if (lastMsg == null || m.seq < lastMsg.seq) {
                        result.add(m.viewedBy(loginUser));
                    }
                }
            }
        }
        postValue(callback, result);
    }

    /** A one-to-one conversation has one key for both users; a group is keyed by its ID. */
    private static String conversationKey(String me, String other, boolean group) {
        if (group) {
            return "group_" + other;
        }
        return me.compareTo(other) <= 0 ? "c2c_" + me + "\n" + other : "c2c_" + other + "\n" + me;
    }

    /** For V2TIMConversationManager: the logged-in user's one-to-one conversations, latest first. */
    List<V2TIMConversation> conversations() {
        List<V2TIMConversation> result = new ArrayList<>();
        synchronized (lock) {
            if (loginUser == null) {
                return null;
            }
            for (Map.Entry<String, List<V2TIMMessage>> e : messages.entrySet()) {
                String[] users = e.getKey().startsWith("c2c_") ? e.getKey().substring(4).split("\n") : new String[0];
                String other = users.length != 2 ? null : users[0].equals(loginUser) ? users[1]
                        : users[1].equals(loginUser) ? users[0] : null;
                if (other == null || deletedOf(loginUser).contains(other)) {
                    continue;
                }
                V2TIMMessage last = e.getValue().get(e.getValue().size() - 1).viewedBy(loginUser);
                String remark = friendsOf(loginUser).get(other);
                String nick = profileCopy(other).getNickName();
                String name = remark != null && !remark.isEmpty() ? remark : !nick.isEmpty() ? nick : other;
                result.add(new V2TIMConversation(other, name, unreadOf(loginUser).getOrDefault(other, 0), last));
            }
        }
        result.sort((a, b) -> Long.compare(b.getLastMessage().seq, a.getLastMessage().seq));
        return result;
    }

    /** For the message and conversation managers: marks the conversation with other read, or deletes it. */
    boolean clear(String other, boolean delete) {
        synchronized (lock) {
            if (loginUser == null) {
                return false;
            }
            unreadOf(loginUser).remove(other);
            if (delete && !deletedOf(loginUser).contains(other)) {
                deletedOf(loginUser).add(other);
            }
        }
        conversationsChanged();
        return true;
    }

    private Map<String, Integer> unreadOf(String userID) {
        return unread.computeIfAbsent(userID, k -> new HashMap<>());
    }

    private List<String> deletedOf(String userID) {
        return deleted.computeIfAbsent(userID, k -> new ArrayList<>());
    }

    /** Tells the message listeners of a message to the receiver, if they are logged in then. */
    private void received(final V2TIMMessage m, final String receiver) {
        post(() -> {
            List<V2TIMAdvancedMsgListener> listeners;
            synchronized (lock) {
                if (!receiver.equals(loginUser)) {
                    return;
                }
                listeners = new ArrayList<>(messageListeners);
            }
            for (V2TIMAdvancedMsgListener l : listeners) {
                l.onRecvNewMessage(m.viewedBy(receiver));
            }
        });
    }

    private void conversationsChanged() {
        post(() -> {
            List<V2TIMConversationListener> listeners;
            synchronized (lock) {
                listeners = new ArrayList<>(conversationListeners);
            }
            List<V2TIMConversation> list = conversations();
            for (V2TIMConversationListener l : list == null ? new ArrayList<V2TIMConversationListener>() : listeners) {
                l.onConversationChanged(list);
            }
        });
    }

    // ---- store, for the friendship manager (callers hold lock) ----

    String loginUserLocked() {
        return loginUser;
    }

    /** The stored profile of a user, created (empty) on first mention. */
    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo(userID);
            profiles.put(userID, p);
        }
        return p;
    }

    V2TIMUserFullInfo profileCopy(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        return p != null ? p.copy() : new V2TIMUserFullInfo(userID).copy();
    }

    /** The friend list of a user (friend ID -> remark), created empty on first use. */
    Map<String, String> friendsOf(String userID) {
        Map<String, String> list = friendLists.get(userID);
        if (list == null) {
            list = new LinkedHashMap<>();
            friendLists.put(userID, list);
        }
        return list;
    }

    // ---- delivery on the main thread ----

    static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    static <T> void postValue(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void postError(final Object callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (callback instanceof V2TIMCallback) {
                ((V2TIMCallback) callback).onError(code, desc);
            } else {
                ((V2TIMValueCallback<?>) callback).onError(code, desc);
            }
        });
    }
}
