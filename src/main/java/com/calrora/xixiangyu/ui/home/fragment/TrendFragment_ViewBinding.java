/*
 * Binds TrendFragment's five annotated views from its root view and clears them on unbind. Each
 * required lookup fails at bind time when its id is missing or is of the wrong type, so the layout
 * must contain all five. unbind may be called once per binding; a second call throws.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TrendFragment_ViewBinding implements Unbinder {
    private TrendFragment target;

    @UiThread
    public TrendFragment_ViewBinding(TrendFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        // titleBar is bound as a plain View, with no cast check.
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.filterCondition = Utils.findRequiredViewAsType(source, R.id.tv_indent_condition, "field 'filterCondition'", ImageView.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab_together, "field 'mFab'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call reports the bindings as
        // already gone.
        this.target = null;

        // After this point the fragment's view fields are null, and code running after unbind must
        // not use them.
        target.tabLayout = null;
        target.titleBar = null;
        target.viewPager = null;
        target.filterCondition = null;
        target.mFab = null;
    }
}
