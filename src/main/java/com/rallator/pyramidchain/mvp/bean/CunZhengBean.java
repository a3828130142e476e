/*
 * Describes one stored record with party, notary, file and chain details as public String fields.
 */
package com.rallator.pyramidchain.mvp.bean;

public class CunZhengBean {
    public String partyName;
    public String cardNum; //身份证号
    public String notaryId; //  公证书ID
    public String fileCode; //  hash
    public String notaryCode; //  公证书="hash"
    public String notaryOfficeName;
    public String notaryOfficeId;
    public String notaryTime;
    public String signatureNum;
    public String autographNum;
    public String fileName;
    public String chainTime;
    public String chainName;//存证中心信息
    public String status;//存证环节的类型，本人，他人
    public String fileSize;
    public String notaryType;
    public String filePath;


    /**
     * 当前选中
     */
    public boolean isSelected;
}
