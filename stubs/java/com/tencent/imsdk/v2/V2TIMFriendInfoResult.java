/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): answer of getFriendsInfo for one user,
 * whether or not they are a friend.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {

    final V2TIMFriendInfo friendInfo;

    V2TIMFriendInfoResult(V2TIMFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}
