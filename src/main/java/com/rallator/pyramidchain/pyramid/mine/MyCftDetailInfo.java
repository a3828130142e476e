/*
 * Serializable holder of five string fields describing one credential: its id, a type code, a type
 * name, a model value and a model detail. Each field has a getter and setter with no checks, so
 * every field starts null, accepts null or empty strings, and keeps whatever was last set. Java
 * serialization of an instance works only while every field type stays serializable.
 */
package com.rallator.pyramidchain.pyramid.mine;

import java.io.Serializable;

public class MyCftDetailInfo implements Serializable {

    private String credentialsTypeCode;
    private String credentialsId;
    private String credentialsTypeName;
    private String credentialsModelDetail;
    private String credentialsModel;

    public String getCredentialsTypeCode() {
        return credentialsTypeCode;
    }

    public void setCredentialsTypeCode(String credentialsTypeCode) {
        this.credentialsTypeCode = credentialsTypeCode;
    }

    public String getCredentialsId() {
        return credentialsId;
    }

    public void setCredentialsId(String credentialsId) {
        this.credentialsId = credentialsId;
    }

    public String getCredentialsTypeName() {
        return credentialsTypeName;
    }

    public void setCredentialsTypeName(String credentialsTypeName) {
        this.credentialsTypeName = credentialsTypeName;
    }

    public String getCredentialsModelDetail() {
        return credentialsModelDetail;
    }

    public void setCredentialsModelDetail(String credentialsModelDetail) {
        this.credentialsModelDetail = credentialsModelDetail;
    }

    public String getCredentialsModel() {
        return credentialsModel;
    }

    public void setCredentialsModel(String credentialsModel) {
        this.credentialsModel = credentialsModel;
    }
}
