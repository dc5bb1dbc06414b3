/*
 * Connects the fragment's view fields to the views of its inflated layout by id, and clears them
 * again. The constructor looks up each id in the given root view and assigns the result to the
 * matching field, and unbind sets every one of those fields back to null so the fragment no longer
 * refers to the views.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.UpdateInfoItem;
import com.calrora.xixiangyu.widget.pictures.PicturesWallView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind clears it first, so a second unbind throws
   * IllegalStateException.
   */
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type, so a layout change breaks at binding time rather
    // than later on use.
    target.userNo = Utils.findRequiredViewAsType(source, R.id.userNo, "field 'userNo'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.professional = Utils.findRequiredViewAsType(source, R.id.professional, "field 'professional'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The expectations text is bound from the id title, not from an id matching the field name.
    target.expectTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'expectTitle'", TextView.class);
    target.satisfaction = Utils.findRequiredViewAsType(source, R.id.mii_modify_satisfaction, "field 'satisfaction'", UpdateInfoItem.class);
    target.friend = Utils.findRequiredViewAsType(source, R.id.mii_modify_friend, "field 'friend'", UpdateInfoItem.class);
    target.skilled = Utils.findRequiredViewAsType(source, R.id.mii_modify_skilled, "field 'skilled'", UpdateInfoItem.class);
    target.studys = Utils.findRequiredViewAsType(source, R.id.mii_modify_study, "field 'studys'", UpdateInfoItem.class);
    target.picturesWall = Utils.findRequiredViewAsType(source, R.id.pictures_wall, "field 'picturesWall'", PicturesWallView.class);
    target.giftRecyclerview = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftRecyclerview'", RecyclerView.class);
    target.intendList = Utils.findRequiredViewAsType(source, R.id.intend_list, "field 'intendList'", RecyclerView.class);
    // These four are used only as click targets or for visibility, so they are bound as plain View
    // without a type check.
    target.indentEmpty = Utils.findRequiredView(source, R.id.indent_empty_view, "field 'indentEmpty'");
    target.photoEmpty = Utils.findRequiredView(source, R.id.photo_empty_view, "field 'photoEmpty'");
    target.lookWay = Utils.findRequiredView(source, R.id.look_cart_way, "field 'lookWay'");
    target.receivedGift = Utils.findRequiredView(source, R.id.received_gift, "field 'receivedGift'");
    target.wayDecrib = Utils.findRequiredViewAsType(source, R.id.cart_way_decrib, "field 'wayDecrib'", TextView.class);
    target.moreIndent = Utils.findRequiredViewAsType(source, R.id.more_indent, "field 'moreIndent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment must not touch any bound field until views are bound again, or it
    // gets a NullPointerException.
    target.userNo = null;
    target.constellation = null;
    target.height = null;
    target.weight = null;
    target.professional = null;
    target.address = null;
    target.expectTitle = null;
    target.satisfaction = null;
    target.friend = null;
    target.skilled = null;
    target.studys = null;
    target.picturesWall = null;
    target.giftRecyclerview = null;
    target.intendList = null;
    target.indentEmpty = null;
    target.photoEmpty = null;
    target.lookWay = null;
    target.receivedGift = null;
    target.wayDecrib = null;
    target.moreIndent = null;
  }
}
