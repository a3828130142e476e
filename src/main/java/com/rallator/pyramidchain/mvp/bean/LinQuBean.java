/*
 * Holds a claim record's type, company name, license and claimant name as public Strings.
 */
package com.rallator.pyramidchain.mvp.bean;

public class LinQuBean {
    public String type;

    public String companyName;
    public String license;

    public String name;//认领人
}
