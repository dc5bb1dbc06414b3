/*
 * Consumes the Back key on a dialog: onKey returns true, which marks the event handled, only for
 * KEYCODE_BACK and false for every other key.
 */
package com.calrora.xixiangyu.ui.userinfo.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final LookDetailTipDialog dialog;

    BackKeyListener(LookDetailTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
