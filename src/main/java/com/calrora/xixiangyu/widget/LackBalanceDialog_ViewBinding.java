/*
 * Binds LackBalanceDialog's two views: goCharge must be a RoundTextView, and close may be any
 * View. Both must be present or the constructor throws. unbind clears both fields and throws if
 * called twice.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;

public class LackBalanceDialog_ViewBinding implements Unbinder {
    private LackBalanceDialog target;

    @UiThread
    public LackBalanceDialog_ViewBinding(LackBalanceDialog target, View source) {
        this.target = target;

        target.goCharge = Utils.findRequiredViewAsType(source, R.id.go_charge, "field 'goCharge'", RoundTextView.class);
        // close is only checked for presence, not for a type, because its field is a plain View.
        target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LackBalanceDialog target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goCharge = null;
        target.close = null;
    }
}
