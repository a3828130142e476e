/*
 * Holds one row of the key table: a user's public key split into X and Y parts, the private key
 * content, a check code, the ID number, and the useridnumber index that keeps users on one device
 * apart. KeyContentDatabaseHelper stores and loads these beans through KeyDaoBeanDao and looks
 * rows up by useridnumber.
 */
package com.rallator.pyramidchain.db;

public class KeyDaoBean {
    /**
     * A boxed Long, so a bean not yet stored can carry a null id.
     */
    private Long id;
    private String  useridnumber; //身份证名字索引字，用来唯一区分同一个手机中的不同用户

    private String  identitystr; //唯一识别码、检验码
    private String  userid; //身份证号
    private String  pubkeyxcontent; //公钥X内容
    private String  pubkeyycontent; //公钥Y内容
    private String  pricontent; //私钥内容

    /**
     * Parameter order differs from field order: id, the three key fields, identitystr, userid,
     * then useridnumber last, so positional callers must follow this list and not the field list.
     */
    public KeyDaoBean(Long id, String pubkeyxcontent, String pubkeyycontent, String pricontent, String identitystr,
            String userid, String useridnumber) {
        this.id = id;
        this.pubkeyxcontent = pubkeyxcontent;
        this.pubkeyycontent = pubkeyycontent;
        this.pricontent =pricontent;
        this.identitystr = identitystr;
        this.userid = userid;
        this.useridnumber = useridnumber;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public KeyDaoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPricontent() {
        return this.pricontent;
    }

    public void setPricontent(String pricontent) {
        this.pricontent = pricontent;
    }

    public String getIdentitystr() {
        return this.identitystr;
    }

    public void setIdentitystr(String identitystr) {
        this.identitystr = identitystr;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPubkeyxcontent() {
        return this.pubkeyxcontent;
    }

    public void setPubkeyxcontent(String pubkeyxcontent) {
        this.pubkeyxcontent = pubkeyxcontent;
    }

    public String getPubkeyycontent() {
        return this.pubkeyycontent;
    }

    public void setPubkeyycontent(String pubkeyycontent) {
        this.pubkeyycontent = pubkeyycontent;
    }

    public String getUseridnumber() {
        return this.useridnumber;
    }

    public void setUseridnumber(String useridnumber) {
        this.useridnumber = useridnumber;
    }



}
