/* Stand-in for XUI's XToast: only the members this app calls. */
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.widget.Toast;

/** Builds toasts; like the library, it returns the toast without showing it. */
public final class XToast {

    private XToast() {
    }

    /** A short toast with the given message, ready for show(). */
    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** The same for an error message. */
    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
