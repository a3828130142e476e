/*
 * Holds the profile's name, phone, avatar address and two certification flags. Only the avatar can
 * be replaced. Any flag value other than "1", null included, means that certification is not done.
 */
package com.rallator.pyramidchain.mvp.bean;

/**
 * Profile summary. The certification fields are "1" when that certification is done.
 */
public class MainPersonInfoBean {
    private String name;
    private String phone;
    private String avatar;
    private String personalCertification;
    private String legalPersonCertification;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPersonalCertification() {
        return personalCertification;
    }

    public String getLegalPersonCertification() {
        return legalPersonCertification;
    }
}
