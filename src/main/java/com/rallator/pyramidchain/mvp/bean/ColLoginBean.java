package com.rallator.pyramidchain.mvp.bean;

/**
 * Login-scan details: logUserVo and logCompanyListVo arrive as JSON text and are parsed again
 * into LogUserVoBean and LogCompanyListVoBean; showType "2" means a company login.
 */
public class ColLoginBean {
    private String userFlag;
    private String logCompanyListVo;
    private String logUserVo;
    private String showType;

    public String getUserFlag() {
        return userFlag;
    }

    public String getLogCompanyListVo() {
        return logCompanyListVo;
    }

    public String getLogUserVo() {
        return logUserVo;
    }

    public String getShowType() {
        return showType;
    }
}
