/*
 * Holds the start time, end time and remarks of one delegation as text, with getters only and no
 * setters.
 */
package com.rallator.pyramidchain.mvp.bean;

public class DelegateeDetailsBean {
    private String startTime;
    private String endTime;
    private String remarks;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemarks() {
        return remarks;
    }
}
