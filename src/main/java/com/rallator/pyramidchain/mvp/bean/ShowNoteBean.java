/*
 * Holds a note to display: credential key text (label and hex value in the sample), a key, a
 * showFlag, and the verifier's name and card. Every value is a String reached through getters and
 * setters; verifyCard has only a getter.
 */
package com.rallator.pyramidchain.mvp.bean;

public class ShowNoteBean {

    /**
     * credentialsKeys : 人事部电子章：751c03679156207fc6162d7ee0f7975c6d49e6abe579f98229c9a0c3488b4671
     * key : <key>
     * showFlag : 1
     */

    private String credentialsKeys;
    private String key;
    /**
     * showFlag is text, "1" in the sample, so checks compare strings and not numbers.
     */
    private String showFlag;
    private String verifyUserName;
    private String verifyCard;

    public String getVerifyCard() {
        return verifyCard;
    }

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
