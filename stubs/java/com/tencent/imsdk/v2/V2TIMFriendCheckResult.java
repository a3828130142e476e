/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): answer of checkFriend, the relation
 * between the logged-in user and another user.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendCheckResult {

    public static final int V2TIM_FRIEND_RELATION_TYPE_NONE = 0;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST = 1;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY = 3;

    final String userID;
    final int resultType;

    V2TIMFriendCheckResult(String userID, int resultType) {
        this.userID = userID;
        this.resultType = resultType;
    }

    public String getUserID() {
        return userID;
    }

    /** One of the V2TIM_FRIEND_RELATION_TYPE_* values. */
    public int getResultType() {
        return resultType;
    }
}
