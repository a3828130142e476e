/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a request to add a user as friend.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {

    final String userID;
    String addWording;
    String addSource;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }
}
