package com.rallator.pyramidchain.mvp.bean;

/**
 * One phone-book contact as read from the contacts provider.
 */
public class PhoneAddressBookBean {
    private String name;
    private String telPhone;

    public PhoneAddressBookBean(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }
}
