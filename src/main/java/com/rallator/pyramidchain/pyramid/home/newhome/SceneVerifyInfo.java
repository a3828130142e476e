/*
 * Plain holder pairing an item types code with a check id, with getters and setters and no
 * validation.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

public class SceneVerifyInfo {
    private String itemTypesCode;
    private String checkId;

    public String getItemTypesCode() {
        return itemTypesCode;
    }

    public void setItemTypesCode(String itemTypesCode) {
        this.itemTypesCode = itemTypesCode;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
