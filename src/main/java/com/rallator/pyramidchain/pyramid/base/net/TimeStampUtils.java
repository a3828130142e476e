/*
 * Builds a 34-character stamp by interleaving the current local time with a random code.
 * getTimeStamp formats the time as 17 digits to the millisecond, getInviteCode makes 17 random
 * characters, and merge alternates one character from each.
 */
package com.rallator.pyramidchain.pyramid.base.net;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TimeStampUtils {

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
        // Both arrays are indexed 0 to 16, so each input needs at least 17 characters. For
        // example, a starting "01" and b starting "A7" give "0A17".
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
        // Even positions 0, 2, ..., 16 get a letter from 'A' to 'Z' and odd positions get a digit
        // from 0 to 9. This gives 9 letters and 8 digits.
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
