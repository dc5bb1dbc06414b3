/* Stand-in for the NetEase IM UI kit's PinYin: pinyin of Chinese names for sorting contacts, through the
   platform's Han-Latin transliteration; only the members this app calls. */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;
import android.icu.text.Transliterator;
import android.util.Log;

public class PinYin {
    private static Transliterator transliterator;

    public static void init(Context context) {
        if (transliterator == null && android.os.Build.VERSION.SDK_INT >= 29) {
            try {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            } catch (RuntimeException e) {
                Log.w("PinYin", "no Han-Latin transliteration", e);
            }
        }
    }

    /** Checks the conversion on a known word and reports when it does not work. */
    public static boolean validate() {
        boolean ok = transliterator != null && "zhong wen".equals(transliterator.transliterate("中文"));
        if (!ok) {
            Log.w("PinYin", "pinyin conversion unavailable");
        }
        return ok;
    }
}
