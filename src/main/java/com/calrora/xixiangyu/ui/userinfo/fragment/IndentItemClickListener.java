/*
 * Opens the detail screen for a tapped indent, reading its id from the fragment's indents list at
 * the tapped position; that list is the one handed to the indent adapter, so positions match.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;

class IndentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final UserInfoFragment fragment;

  IndentItemClickListener(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    IndentDetailActivity.start(fragment.context, fragment.indents.get(position).getId());
  }
}
