/* Stand-in for TinyPinyin's Pinyin (not served): only the members this app calls. */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Han characters to upper-case pinyin without tone marks, using the platform's ICU Han-Latin
 * transliteration (Android 7.0 and later; older platforms get the character back unchanged).
 */
public final class Pinyin {

    private static Transliterator transliterator;

    private Pinyin() {
    }

    /** Whether the character is a Han (Chinese) character. */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** The pinyin of a Han character in capitals, e.g. "ZHONG"; other characters come back as they are. */
    public static String toPinyin(char c) {
        if (!isChinese(c) || Build.VERSION.SDK_INT < 24) {
            return String.valueOf(c);
        }
        return hanToLatin().transliterate(String.valueOf(c));
    }

    private static synchronized Transliterator hanToLatin() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return transliterator;
    }
}
