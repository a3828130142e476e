// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), which no registry serves: Chinese
// characters become upper-case toneless pinyin through ICU4J's "Han-Latin" transliterator
// (com.ibm.icu:icu4j), tone marks dropped and ü written V as TinyPinyin does; other characters
// are returned unchanged.
package com.github.promeg.pinyinhelper;

import com.ibm.icu.text.Transliterator;

import java.text.Normalizer;
import java.util.Locale;

public final class Pinyin {
    private static Transliterator transliterator;

    private Pinyin() {
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin");
        return transliterator;
    }

    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        String latin = Normalizer.normalize(transliterator().transliterate(String.valueOf(c)), Normalizer.Form.NFD);
        return latin.replace("u\u0308", "v").replaceAll("\\p{M}", "").trim().toUpperCase(Locale.ROOT);
    }

    /** Each character converted as by toPinyin(char), joined with separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) return str;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(toPinyin(str.charAt(i)));
        }
        return sb.toString();
    }
}
