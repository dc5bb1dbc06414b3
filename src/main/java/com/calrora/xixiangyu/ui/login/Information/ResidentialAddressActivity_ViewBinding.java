/*
 * Binds addressTab and addressArea of ResidentialAddressActivity to their RecyclerViews found in a
 * root view, and nulls them again on unbind. Each lookup fails if the view is missing or of
 * another type.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class ResidentialAddressActivity_ViewBinding implements Unbinder {
    private ResidentialAddressActivity target;

    @UiThread
    public ResidentialAddressActivity_ViewBinding(ResidentialAddressActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidentialAddressActivity_ViewBinding(ResidentialAddressActivity target, View source) {
        this.target = target;
        target.addressTab = Utils.findRequiredViewAsType(source, R.id.address_tab, "field 'addressTab'", RecyclerView.class);
        target.addressArea = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'addressArea'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentialAddressActivity target = this.target;
        // The first unbind nulls target, so a second call fails fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressTab = null;
        target.addressArea = null;
    }
}
