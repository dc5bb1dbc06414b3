/*
 * ButterKnife binding that fills the TravelDestinationActivity fields with the toolbar, search
 * view, tab layout and list. It clears them again on unbind. Views are looked up by id under the
 * given root, and unbind may run only once.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.flyco.tablayout.CommonTabLayout;

public class TravelDestinationActivity_ViewBinding implements Unbinder {

    private TravelDestinationActivity target;


    @UiThread
    public TravelDestinationActivity_ViewBinding(TravelDestinationActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelDestinationActivity_ViewBinding(TravelDestinationActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view is of
        // another type. The quoted field name appears in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_destination, "field 'mToolbar'", CenterTitleToolbar.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_destination, "field 'mSearchView'", SearchView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_travel_destination, "field 'mTabLayout'", CommonTabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_travel_destination, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDestinationActivity target = this.target;
        // Guards against a second unbind: the target is nulled first, so a repeated call fails
        // here instead of touching released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSearchView = null;
        target.mTabLayout = null;
        target.mRecyclerView = null;
    }
}
