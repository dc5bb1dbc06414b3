/* Stand-in for Fragmentation's SupportHelper: only the members this app calls. */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Small static helpers. */
public final class SupportHelper {

    private SupportHelper() {
    }

    /** Hides the soft keyboard shown for the view's window; does nothing for a null view. */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
