/*
 * Holds one record of identity and enterprise authorization details as public fields with no
 * behaviour; being Serializable, a whole instance can be written and read back with Java
 * serialization, and every field is a String or a long, so none of them blocks that.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;

public class AuthBean implements Serializable {
    public String code;
    public String type;
    public String empowerId;
    public String matter;
    public String entName;
    public String entType;
    public String legalName;
    public String setupDate;
    public String businessPeriod;
    public String businessScope;
    public String office;
    public String name;
    public String card;
    public String nowDate;
    public String validTime;
    public String address;
    /**
     * startTime and endTime are the only numeric times here and read 0 until set; other dates such
     * as setupDate, nowDate and createTime stay as text.
     */
    public long startTime;
    public long endTime;
    public String regCap;
    public String entUrl;
    public String license;
    public String delegateeName;
    public String delegateeId;
    public String delegateeCard;
    public String delegateePhone;
    public String phone;

    public String delegatePhone;
    public String addr;


    public String term;//有效期

    public String pName;//省
    public String pCode;//省

    public String authPhone;//授权人手机号
    public String registeredCapital;//注册资本
    public String gender;//性别

    public String createTime;

    public String sex;//性别
    public String regTime;//注册时间
    public String nation;//民族

    public String authId;//授权ID
    public String authName;
    public String corPhone;
    public String scope;
    public String birthTime;//出生年月

    public String entA;
    public String cardNo;

    public String valTime;
    public String secondFaceUrl;
    public String thirdlyFaceUrl;
    public String birthday;

}
