/*
 * Gathers the values of one signing step shown in a web view: hash, enterprise verification code,
 * sign id, URL, contract id, the rKey and sKey strings, and notary, certificate, file-hash, MEID
 * and seal ids. Fields have no access modifier, so code in the same package can read and write
 * them directly. Beside the getter and setter pairs, the last five fields have setters only.
 */
package com.rallator.pyramidchain.mvp.bean;

public class WebviewSiginBean {
    String hash;
    String verifyEnterpriseCode;
    String signId;
    String url;

    public void setContrId(String contractId) {
    }

    String contractId;

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getVerifyEnterpriseCode() {
        return verifyEnterpriseCode;
    }

    public void setVerifyEnterpriseCode(String verifyEnterpriseCode) {
        this.verifyEnterpriseCode = verifyEnterpriseCode;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * {"signId":"20180809-17289149982","url":"<url>","verifyEnterpriseCode":"01043325-6","sKey":null,"rKey":"<rKey>","hash":"323
     * 550665d8fd5c",
     * "contractId":"b284626030990fc1b918f57009c30b6d"}
     */

    String rKey;
    /**
     * sKey can be null, as the sample's "sKey":null shows, so callers must allow for it.
     */
    String sKey;

    /**
     * The accessors are spelled getrKey, setrKey, getsKey and setsKey, with a lower-case second
     * letter matching the field names.
     */
    public String getrKey() {
        return rKey;
    }

    public void setrKey(String rKey) {
        this.rKey = rKey;
    }

    public String getsKey() {
        return sKey;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    /**
     * These five fields are written here only through setters; same-package code reads them
     * directly.
     */
    String notaryId;
    String certificateId;
    String fileHash;
    String meid;
    String sealId;

    public void setNotaryId(String notaryId) {
        this.notaryId = notaryId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }
}
