/*
 * ButterKnife binding that attaches the toolbar, label list and done view to TravelLabelActivity
 * fields by id. It nulls them on unbind, and only a single unbind is allowed.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

/**
 * @description : ButterKnife工具生成
 */
public class TravelLabelActivity_ViewBinding implements Unbinder {

    private TravelLabelActivity target;

    @UiThread
    public TravelLabelActivity_ViewBinding(TravelLabelActivity target) {
        // Uses the decor view as the search root, so the layout must be inflated before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelLabelActivity_ViewBinding(TravelLabelActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the field, if the view is missing or has another
        // type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CenterTitleToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_travel_labels, "field 'mRecyclerView'", RecyclerView.class);
        target.mDone = Utils.findRequiredViewAsType(source, R.id.tv_travel_label_done, "field 'mDone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelLabelActivity target = this.target;
        // A second unbind throws, because the target reference was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mDone = null;
    }
}
