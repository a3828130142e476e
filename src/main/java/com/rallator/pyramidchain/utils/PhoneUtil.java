package com.rallator.pyramidchain.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.rallator.pyramidchain.mvp.bean.PhoneAddressBookBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Describe 获取手机通讯录列表
 */
public class PhoneUtil {

    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME; // 读取 name
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.DATA1; // 读取 phone
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI; // 读取 phone 的 uri

    private Context context;

    /**
     * The context is held for the lifetime of this object and used only to reach the content
     * resolver.
     */
    public PhoneUtil(Context context){
        this.context = context;
    }

    /**
     * 读取手机联系人
     */
    public List<PhoneAddressBookBean> getPhone() {
        List<PhoneAddressBookBean> phoneDtos = new ArrayList<PhoneAddressBookBean>();		// 建一个集合  存储联系人信息  ，数据格式为  PhoneAddressBookBean 类
        ContentResolver cr = context.getContentResolver();
        // Each phone row is one entry, so a contact with two numbers yields two beans sharing a
        // name.
        Cursor cursor = cr.query(phoneUri, new String[]{NUM, NAME}, null, null, null);		// 通过 contentprovider 来获取手机联系人数据
        while (cursor.moveToNext()) {	// 取联系人数据
            // Phone.NUMBER is the same column as DATA1, so it is present in the projection
            // requested above.
            PhoneAddressBookBean phoneDto = new PhoneAddressBookBean(
                    cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)),
                    cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER))); 	// 把数据存储在自己定义的对象中

            phoneDtos.add(phoneDto);		// 添加联系人到 集合中
        }
        cursor.close();
        return phoneDtos; //返回数据
    }


    /**
     * Device contacts as contact-list items (name and raw number, one item per phone row).
     */
    public List<ContactItemBean> getPhoneNew() {
        List<ContactItemBean> items = new ArrayList<ContactItemBean>();
        Cursor cursor = context.getContentResolver().query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        if (cursor == null) {
            return items;
        }
        while (cursor.moveToNext()) {
            ContactItemBean item = new ContactItemBean();
            item.setName(cursor.getString(cursor.getColumnIndex(NAME)));
            item.setTelPhone(cursor.getString(cursor.getColumnIndex(NUM)));
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * A stored number reduced to its digits, without a leading +86 / 86 country code; "" for
     * null. For example "+86 138-0013-8000" becomes "13800138000".
     */
    public static String getPhone(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /** True for an 11-digit mainland mobile number (1 then 3-9 then nine digits). */
    public static boolean isMobileNO(String number) {
        return number != null && Pattern.matches("^1[3-9]\\d{9}$", number);
    }
}
