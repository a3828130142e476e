package com.rallator.pyramidchain.mvp.bean;

/**
 * All fields are strings; template carries one of "0" to "3" as listed above and should be
 * compared with equals.
 */
public class SaoMaBean {
    //	cardNo	string	电子印章持有人身份证号
    //	mobile	string	电子印章申请人手机号
    //	userName	string	电子印章申请人姓名
    //	token	string	请求认证
    //	template	string	获取模板类型0:增城/1:萝岗/2南沙/3医保页面
    //	productCode	string	产品类型
    //	scanAddress	string	地址
    //	qrCodeKey	string	电子印章申请编码
    public String cardNo;
    public String mobile;
    public String userName;
    public String token;
    public String template;
    public String productCode;
    public String scanAddress;
    public String qrCodeKey;
    /*流水号（业务申请id）、场景号*/
    public String syCode;
    public String traceCode;
    public String templateId;//模板id
}
