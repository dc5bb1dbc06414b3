/*
 * Binds the weekday label TextView of a calendar header cell into DateAdapter.WeekHolder.week and
 * nulls it on unbind. Binding throws if tv_date_week is absent or not a TextView.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class DateAdapter$WeekHolder_ViewBinding implements Unbinder {
    private DateAdapter.WeekHolder target;

    @UiThread
    public DateAdapter$WeekHolder_ViewBinding(DateAdapter.WeekHolder target, View source) {
        this.target = target;

        target.week = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'week'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateAdapter.WeekHolder target = this.target;
        // A second unbind throws, the target having been cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.week = null;
    }
}
