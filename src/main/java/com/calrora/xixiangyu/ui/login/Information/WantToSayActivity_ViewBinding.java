/*
 * Binds WantToSayActivity's four view fields to views found by id, and clears them again. The
 * constructor looks up each id under the given root, which defaults to the window's decor view,
 * through Utils.findRequiredViewAsType; a view that is missing or of the wrong type makes that
 * lookup fail. unbind sets the same four fields back to null.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;

public class WantToSayActivity_ViewBinding implements Unbinder {
    private WantToSayActivity target;

    @androidx.annotation.UiThread
    public WantToSayActivity_ViewBinding(WantToSayActivity target) {
        // Delegates to the two-argument constructor with the decor view as the root, so every id
        // must be somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public WantToSayActivity_ViewBinding(WantToSayActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'mNext'", Button.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", TextInputEditText.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WantToSayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so a second unbind finds
        // null and throws instead of clearing the fields twice.
        this.target = null;

        target.recyclerView = null;
        target.mNext = null;
        target.etDescribe = null;
        target.refresh = null;
    }
}
