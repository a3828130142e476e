/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one entry of the friend list (the
 * friend's ID, the remark the logged-in user gave them, and their profile).
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    /** Only the logged-in user's own list is concerned. */
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    /** Both users' lists are concerned. */
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    String userID;
    String friendRemark;
    V2TIMUserFullInfo userProfile;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }

    @Override
    public String toString() {
        return "V2TIMFriendInfo{userID='" + userID + "', friendRemark='" + friendRemark + "', userProfile="
                + userProfile + '}';
    }
}
