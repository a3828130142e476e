/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFriendshipManager): the friend list
 * of the logged-in user, kept in the in-memory store of V2TIMManager (see there). There is no other
 * party to approve a request, so addFriend makes the two users friends of each other at once.
 * Callbacks are delivered on the main thread.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each method checks its arguments, then, holding store.lock, checks for a logged-in user and
 * reads or changes the friend maps from friendsOf, building the answer there. The answer is posted
 * through V2TIMManager only once the lock is released, and errors found inside the lock are only
 * queued, so no callback ever runs while the lock is held.
 */
public class V2TIMFriendshipManager {

    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    private final V2TIMManager store = V2TIMManager.getInstance();

    private V2TIMFriendshipManager() {
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (store.lock) {
            String me = store.loginUserLocked();
            if (me == null) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Map.Entry<String, String> e : store.friendsOf(me).entrySet()) {
                result.add(info(e.getKey(), e.getValue()));
            }
        }
        V2TIMManager.postValue(callback, result);
    }

    /** Friend info of each user asked for; a user who is no friend comes with an empty remark. */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMFriendInfoResult> result = new ArrayList<>();
        synchronized (store.lock) {
            String me = store.loginUserLocked();
            if (me == null) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Map<String, String> mine = store.friendsOf(me);
            for (String id : userIDList) {
                result.add(new V2TIMFriendInfoResult(info(id, mine.get(id))));
            }
        }
        V2TIMManager.postValue(callback, result);
    }

    /**
     * Relation between the logged-in user and userID. With V2TIM_FRIEND_TYPE_SINGLE only the
     * logged-in user's list is looked at (NONE or IN_MY_FRIEND_LIST); with BOTH, both lists.
     */
    public void checkFriend(String userID, int checkType, V2TIMValueCallback<V2TIMFriendCheckResult> callback) {
        if (userID == null || userID.isEmpty()) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        int type;
        synchronized (store.lock) {
            String me = store.loginUserLocked();
            if (me == null) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            boolean inMine = store.friendsOf(me).containsKey(userID);
            boolean inTheirs = checkType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH
                    && store.friendsOf(userID).containsKey(me);
            type = inMine && inTheirs ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                    : inMine ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                    : inTheirs ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST
                    : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
        }
        V2TIMManager.postValue(callback, new V2TIMFriendCheckResult(userID, type));
    }

    /**
     * Result code 0 when the two users became friends, 30001 with "Err_SNS_FriendAdd_Friend_Exist"
     * when they already were.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (application == null || application.userID == null || application.userID.isEmpty()) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        String id = application.userID;
        V2TIMFriendOperationResult result;
        synchronized (store.lock) {
            String me = store.loginUserLocked();
            if (me == null) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (me.equals(id)) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "cannot add yourself");
                return;
            }
            Map<String, String> mine = store.friendsOf(me);
            if (mine.containsKey(id)) {
                result = new V2TIMFriendOperationResult(id, 30001, "Err_SNS_FriendAdd_Friend_Exist");
            } else {
                mine.put(id, "");
                Map<String, String> theirs = store.friendsOf(id);
                if (!theirs.containsKey(me)) {
                    theirs.put(me, "");
                }
                result = new V2TIMFriendOperationResult(id, 0, "");
            }
        }
        V2TIMManager.postValue(callback, result);
    }

    /** Sets the remark of a friend (non-null fields of info only). */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        if (info == null || info.userID == null || info.userID.isEmpty()) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (store.lock) {
            String me = store.loginUserLocked();
            if (me == null) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Map<String, String> mine = store.friendsOf(me);
            if (!mine.containsKey(info.userID)) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, info.userID + " is not a friend");
                return;
            }
            if (info.friendRemark != null) {
                mine.put(info.userID, info.friendRemark);
            }
        }
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Removes the users from the logged-in user's list, and with V2TIM_FRIEND_TYPE_BOTH also the
     * logged-in user from theirs. Result code 0 for each user.
     */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
                                     V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        synchronized (store.lock) {
            String me = store.loginUserLocked();
            if (me == null) {
                V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                store.friendsOf(me).remove(id);
                if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
                    store.friendsOf(id).remove(me);
                }
                result.add(new V2TIMFriendOperationResult(id, 0, ""));
            }
        }
        V2TIMManager.postValue(callback, result);
    }

    /** Caller holds store.lock. */
    private V2TIMFriendInfo info(String userID, String remark) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = userID;
        info.friendRemark = remark == null ? "" : remark;
        info.userProfile = store.profileCopy(userID);
        return info;
    }
}
