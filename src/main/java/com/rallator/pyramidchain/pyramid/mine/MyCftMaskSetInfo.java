/*
 * Holds one maskable certificate field through plain getters and setters.
 */
package com.rallator.pyramidchain.pyramid.mine;

/**
 * One maskable certificate field; markStatus "1" selected, "0" not.
 */
public class MyCftMaskSetInfo {
    private String markId;
    private String markName;
    /**
     * Kept as text, so callers compare it with "1" or "0" rather than reading a boolean.
     */
    private String markStatus;

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(String markStatus) {
        this.markStatus = markStatus;
    }
}
