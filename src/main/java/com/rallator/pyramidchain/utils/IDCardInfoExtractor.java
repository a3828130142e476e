package com.rallator.pyramidchain.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Province from the administrative division code inside an identity number: digits 1-2 of a
 * resident ID card number, or digits 3-4 of an 18-character unified social credit code (the
 * two-argument constructor). An unknown or short code throws IllegalArgumentException, which the
 * callers catch to fall back to a default region.
 */
public class IDCardInfoExtractor {
    private static final Map<String, String> PROVINCES = new HashMap<>();

    static {
        String[] codes = {"11", "北京", "12", "天津", "13", "河北", "14", "山西", "15", "内蒙古",
                "21", "辽宁", "22", "吉林", "23", "黑龙江", "31", "上海", "32", "江苏", "33", "浙江",
                "34", "安徽", "35", "福建", "36", "江西", "37", "山东", "41", "河南", "42", "湖北",
                "43", "湖南", "44", "广东", "45", "广西", "46", "海南", "50", "重庆", "51", "四川",
                "52", "贵州", "53", "云南", "54", "西藏", "61", "陕西", "62", "甘肃", "63", "青海",
                "64", "宁夏", "65", "新疆", "71", "台湾", "81", "香港", "82", "澳门"};
        for (int i = 0; i < codes.length; i += 2) {
            PROVINCES.put(codes[i], codes[i + 1]);
        }
    }

    private final String province;

    /** From a resident ID card number. */
    public IDCardInfoExtractor(String idCard) {
        province = lookup(idCard, 0);
    }

    /** From a unified social credit code (the second argument is not used). */
    public IDCardInfoExtractor(String creditCode, String unused) {
        province = lookup(creditCode, 2);
    }

    private static String lookup(String code, int start) {
        if (code == null || code.trim().length() < start + 2) {
            throw new IllegalArgumentException("code too short");
        }
        String name = PROVINCES.get(code.trim().substring(start, start + 2));
        if (name == null) {
            throw new IllegalArgumentException("unknown division code");
        }
        return name;
    }

    public String getProvince() {
        return province;
    }
}
