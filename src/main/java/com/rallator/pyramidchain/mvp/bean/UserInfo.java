package com.rallator.pyramidchain.mvp.bean;

/**
 * A row of the local userInfo table (see UserDataDao), also read from the JSON that third-party
 * signing returns, where list, message and authRecordId are the fields used.
 */
public class UserInfo {
    public String list;
    public String message;
    public String authRecordId;
    private int id;
    private String tabName;
    private String token;
    private String aseKey;
    private String userId;
    private String userName;
    private String userPhone;
    private String headImg;
    private String pasWord;
    private String chainId;
    private String sceneType;
    private String accountNo;
    private String legalImg;
    private String roleId;
    private String operates;
    private String cpmId;
    private String cpmName;
    private String cpmImg;
    private String card;
    private String encryptType;
    private String checkId;
    private String goverEntId;
    private String goverEntName;
    private String goverEntLevel;
    private String entExistStatus;
    private String regionCode;

    public void setId(int id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAseKey() {
        return aseKey;
    }

    public void setAseKey(String aseKey) {
        this.aseKey = aseKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPasWord(String pasWord) {
        this.pasWord = pasWord;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setLegalImg(String legalImg) {
        this.legalImg = legalImg;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setOperates(String operates) {
        this.operates = operates;
    }

    public void setCpmId(String cpmId) {
        this.cpmId = cpmId;
    }

    public void setCpmName(String cpmName) {
        this.cpmName = cpmName;
    }

    public void setCpmImg(String cpmImg) {
        this.cpmImg = cpmImg;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setGoverEntId(String goverEntId) {
        this.goverEntId = goverEntId;
    }

    public void setGoverEntName(String goverEntName) {
        this.goverEntName = goverEntName;
    }

    public void setGoverEntLevel(String goverEntLevel) {
        this.goverEntLevel = goverEntLevel;
    }

    public void setEntExistStatus(String entExistStatus) {
        this.entExistStatus = entExistStatus;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
