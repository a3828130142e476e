/*
 * Carries an int ice value (0 in the sample) and a content string, both reached only through
 * getters and setters.
 */
package com.rallator.pyramidchain.mvp.bean;

public class ApplicationBean {

    /**
     * ice : 0
     */

    private int ice;
    private String content;

    public int getIce() {
        return ice;
    }

    public void setIce(int ice) {
        this.ice = ice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
