/*
 * Binds MeetingAddressActivity's RecyclerView and next button from the window or from a given root
 * view, and nulls them in unbind. Both lookups are required and fail with the field name if the id
 * is missing or the type differs. A second unbind throws, because the target is cleared on the
 * first.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class MeetingAddressActivity_ViewBinding implements Unbinder {
    private MeetingAddressActivity target;

    @UiThread
    public MeetingAddressActivity_ViewBinding(MeetingAddressActivity target) {
        // The decor view covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingAddressActivity_ViewBinding(MeetingAddressActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'mNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mNext = null;
    }
}
