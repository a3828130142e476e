/*
 * Plain holder of five string fields for one credential entry: its id, type name, a color value,
 * an image value and a flag. The setters store values with no validation, so unset fields read as
 * null. It does not implement Serializable, so passing an instance to Java serialization as it
 * stands throws an exception.
 */
package com.rallator.pyramidchain.pyramid.mine;

public class MyCftListInfo {

    private String credentialsId;
    private String credentialsColor;
    private String credentialsImg;
    private String flag;
    private String credentialsTypeName;

    public String getCredentialsId() {
        return credentialsId;
    }

    public void setCredentialsId(String credentialsId) {
        this.credentialsId = credentialsId;
    }

    public String getCredentialsColor() {
        return credentialsColor;
    }

    public void setCredentialsColor(String credentialsColor) {
        this.credentialsColor = credentialsColor;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCredentialsImg() {
        return credentialsImg;
    }

    public void setCredentialsImg(String credentialsImg) {
        this.credentialsImg = credentialsImg;
    }

    public String getCredentialsTypeName() {
        return credentialsTypeName;
    }

    public void setCredentialsTypeName(String credentialsTypeName) {
        this.credentialsTypeName = credentialsTypeName;
    }
}
