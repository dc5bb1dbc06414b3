/*
 * Binds WeiXinCodeActivity's entry field, switch, complete button and skip text to views found by
 * id, and clears them again. The constructor looks up each id under the given root, which defaults
 * to the window's decor view, through Utils.findRequiredViewAsType, which fails for a missing view
 * or one of the wrong type. unbind sets the same four fields back to null.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;

public class WeiXinCodeActivity_ViewBinding implements Unbinder {
    private WeiXinCodeActivity target;

    @androidx.annotation.UiThread
    public WeiXinCodeActivity_ViewBinding(WeiXinCodeActivity target) {
        // Uses the decor view as the root, so each id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public WeiXinCodeActivity_ViewBinding(WeiXinCodeActivity target, View source) {
        this.target = target;

        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", TextInputEditText.class);
        target.switchVicinity = Utils.findRequiredViewAsType(source, R.id.switch_vicinity, "field 'switchVicinity'", SwitchCompat.class);
        target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", Button.class);
        target.skipStep = Utils.findRequiredViewAsType(source, R.id.skip_step, "field 'skipStep'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeiXinCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a repeated unbind hits the null check and throws.
        this.target = null;

        target.etDescribe = null;
        target.switchVicinity = null;
        target.complete = null;
        target.skipStep = null;
    }
}
