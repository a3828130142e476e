/*
 * Holds one menu entry: its display text and an optional drawable resource id. The one-argument
 * constructor leaves the id at 0, and ChoiceMenuAdapter hides the icon for any id not greater than
 * 0.
 */
package com.rallator.pyramidchain.pyramid.base.widget.popwindow;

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
