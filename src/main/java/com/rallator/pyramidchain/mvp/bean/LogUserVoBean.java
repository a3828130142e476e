/*
 * Holds the logging-in user's name, code and phone, all read-only, as parsed from ColLoginBean's
 * logUserVo text.
 */
package com.rallator.pyramidchain.mvp.bean;

public class LogUserVoBean {
    private String name;
    private String code;
    private String phone;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }
}
