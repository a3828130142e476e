/*
 * Holds a list of seal records together with a list-level name, legalpersonUscc and payType, and
 * DzgzBean describes each seal. Every field is public and also has a plain getter and setter that
 * read or write it with no checks, so either route reaches the same value. DzgzBean is a static
 * nested class, so it has no link to the list that contains it and keeps its own fields that share
 * a name with the outer class, such as payType, name and legalpersonUscc. Most status and size
 * values are kept as text, so callers compare or parse them themselves.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.ArrayList;

public class DzgzListBean {
    public String name;
    public String legalpersonUscc;
    public String payType;
    /**
     * sealList is null until set; getSealList returns this same list object, so adding or removing
     * through it changes this bean.
     */
    public ArrayList<DzgzBean> sealList;

    /**
     * This getPayType returns the list-level payType; the same-named method on a DzgzBean returns
     * that seal's own field, and nothing here keeps the two in step.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getLegalpersonUscc() {
        return legalpersonUscc;
    }

    public void setLegalpersonUscc(String legalpersonUscc) {
        this.legalpersonUscc = legalpersonUscc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DzgzBean> getSealList() {
        return sealList;
    }

    public void setSealList(ArrayList<DzgzBean> sealList) {
        this.sealList = sealList;
    }

    /**
     * DzgzBean has no constructor or logic; a new instance has every String null, isSelected false
     * and isInstall 0.
     */
    public static class DzgzBean {
        /**
         * sealWide and sealHigh are Strings, so any size arithmetic must parse them first and
         * handle null or non-numeric text.
         */
        public String sealWide;
        public String sealHigh;
        public String sealFrom;
        public String secretX;
        public String secretY;
        public String publicX;
        public String uscc;
        public String privateKey;
        public boolean isSelected;

        public String getPublicX() {
            return publicX;
        }

        public void setPublicX(String publicX) {
            this.publicX = publicX;
        }

        public String sealId;//(公用)印章实例id
        public String sealName;
        public String sealPicture;//印章图片
        public String personalId;//(法人时：个人id,个人时：企业id)

        /**
         * payType holds text codes as its comment lists, so check it with "1".equals(getPayType())
         * rather than ==, which compares references and can miss equal strings.
         */
        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String payType;//企业印章支付类型(0：未交费，1：已交费)
        public String personalName;
        public String effectiveDate;//印章有效起始日期
        public String legalpersonId;
        public String legalpersonUscc;
        public String type;
        public String idNumber;//身份证号(人)
        public String dueDate;//印章有效时间(印章持有有效期)
        public String legalpersonName;//法人名称
        public String name;
        /*0未申请, 1已申请可下载，2已申请待授权审核，3已申请未通过审核，4待上传开发者图片，5待上传企业头像*/
        public String authorizeStatus;
        /**
         * An unfilled isInstall stays 0, which counts as not installed; any positive value, for
         * example 2, counts as installed.
         */
        public int isInstall;//0-未按装  >0 安装
        /**
         * applyId, applySealId, joinId and sealAuthorizeId are separate identifiers; applySealId
         * and joinId have no accessor and are reached only as fields.
         */
        public String applyId;
        public String applySealId;
        public String joinId;
        public String sealAuthorizeId;
        public String authorizeTime;
        public String updatedTime;
        public String createdTime;
        public String code;
        public String id;//审核记录id

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * isSelected() and setSelected() follow the boolean accessor naming, so the property is
         * named selected while the field stays isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * getPrivateKey returns the stored String as it is; this class does no conversion on it.
         */
        public String getPrivateKey() {
            return privateKey;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }

        public String getUscc() {
            return uscc;
        }

        public void setUscc(String uscc) {
            this.uscc = uscc;
        }

        public String getSecretX() {
            return secretX;
        }

        public void setSecretX(String secretX) {
            this.secretX = secretX;
        }

        public String getSecretY() {
            return secretY;
        }

        public void setSecretY(String secretY) {
            this.secretY = secretY;
        }

        /**
         * Size getters return the raw text unchanged, so an empty string or null passes straight
         * to the caller.
         */
        public String getSealWide() {
            return sealWide;
        }

        public void setSealWide(String sealWide) {
            this.sealWide = sealWide;
        }

        public String getSealHigh() {
            return sealHigh;
        }

        public void setSealHigh(String sealHigh) {
            this.sealHigh = sealHigh;
        }

        public String getSealFrom() {
            return sealFrom;
        }

        public void setSealFrom(String sealFrom) {
            this.sealFrom = sealFrom;
        }

        public String getAuthorizeTime() {
            return authorizeTime;
        }

        public void setAuthorizeTime(String authorizeTime) {
            this.authorizeTime = authorizeTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getSealAuthorizeId() {
            return sealAuthorizeId;
        }

        public void setSealAuthorizeId(String sealAuthorizeId) {
            this.sealAuthorizeId = sealAuthorizeId;
        }

        public String getAuthorizeStatus() {
            return authorizeStatus;
        }

        public void setAuthorizeStatus(String authorizeStatus) {
            this.authorizeStatus = authorizeStatus;
        }

        public String getSealName() {
            return sealName;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public String getSealPicture() {
            return sealPicture;
        }

        public void setSealPicture(String sealPicture) {
            this.sealPicture = sealPicture;
        }

        public String getPersonalId() {
            return personalId;
        }

        public void setPersonalId(String personalId) {
            this.personalId = personalId;
        }

        public String getPersonalName() {
            return personalName;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        /**
         * effectiveDate and dueDate are plain text dates; this class neither parses nor compares
         * them, so any range check happens in the caller.
         */
        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getLegalpersonName() {
            return legalpersonName;
        }

        public void setLegalpersonName(String legalpersonName) {
            this.legalpersonName = legalpersonName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLegalpersonId() {
            return legalpersonId;
        }

        public void setLegalpersonId(String legalpersonId) {
            this.legalpersonId = legalpersonId;
        }

        public String getLegalpersonUscc() {
            return legalpersonUscc;
        }

        public void setLegalpersonUscc(String legalpersonUscc) {
            this.legalpersonUscc = legalpersonUscc;
        }

        public String getSealId() {
            return sealId;
        }

        public void setSealId(String sealId) {
            this.sealId = sealId;
        }

        /**
         * getIsInstall returns the raw int, so callers apply the zero versus positive rule
         * themselves.
         */
        public int getIsInstall() {
            return isInstall;
        }

        public void setIsInstall(int isInstall) {
            this.isInstall = isInstall;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * getName and setName on DzgzBean use the seal's own name field, separate from the
         * list-level name.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
