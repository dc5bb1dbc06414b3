/*
 * Butter Knife binding that fills the five @BindView fields of UserGiftArkActivity from a view
 * tree and sets them back to null on unbind.
 */
package com.calrora.xixiangyu.ui.gift.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.CornerImageView;

public class UserGiftArkActivity_ViewBinding implements Unbinder {
    private UserGiftArkActivity target;

    @UiThread
    public UserGiftArkActivity_ViewBinding(UserGiftArkActivity target) {
        // With no source view given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserGiftArkActivity_ViewBinding(UserGiftArkActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type. The quoted field name
        // shows up in that error.
        target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.userHeadImg, "field 'userHeadImg'", CornerImageView.class);
        target.giftAmountText = Utils.findRequiredViewAsType(source, R.id.gift_amount, "field 'giftAmountText'", TextView.class);
        target.nikeName = Utils.findRequiredViewAsType(source, R.id.nikeName, "field 'nikeName'", TextView.class);
        target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting_content, "field 'mToolbar'", BaseTitleToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGiftArkActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are set to null so it no longer holds on to the views.
        target.userHeadImg = null;
        target.giftAmountText = null;
        target.nikeName = null;
        target.giftIv = null;
        target.mToolbar = null;
    }
}
