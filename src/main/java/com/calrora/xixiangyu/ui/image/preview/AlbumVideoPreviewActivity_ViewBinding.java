/*
 * Binds the toolbar, video player and gift panel views of AlbumVideoPreviewActivity to its fields,
 * and clears every one of them on unbind.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.JiaoziVideoPlayer;

public class AlbumVideoPreviewActivity_ViewBinding implements Unbinder {
    private AlbumVideoPreviewActivity target;

    @UiThread
    public AlbumVideoPreviewActivity_ViewBinding(AlbumVideoPreviewActivity target) {
        // Uses the window's decor view as the root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumVideoPreviewActivity_ViewBinding(AlbumVideoPreviewActivity target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing or the view is of a different class,
        // naming the field in the error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'jzvdStd'", JiaoziVideoPlayer.class);
        // giftLy is a plain View field, so the untyped lookup is used with no class check.
        target.giftLy = Utils.findRequiredView(source, R.id.gift_ly, "field 'giftLy'");
        target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", ImageView.class);
        target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.userTip = Utils.findRequiredViewAsType(source, R.id.user_tip, "field 'userTip'", TextView.class);
        target.givingGift = Utils.findRequiredViewAsType(source, R.id.giving_gift, "field 'givingGift'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumVideoPreviewActivity target = this.target;
        // Guards against a second unbind; the target is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views stops this binding from keeping them reachable through the activity.
        target.mToolbar = null;
        target.jzvdStd = null;
        target.giftLy = null;
        target.giftImg = null;
        target.giftName = null;
        target.price = null;
        target.userTip = null;
        target.givingGift = null;
    }
}
