/*
 * Serializable holder of four string fields: a credentials keys value, a key, a show flag and a
 * verifying user's name. Each field has an unchecked getter and setter, so every field starts null
 * and accepts any string, including null or empty.
 */
package com.rallator.pyramidchain.pyramid.mine;

import java.io.Serializable;

public class MyCftMaskInfo implements Serializable {

    private String credentialsKeys;
    private String key;
    private String showFlag;
    private String verifyUserName;

    public String getVerifyUserName() {
        return verifyUserName;
    }

    public void setVerifyUserName(String verifyUserName) {
        this.verifyUserName = verifyUserName;
    }

    public String getCredentialsKeys() {
        return credentialsKeys;
    }

    public void setCredentialsKeys(String credentialsKeys) {
        this.credentialsKeys = credentialsKeys;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }
}
