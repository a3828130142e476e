/*
 * Finds the carrier and home region of a Chinese mobile number. getPhoneOperator first classifies
 * the number against three fixed prefix patterns. Only when one matches does it call
 * getPhoneModel, which asks libphonenumber's offline geocoder and carrier mapper (country code 86)
 * and splits the region text into province and city. The library instances are static, built once
 * and shared by all calls.
 */
package com.rallator.pyramidchain.utils;

import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;
import java.util.regex.Pattern;

public class PhoneNumberUtil {

    //中国移动
    private static final String CHINA_MOBILE_PATTERN = "(^1(3[4-9]|4[7]|5[0-27-9]|7[28]|8[2-478]|9[578])\\d{8}$)|(^1705\\d{7}$)";
    //中国联通
    private static final String CHINA_UNICOM_PATTERN = "(^1(3[0-2]|4[056]|5[56]|6[67]|7[56]|8[56]|96)\\d{8}$)|(^1709\\d{7}$)";
    //中国电信
    private static final String CHINA_TELECOM_PATTERN = "(^1(33|49|53|7[37]|8[019]|9[19])\\d{8}$)|(^1700\\d{7}$)";

    private static final int COUNTRY_CODE = 86;// 中国国家码

    /**
     * getPhoneModel compares these by exact equality against the geocoder text, so the "市" suffix
     * must stay.
     */
    private static final String[] MUNICIPALITY = { "北京市", "天津市", "上海市", "重庆市" };// 中国直辖市

    // 中国自治区
    private static final String[] AUTONOMOUS_REGION = { "新疆", "内蒙古", "西藏", "宁夏", "广西" };

    private static final com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();

    private static final PhoneNumberToCarrierMapper carrierMapper = PhoneNumberToCarrierMapper.getInstance();

    private static final PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();

    public static void main(String[] args) {
        String phoneNum="13900000000";
        String  operatorModel=getPhoneOperator(phoneNum);
        System.out.println("operatorModel:"+operatorModel);
    }

    /**
     * Builds province + city + carrier name. For example, "13900000000" matches the mobile
     * pattern, so the result is the geocoded province and city followed by "移动". A matched number
     * for which getPhoneModel returns null yields only the carrier name, and an unmatched number
     * yields "未知".
     */
    public static String getPhoneOperator(String phone){
        String operatorModel=isChinaMobilePhoneNum(phone);
        if(!"0".equals(operatorModel)){
            // The number has already matched an all-digit pattern here, so the Long.parseLong
            // calls in getGeo and getCarrier accept it.
            PhoneModel phoneModel=getPhoneModel(phone);
            if(phoneModel!=null){
                operatorModel=phoneModel.getProvinceName()+phoneModel.getCityName()+operatorModel;

                System.out.println();
            }
        }else{
            operatorModel="未知";
        }
        return operatorModel;
    }

    /**
     * 判断手机号所属运营商，无法识别时返回"0"
     */

    public static String  isChinaMobilePhoneNum(String phone) {
        // Patterns are tried in the order mobile, telecom, unicom, and the first match wins. Null
        // or blank input never reaches match and yields "0". The blank check trims, but matching
        // uses the untrimmed string, so surrounding spaces make every pattern fail.
        boolean mobile = false;
        boolean telecom = false;
        boolean unicom = false;

        // 移动
        mobile = phone != null && !phone.trim().equals("") ? match(CHINA_MOBILE_PATTERN, phone)
                : false;
        if(mobile){
            return "移动";
        }
        // 电信
        telecom = phone != null && !phone.trim().equals("") ? match(
                CHINA_TELECOM_PATTERN, phone) : false;
        if(telecom){
            return "电信";
        }
        // 联通
        unicom = phone != null && !phone.trim().equals("") ? match(
                CHINA_UNICOM_PATTERN, phone) : false;
        if(unicom){
            return "联通";
        }
        return "0";
    }

    /**
     * Pattern.matches needs the whole string to match. Each pattern accepts "1", two prefix digits
     * and eight more digits, or "170" plus one digit and seven more, so only bare 11-digit numbers
     * without spaces or "+86" can match.
     */
    private static boolean match(String pattern, String str) {// 匹配方法
        return Pattern.matches(pattern, str);
    }

    // 返回手机运营商
    public static String getCarrier(String phoneNum) {
        // Long.parseLong(String s) 将String转换为long
        // PhoneNumber这个类中有两个实例变量，分别是long型的nationalNumber，和int型的countryCode。
        long number = Long.parseLong(phoneNum);
        // Long.parseLong throws NumberFormatException for anything other than digits; the parsed
        // value becomes the national number under country code 86.
        Phonenumber.PhoneNumber pn = new Phonenumber.PhoneNumber();
        // 构建用户对象
        pn.setCountryCode(COUNTRY_CODE);
        pn.setNationalNumber(number);

        // The English carrier name is mapped to a short Chinese name; any other name leaves the
        // result "".
        String loc_carrier_code = carrierMapper.getNameForNumber(pn, Locale.ENGLISH);
        String loc_carrier_name = "";
        switch (loc_carrier_code) {
            case "China Mobile":
                loc_carrier_name += "移动"; // 中国移动
                break;
            case "China Unicom":
                loc_carrier_name += "联通"; // 中国联通
                break;
            case "China Telecom":
                loc_carrier_name += "电信"; // 中国电信
                break;
            default:
                break;
        }
        return loc_carrier_name;
    }


    // 返回手机归属地
    public static String getGeo(String phoneNum) {
        long pn = Long.parseLong(phoneNum);
        Phonenumber.PhoneNumber pnm = new Phonenumber.PhoneNumber();
        pnm.setCountryCode(COUNTRY_CODE);
        pnm.setNationalNumber(pn);
        // Region text in the Chinese locale, which getPhoneModel splits into province and city.
        String location = geocoder.getDescriptionForNumber(pnm, Locale.CHINESE);
        return location;
    }

    /**
     * The checks run in order. Exact municipality names come first, so "北京市" gives province "北京"
     * and city "北京市". Autonomous regions match by prefix, with the city taken as the text after
     * the region name is removed. Last comes a split on "省"; null is returned when none of these
     * fits.
     */
    public static PhoneModel getPhoneModel(String phoneNum) {
        String geo = getGeo(phoneNum);
        PhoneModel phoneModel=new PhoneModel();
        String carrier= getCarrier(phoneNum);
        // The libphonenumber carrier is stored here, but getPhoneOperator appends its own regex
        // result instead.
        phoneModel.setCarrier(carrier);
        for (String s : MUNICIPALITY) {
            if (geo.equals(s)) {
                phoneModel.setProvinceName(s.replace("市", ""));
                phoneModel.setCityName(s);
                return phoneModel;
            }
        }
        for (String s : AUTONOMOUS_REGION) {
            if (geo.startsWith(s)) {
                phoneModel.setProvinceName(s);
                phoneModel.setCityName(geo.replace(s, ""));
                return phoneModel;
            }
        }
        // split drops trailing empty strings. Text ending in "省", text without "省" and text with
        // two "省" therefore all fail the length-2 check and return null.
        String[] area = geo.split("省");
        if (area != null && area.length == 2) {
            phoneModel.setProvinceName(area[0]);
            phoneModel.setCityName(area[1]);
            return phoneModel;
        }
        return null;
    }
}
