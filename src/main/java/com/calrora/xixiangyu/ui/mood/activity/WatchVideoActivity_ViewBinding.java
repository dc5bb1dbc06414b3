/*
 * Looks up nine required views of a WatchVideoActivity by layout id and stores them in the
 * activity's fields, then nulls those same fields when unbind is called. Each lookup throws an
 * IllegalStateException carrying the quoted field description if the id is absent or the view has
 * another type. A layout missing any of these ids therefore fails at bind time rather than later.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WatchVideoActivity_ViewBinding implements Unbinder {
    private WatchVideoActivity target;

    @UiThread
    public WatchVideoActivity_ViewBinding(WatchVideoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchVideoActivity_ViewBinding(WatchVideoActivity target, View source) {
        this.target = target;

        target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", TextureView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", ImageView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
        target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchVideoActivity target = this.target;
        // A second unbind fails loudly here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor set, so the activity keeps no view references once
        // unbound.
        target.surface = null;
        target.avatar = null;
        target.follow = null;
        target.like = null;
        target.likeNum = null;
        target.chat = null;
        target.mFab = null;
        target.mProgressBar = null;
        target.mToolbar = null;
    }
}
