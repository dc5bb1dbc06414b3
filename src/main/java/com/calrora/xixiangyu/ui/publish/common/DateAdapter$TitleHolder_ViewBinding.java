/*
 * Binds the month heading TextView of a calendar title row into DateAdapter.TitleHolder.title and
 * nulls it on unbind. Binding throws if tv_date_title is absent or not a TextView.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class DateAdapter$TitleHolder_ViewBinding implements Unbinder {
    private DateAdapter.TitleHolder target;

    @UiThread
    public DateAdapter$TitleHolder_ViewBinding(DateAdapter.TitleHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateAdapter.TitleHolder target = this.target;
        // A repeat unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
