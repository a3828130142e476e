/*
 * Produces the same stamp as TimeStampUtils with identical logic: 17 time digits from
 * yyyyMMddHHmmssSSS alternated with 17 random characters, for a 34-character result.
 */
package com.rallator.pyramidchain.pyramid.base.net;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TimeStmpUtils {

    public static String formatEnp="yyyyMMddHHmmssSSS";
    public static String getTimeStamp(){

        SimpleDateFormat dfa = new SimpleDateFormat(formatEnp);
        Date date=new Date();
        String merge = merge(dfa.format(date), getInviteCode());
        return merge;
    }

    private static String merge(String a, String b) {
        char[] achar = a.toCharArray();
        char[] bchar = b.toCharArray();
        StringBuilder mergedString = new StringBuilder("");
        // Each input needs at least 17 characters. The time pattern gives exactly 17 for a
        // four-digit year, and the result alternates time, code, time, code.
        for (int i = 0; i < 17; i++) {
            mergedString.append(achar[i]);
            mergedString.append(bchar[i]);
        }
        return String.valueOf(mergedString);
    }


    /**
     * @category 得到17位的邀请码
     * @return code
     */
    private static String getInviteCode() {
        StringBuilder code = new StringBuilder("");
        Random random = new Random();
        // Letters fill even positions and digits fill odd ones, for example "A3K0..." with 9
        // letters and 8 digits in total.
        for (int i = 0; i < 17; i++) {
            if (i % 2 == 0) {
                code.append((char) (Math.random() * 26 + 'A'));
            } else {
                code.append(random.nextInt(10));
            }
        }
        return code.toString();
    }




}
