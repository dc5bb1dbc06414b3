/*
 * Binds the one checkbox of a calendar day cell into DateAdapter.DayHolder.day and nulls it on
 * unbind. Binding throws if the cell layout lacks cb_date_day or holds another view type there.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class DateAdapter$DayHolder_ViewBinding implements Unbinder {
    private DateAdapter.DayHolder target;

    @UiThread
    public DateAdapter$DayHolder_ViewBinding(DateAdapter.DayHolder target, View source) {
        this.target = target;

        target.day = Utils.findRequiredViewAsType(source, R.id.cb_date_day, "field 'day'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateAdapter.DayHolder target = this.target;
        // Unbinding twice throws, since the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.day = null;
    }
}
