/*
 * Ties UpdateInfoActivity's @BindView fields to the views in its layout and releases them later,
 * as a butterknife Unbinder. The one-argument constructor searches the activity's window decor
 * view. The two-argument one searches any given root and assigns each field by id;
 * findRequiredView and findRequiredViewAsType throw when a view is missing or of the wrong type.
 * unbind nulls every field and refuses a second call.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.UpdateInfoItem;
import com.google.android.material.textfield.TextInputEditText;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private UpdateInfoActivity target;

    @androidx.annotation.UiThread
    public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
        // Uses the decor view so every view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target, View source) {
        this.target = target;

        // Plain View fields such as modifyAvatar need only a lookup, while typed fields are also
        // cast to the named class. The description string names the field in the error message.
        target.modifyAvatar = Utils.findRequiredView(source, R.id.iv_modify_avatar, "field 'modifyAvatar'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.modify_avatar, "field 'avatar'", HeadImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.mii_modify_nickname, "field 'nickname'", TextInputEditText.class);
        target.introduction = Utils.findRequiredViewAsType(source, R.id.mii_modify_introduction, "field 'introduction'", TextInputEditText.class);
        target.wxOrPhone = Utils.findRequiredViewAsType(source, R.id.mii_modify_wx, "field 'wxOrPhone'", TextInputEditText.class);
        target.modifyHeight = Utils.findRequiredView(source, R.id.mii_modify_height, "field 'modifyHeight'");
        target.height = Utils.findRequiredViewAsType(source, R.id.modify_height, "field 'height'", TextView.class);
        target.modifyWeight = Utils.findRequiredView(source, R.id.mii_modify_weight, "field 'modifyWeight'");
        target.weight = Utils.findRequiredViewAsType(source, R.id.modify_weight, "field 'weight'", TextView.class);
        target.modifyAge = Utils.findRequiredView(source, R.id.mii_modify_age, "field 'modifyAge'");
        target.age = Utils.findRequiredViewAsType(source, R.id.modify_age, "field 'age'", TextView.class);
        target.modifyResidence = Utils.findRequiredView(source, R.id.mii_modify_residence, "field 'modifyResidence'");
        target.residence = Utils.findRequiredViewAsType(source, R.id.modify_residence, "field 'residence'", TextView.class);
        target.modifyProfession = Utils.findRequiredView(source, R.id.mii_modify_profession, "field 'modifyProfession'");
        target.profession = Utils.findRequiredViewAsType(source, R.id.modify_profession, "field 'profession'", TextView.class);
        target.switchVicinity = Utils.findRequiredViewAsType(source, R.id.switch_vicinity, "field 'switchVicinity'", SwitchCompat.class);
        target.likeType = Utils.findRequiredView(source, R.id.like_type, "field 'likeType'");
        // The ids title and title_detail fill expectTitle and expectDetail, so the field names
        // differ from the ids here.
        target.expectTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'expectTitle'", TextView.class);
        target.expectDetail = Utils.findRequiredViewAsType(source, R.id.title_detail, "field 'expectDetail'", TextView.class);
        target.satisfaction = Utils.findRequiredViewAsType(source, R.id.mii_modify_satisfaction, "field 'satisfaction'", UpdateInfoItem.class);
        target.friend = Utils.findRequiredViewAsType(source, R.id.mii_modify_friend, "field 'friend'", UpdateInfoItem.class);
        target.skilled = Utils.findRequiredViewAsType(source, R.id.mii_modify_skilled, "field 'skilled'", UpdateInfoItem.class);
        target.study = Utils.findRequiredViewAsType(source, R.id.mii_modify_study, "field 'study'", UpdateInfoItem.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting_content, "field 'mToolbar'", BaseTitleToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateInfoActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above catches any later call.
        this.target = null;

        // Nulls every field bound in the constructor so the views can be released with the
        // activity.
        target.modifyAvatar = null;
        target.avatar = null;
        target.nickname = null;
        target.introduction = null;
        target.wxOrPhone = null;
        target.modifyHeight = null;
        target.height = null;
        target.modifyWeight = null;
        target.weight = null;
        target.modifyAge = null;
        target.age = null;
        target.modifyResidence = null;
        target.residence = null;
        target.modifyProfession = null;
        target.profession = null;
        target.switchVicinity = null;
        target.likeType = null;
        target.expectTitle = null;
        target.expectDetail = null;
        target.satisfaction = null;
        target.friend = null;
        target.skilled = null;
        target.study = null;
        target.mToolbar = null;
    }
}
