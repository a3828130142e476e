/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.config.GeneralConfig): general settings
 * of the kit; here the logged-in user's avatar address.
 */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    private String userFaceUrl;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }
}
