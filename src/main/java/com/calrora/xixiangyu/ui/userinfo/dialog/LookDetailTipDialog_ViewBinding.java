/*
 * Copies the five views of LookDetailTipDialog, including vip, from its root view into the
 * dialog's fields and sets them back to null on unbind. Utils.findRequiredViewAsType throws if an
 * id is missing or the view has the wrong type, so dialog_vip_tips must contain all five.
 */
package com.calrora.xixiangyu.ui.userinfo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class LookDetailTipDialog_ViewBinding implements Unbinder {

    private LookDetailTipDialog target;

    @UiThread
    public LookDetailTipDialog_ViewBinding(LookDetailTipDialog target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LookDetailTipDialog target = this.target;
        // unbind can run only once. After target is set to null, a later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five view fields are cleared, vip included, so the dialog stops holding its views
        // once unbound.
        target.title = null;
        target.describe = null;
        target.vip = null;
        target.start = null;
        target.close = null;
    }
}
