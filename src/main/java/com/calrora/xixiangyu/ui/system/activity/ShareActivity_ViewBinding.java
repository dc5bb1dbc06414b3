/*
 * ButterKnife view binding for ShareActivity: the constructor looks up each bound view by id under
 * the given root and assigns it to the matching field, and unbind clears those fields and the
 * target so the views can be released. Each id must exist in the layout with the declared type.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        // A missing view or a wrong type fails here; the quoted text names the field in that
        // error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'mToolbar'", BaseTitleToolbar.class);
        target.inviteFriendVip = Utils.findRequiredViewAsType(source, R.id.invite_friend_vip, "field 'inviteFriendVip'", TextView.class);
        target.inviteFriendD = Utils.findRequiredViewAsType(source, R.id.invite_friend_d, "field 'inviteFriendD'", TextView.class);
        target.rewardVip = Utils.findRequiredViewAsType(source, R.id.reward_vip, "field 'rewardVip'", TextView.class);
        target.rewardD = Utils.findRequiredViewAsType(source, R.id.reward_d, "field 'rewardD'", TextView.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.inviteFriendVip = null;
        target.inviteFriendD = null;
        target.rewardVip = null;
        target.rewardD = null;
        target.mShare = null;
    }
}
