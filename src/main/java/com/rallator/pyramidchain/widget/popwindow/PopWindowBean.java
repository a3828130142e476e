/*
 * Holds one menu entry: the text to display and an optional drawable resource id. An id of 0, the
 * default from the one-argument constructor, means no icon.
 */
package com.rallator.pyramidchain.widget.popwindow;

import java.io.Serializable;

public class PopWindowBean implements Serializable {
    private String content;
    private int redId;

    public PopWindowBean(String content) {
        this.content = content;
    }

    public PopWindowBean(String content, int redId) {
        this.content = content;
        this.redId = redId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRedId() {
        return redId;
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }
}
