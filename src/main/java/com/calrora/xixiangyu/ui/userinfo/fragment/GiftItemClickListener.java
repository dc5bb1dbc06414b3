/*
 * Opens the gift page of the displayed user whenever any gift cell is tapped. The tapped position
 * is ignored, so every cell leads to the same page, built from the avatar, nickname and id in the
 * fragment's userDetail.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.ui.gift.activity.UserGiftArkActivity;

class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final UserInfoFragment fragment;

  GiftItemClickListener(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    UserGiftArkActivity.start(fragment.context, fragment.userDetail.getAvatar(), fragment.userDetail.getNickname(),
        fragment.userDetail.getUserId());
  }
}
