/*
 * Connects MineFragment's seven annotated view fields to views in its inflated layout and releases
 * them again. The constructor looks up each id in source and assigns it, casting where the field
 * has a narrower type, and fails at bind time when a required view is missing or is of another
 * type. unbind nulls the same fields and may run only once per binding.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CornerImageView;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null once unbind has run, which marks the binding as spent.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // titleBar is a plain View field, so it is looked up without a type check.
        target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", ImageView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'headImg'", CornerImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip_filter, "field 'vip'", VIPLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.vipRecharge = Utils.findRequiredViewAsType(source, R.id.vip_recharge, "field 'vipRecharge'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree; the fragment
        // must not touch them until it is bound again.
        target.titleBar = null;
        target.editInfo = null;
        target.headImg = null;
        target.nickname = null;
        target.vip = null;
        target.refreshLayout = null;
        target.vipRecharge = null;
    }
}
