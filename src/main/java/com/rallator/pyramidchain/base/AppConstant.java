/*
 * Groups numeric result codes and string key names as static fields that other classes read by
 * class name.
 */
package com.rallator.pyramidchain.base;

public class AppConstant {


    //扫描返回结果
    //权威机构认证
    public static int authentication = 100;
    //实名认证
    public static int legalauthentication = 200;
    //字符串认证
    public static int authenticationstr = 300;
    //输入等级码
    public static int authenticationadmin = 400;

    /**
     * The codes 100 to 903 are all different values, with 401 sitting right after 400 and 901 to
     * 903 right after 900, so a new code must avoid these if callers compare them.
     */
    public static int timeoutcode = 401;

    public static int Registerfinshcode = 500;

    public static int chatcode = 600;

    public static int registercode = 700;

    public static int fogetpasscode = 800;

    public static int Fristpagecode = 900;

    public static int webviewcode = 901;

    public static int personinfocode = 902;//修改个人信息
    public static int friendlistocode = 903;//跟新好友列表


    //---------------------------------------------------------------
    public static String UUID = "uuid";
    /**
     * These strings are key names, each distinct; several field names differ from the text they
     * hold, e.g. SETTINGLOGINGESTURE holds settinggesture.
     */
    public static String AES = "aes";
    public static String TOKEN = "token";
    public static String USERID = "userid";
    public static String IDNUMBER = "IDnumber";
    public static String PHONE = "phone";
    public static String NAME = "name";
    public static String issueAuthority = "issueAuthority";
    public static String SETTINGLOGINPASSWORD = "settingloginpassword";
    public static String SETTINGLOGINGESTURE = "settinggesture";
    public static String STTINGLEGALPASSWORD = "settinglegalpassword";
    public static String AUTHPASSWORD = "authpassword";
    public static String signkey = "signkey";

}
