/*
 * ButterKnife binding for TravelPartnerActivity that looks up the toolbar and partner list by id
 * under a root view. It assigns them to the activity's fields, and unbind clears both fields
 * exactly once.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class TravelPartnerActivity_ViewBinding implements Unbinder {

    private TravelPartnerActivity target;


    @UiThread
    public TravelPartnerActivity_ViewBinding(TravelPartnerActivity target) {
        // The decor view is used as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelPartnerActivity_ViewBinding(TravelPartnerActivity target, View source) {
        this.target = target;

        // Fails with IllegalStateException when the id is absent or the view is not of the
        // expected class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CenterTitleToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_travel_partner, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelPartnerActivity target = this.target;
        // Throws on a repeated unbind, since the target was nulled by the earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
