/*
 * Binds the film-list screen's toolbar, list and refresh layout by ID into SelectFilmActivity's
 * fields and clears them on unbind. As in the cinema binding, the one-argument constructor
 * searches from the window's decor view, and a second unbind throws.
 */
package com.calrora.xixiangyu.ui.publish.film.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectFilmActivity_ViewBinding implements Unbinder {
    private SelectFilmActivity target;

    @UiThread
    public SelectFilmActivity_ViewBinding(SelectFilmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFilmActivity target = this.target;
        if (target == null) {
            // Reached when unbind has already run, because target was nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
        }
    }

    @UiThread
    public SelectFilmActivity_ViewBinding(SelectFilmActivity target, View source) {
        this.target = target;
        // Each lookup throws if the ID is missing from the layout or the view is not of the given
        // class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_film, "field 'mToolbar'", CenterTitleToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }
}
