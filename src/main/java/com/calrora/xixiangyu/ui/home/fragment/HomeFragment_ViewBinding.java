/*
 * Binds HomeFragment's seven view fields from the inflated layout and releases them again. The
 * constructor must run before HomeFragment uses any of these fields. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.flyco.tablayout.SlidingScaleTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is missing from the
        // layout or the view has the wrong type. The layout must therefore define all seven ids
        // with the expected view types.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
        target.publishVideo = Utils.findRequiredViewAsType(source, R.id.publish_video, "field 'publishVideo'", ImageView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
        target.conditions = Utils.findRequiredViewAsType(source, R.id.conditions, "field 'conditions'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw above. Nulling the fields
        // stops the fragment from holding its views.
        this.target = null;

        target.tabLayout = null;
        target.titleBar = null;
        target.viewPager = null;
        target.search = null;
        target.publishVideo = null;
        target.cancelBtn = null;
        target.conditions = null;
    }
}
