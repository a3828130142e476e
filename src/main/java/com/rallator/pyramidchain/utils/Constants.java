/*
 * Gathers fixed string keys as public constants, so each reader and writer of an entry shares one
 * spelling.
 */
package com.rallator.pyramidchain.utils;

public class Constants {
    /**
     * Editing a value here changes the key used by every lookup made with it.
     */
    public static final String LOGOUT = "logout";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String CHAT_INFO = "chatInfo";
    public static final String ROOM = "room";
    /** 账号的key，一般作为存储时候的key*/
    public static final String ACCOUNT = "account";
    /** 密码的key, 一般作为存储时候的key*/
    public static final String PWD = "password";
    /** 用户头像的key，一般作为存储时候的key */
    public static final String ICON_URL = "icon_url";
    /** 用户信息的key， 一般作为存储用户对象的key*/
    public static final String USERINFO = "userInfo";

}
