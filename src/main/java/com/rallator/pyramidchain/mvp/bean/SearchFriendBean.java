/*
 * Holds one friend-search result: a user's id, nickname and phone number, read only through
 * getters.
 */
package com.rallator.pyramidchain.mvp.bean;

public class SearchFriendBean {
    private String userId;
    private String nickname;
    private String phoneNum;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
