/*
 * Stand-in for the customised TUIKit's com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean:
 * one row of the phone-book list (a device contact or a registered user; Gson also fills it from
 * the server's user list) with the index letter the IndexBar groups it under. state: "2" registered
 * user, "4" already a friend.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

public class ContactItemBean {

    private String id;
    private String userId;
    private String name;
    private String nickname;
    private String telPhone;
    private String phoneNum;
    private String avatarurl;
    private String avatar;
    private String state;
    private String baseIndexTag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /** The index letter ("A".."Z" or "#"), or null when the row has none. */
    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
