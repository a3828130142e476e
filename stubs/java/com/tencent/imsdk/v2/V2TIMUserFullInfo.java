/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a user's profile. Fields left null on a
 * profile passed to setSelfInfo are not changed; profiles handed out by the stand-in store have
 * "" for unknown values.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {

    String userID;
    String nickName;
    String faceUrl;
    String selfSignature;

    public V2TIMUserFullInfo() {
    }

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    /** A copy with "" in place of unknown values. */
    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo(userID == null ? "" : userID);
        c.nickName = nickName == null ? "" : nickName;
        c.faceUrl = faceUrl == null ? "" : faceUrl;
        c.selfSignature = selfSignature == null ? "" : selfSignature;
        return c;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{userID='" + userID + "', nickName='" + nickName + "', faceUrl='" + faceUrl
                + "', selfSignature='" + selfSignature + "'}";
    }
}
