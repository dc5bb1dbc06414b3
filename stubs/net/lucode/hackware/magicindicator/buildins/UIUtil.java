/* Stand-in for MagicIndicator's UIUtil: only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** Converts dp to whole pixels for the context's screen density, rounding to nearest. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
