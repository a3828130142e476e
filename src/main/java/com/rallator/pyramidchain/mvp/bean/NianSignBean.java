/*
 * Carries parameters for a signing request, including paging values and a nested ContentBean, and
 * is Serializable so it can be written whole.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;

public class NianSignBean implements Serializable {
    public String cardNo;
    public String entId;

    public String companyName;
    public String license;

    public String key;
    public int page;
    public int size;
    public String manageCompanyId;
    public String manageId;
    public String manageName;
    public String manageCompanyName;
    public String itemAesKey;
    public ContentBean content;
    public String signType;//1个人  2法人
    public String callBackUrl;
    public String contentStr;
    public String aesKey;
    public String sealSite;


    /**
     * ContentBean must also be Serializable, since serializing the outer bean with a non-null
     * content would otherwise throw NotSerializableException.
     */
    public static class ContentBean implements Serializable {
        public String contractName;  //--合同名称
        public String contractNo;
        public String hash;          //---哈希值
    }
}
