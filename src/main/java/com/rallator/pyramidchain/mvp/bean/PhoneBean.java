package com.rallator.pyramidchain.mvp.bean;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import java.util.ArrayList;

/**
 * Registered users among the phone-book numbers that were looked up.
 */
public class PhoneBean {
    private ArrayList<ContactItemBean> list;

    public ArrayList<ContactItemBean> getList() {
        return list;
    }
}
