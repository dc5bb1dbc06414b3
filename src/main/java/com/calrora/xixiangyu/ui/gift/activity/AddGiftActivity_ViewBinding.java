/*
 * Butter Knife binding that fills the four @BindView fields of AddGiftActivity from a view tree
 * and sets them back to null on unbind.
 */
package com.calrora.xixiangyu.ui.gift.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class AddGiftActivity_ViewBinding implements Unbinder {
    private AddGiftActivity target;

    @UiThread
    public AddGiftActivity_ViewBinding(AddGiftActivity target) {
        // With no source view given, the search starts at the window's decor view, which covers
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGiftActivity_ViewBinding(AddGiftActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type. The quoted field name
        // shows up in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_gift, "field 'toolbar'", CenterTitleToolbar.class);
        target.overage = Utils.findRequiredViewAsType(source, R.id.tv_add_gift_overage, "field 'overage'", TextView.class);
        target.recharge = Utils.findRequiredViewAsType(source, R.id.tv_add_gift_recharge, "field 'recharge'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_gifts, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGiftActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.overage = null;
        target.recharge = null;
        target.recyclerView = null;
    }
}
