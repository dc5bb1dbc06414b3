/*
 * Looks up the number and money TextViews of a RechargeListAdapter.ViewHolder inside its item
 * view, and clears them again on unbind. Each binding supports exactly one unbind call.
 */
package com.calrora.xixiangyu.ui.account.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class RechargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargeListAdapter.ViewHolder target;

    @UiThread
    public RechargeListAdapter$ViewHolder_ViewBinding(RechargeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is of another type, and names
        // the quoted field in its message.
        target.number = Utils.findRequiredViewAsType(source, R.id.tv_recharge_number, "field 'number'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.number = null;
        target.money = null;
    }
}
