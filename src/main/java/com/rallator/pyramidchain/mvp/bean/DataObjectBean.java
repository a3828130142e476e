/*
 * Models one response payload whose field groups cover paging, a member income summary, profit
 * tree figures and a personal tree node. A response fills only the groups it needs, so fields from
 * the other groups stay null, or 0 for the int ones. Tree data is recursive: children and list
 * hold TreeBean nodes, and each TreeBean can hold its own children to any depth. Income history
 * sits one level deeper, in ShouYiJiLuBean and its ShouYiJiLuItemBean entries.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

public class DataObjectBean {
    public String status;

    /**
     * Paging values are text except total, so pageNum, pages, nextPage and prePage need parsing
     * before any arithmetic, while total reads 0 when absent.
     */
    public String pageNum;
    public String pageSize;
    public String pages;
    public int total;
    public String nextPage;
    public String prePage;


    /*会员中心*/
    public String address;
    public String cardNo;
    public String phone;
    public String incomeAll;
    public String incomeDay;
    public String incomeOut;
    public String incomeBalance;
    public String incomeMoney;
    /**
     * incomeList is a full paged object, not a bare list, so the entries sit at incomeList.list
     * and carry their own paging fields.
     */
    public ShouYiJiLuBean incomeList;


    /*查看群分润树*/
    public String profit;
    public String pushCode;
    public String lowestSum;
    public String txId;
    public String sonSum;
    public String spreadUserNum;


    /*添加个人的树*/
    public String code;
    public String name;
    public String createTime;
    public String updateTime;
    public String nextDate;
    public String dueTime;
    public String parentId;
    public String parentName;
    /**
     * superStatus and parentStatus are ints here but Strings in TreeBean, so the same value is
     * compared differently at the two levels, for example 1 here against "1" in a node.
     */
    public int superStatus;
    public int parentStatus;
    public String revision;//区域
    public String province;
    public String city;
    public String county;
    /**
     * children and list are separate TreeBean lists; either may be null when the response omits
     * it, so check before iterating.
     */
    public List<TreeBean> children;
    public String frontUrl;
    public String backUrl;
    public String fieldOne;
    public String fieldTwo;
    public String fieldThree;
    public String fieldFour;//昵称
    public String fieldFive;//修改时间yyyy-MM-dd HH:mm:ss
    public String superId;
    public List<TreeBean> list;
    public String sex;
    public String userId;

    /*
    delFlag string 删除标识(0正常; 1表示删除)
    createdBy string	创建人
    updatedBy string	修改人
    revision string	区域
    status string	状态(0正常; 1表示删除)
    avatar string	头像
    openTime String	到期时间
    openMonths	String	当开启时间后除去后面还有多少个月的时间值
    surplusMonths String	当开启时间后前面使用多少个月
    alreadyHavel	String	SonSum=公司总量-alreadyHavel(目前用的)
    */
    public int incomeStatus;//1.个人  2.企业
    public String delFlag;
    public String createdBy;
    public String updatedBy;
    public String avatar;
    public String openTime;
    public String openMonths;
    public String surplusMonths;
    public String alreadyHavel;

    /*收益记录条目*/
    public static class ShouYiJiLuItemBean {
        public String fromCard;
        public String fromName;
        public String fromPhone;
        public String incomeTime;
        public String money;
        public String type;
    }

    /*收益记录*/
    public static class ShouYiJiLuBean {
        public List<ShouYiJiLuItemBean> list;
        public String nextPage;
        public String pageNum;
        public String pageSize;
        public String pages;
        public String prePage;
        /**
         * In this paged wrapper total is a String, unlike the int total of the outer class.
         */
        public String total;
    }

    /**
     * TreeBean is the node type for the whole tree: children refers back to TreeBean, so a node
     * with a null or empty children list is a leaf. It keeps nearly every value as a String,
     * including superStatus, parentStatus and incomeStatus; only createdTime (long) and isSelected
     * (boolean) differ.
     */
    public static class TreeBean {
        public String address;
        public String amount;
        public String applyTime;
        public String avatar;
        public String backUrl;
        public String cardNo;
        public List<TreeBean> children;
        public String city;
        public String code;
        public String contactsMail;
        public String content;
        public String county;
        public String createTime;
        public String createdBy;
        public long createdTime;
        public String delFlag;
        public String description;
        public String endTime;
        public String fieldFive;
        public String fieldFour;
        public String fieldOne;
        public String fieldThree;
        public String fieldTwo;
        public String frontUrl;
        public String incomeStatus;
        public String incomeTime;
        public String invoiceId;
        public String invoiceStatus;
        /**
         * isSelected starts false for each node and belongs to that node alone, so selecting a
         * parent does not touch its children.
         */
        public boolean isSelected;
        public String lowestSum;
        public String money;
        public String month;
        public String name;
        public String newsType;
        public String nextDate;
        public String noticeTime;
        public String openMonths;
        public String openTime;
        public String orderId;
        public String orderType;
        public String parentId;
        public String parentName;
        public String parentStatus;
        public String payType;
        public String phone;
        public String province;
        public String pushCode;
        public String revision;
        public String sex;
        public String sonSum;
        public String startTime;
        public String status;
        public String superId;
        public String superStatus;
        public String surplusMonths;
        public String taxNum;
        public String title;
        public String titleType;
        public String txId;
        public String type;
        public String updateTime;
        public String updatedBy;
        public String userId;
        public String userNoticeId;
    }
}
