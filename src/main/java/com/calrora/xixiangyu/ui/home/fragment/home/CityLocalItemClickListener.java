/*
 * Opens the user detail screen for a tapped grid entry, looking up the user in the fragment's
 * users list by adapter position.
 */
package com.calrora.xixiangyu.ui.home.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;

class CityLocalItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CityLocalFragment fragment;

    CityLocalItemClickListener(CityLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entries with an empty user id open nothing; otherwise the id is passed to startByImId.
        if (!TextUtils.isEmpty(fragment.users.get(position).getUserId()))
            UserDetailActivity.startByImId(fragment.getContext(), fragment.users.get(position).getUserId(), null);
    }
}
