/*
 * Binds MessageFragment's four view fields by layout id and sets them to null on unbind. A missing
 * id or a wrong view type throws an exception that names the field. A second unbind throws
 * IllegalStateException.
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

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.relatedAttention = Utils.findRequiredViewAsType(source, R.id.related_attention, "field 'relatedAttention'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind sees null and throws instead of writing
        // to a released fragment.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.titleBar = null;
        target.relatedAttention = null;
    }
}
