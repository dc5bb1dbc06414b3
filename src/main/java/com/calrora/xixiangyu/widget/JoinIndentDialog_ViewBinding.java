/*
 * Binds the dialog's five views: the constructor looks each one up by id in source and assigns it
 * to the matching field. It throws if a view is missing or has the wrong type. unbind nulls those
 * fields once; a second call throws.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class JoinIndentDialog_ViewBinding implements Unbinder {
    private JoinIndentDialog target;

    @UiThread
    public JoinIndentDialog_ViewBinding(JoinIndentDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinIndentDialog target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binder no longer holds
        // the dialog.
        this.target = null;

        target.title = null;
        target.describe = null;
        target.vip = null;
        target.start = null;
        target.close = null;
    }
}
