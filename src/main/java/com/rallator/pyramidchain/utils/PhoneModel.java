/*
 * Mutable holder for a phone number's province, city and carrier, filled through setters.
 */
package com.rallator.pyramidchain.utils;

/**
 * Where a phone number is registered, and its carrier.
 */
public class PhoneModel {
    /**
     * Each field stays null until its setter runs, and the getters return values exactly as set.
     */
    private String provinceName;
    private String cityName;
    private String carrier;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }
}
